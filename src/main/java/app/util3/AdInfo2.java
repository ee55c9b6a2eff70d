package app.util3;

import android.os.SystemClock;

import com.mv.bl.StringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public class AdInfo2 {
    public AdInfo2() {
        ntpTime = 0;
        lastElapsedRealtime = 0;
        clockOffset = 0;
        roundTripDelay = 0;
    }

    private final static boolean DEBUG_ENABLED = true;
    private final static int NTP_PORT = 123;
    private final static int NTP_VERSION = 3;
    private final static int NTP_PACKET_SIZE = 48;
    private final static int MODE_CLIENT = 3;
    private final static int MODE_SERVER = 4;
    private final static int MODE_BROADCAST = 5;
    private final static int LEAP_UNSYNCHRONIZED = 3;
    private final static int MAX_VALID_STRATUM = 15;
    private final static int STRATUM_UNSPECIFIED = 0;
    private final static int MAX_STRATUM = 16;
    private static final long NTP_UNIX_OFFSET = 2208988800L;
    private static final int ORIGINATE_TIMESTAMP_OFFSET = 24;
    private static final int RECEIVE_TIMESTAMP_OFFSET = 32;
    private static final int TRANSMIT_TIMESTAMP_OFFSET = 40;

    private long ntpTime;
    private long lastElapsedRealtime;
    private long clockOffset;
    private long roundTripDelay;

    private long readUInt32(byte[] stream, int offset) {
        int b0, b1, b2, b3;

        b0 = stream[offset];
        b1 = stream[offset + 1];
        b2 = stream[offset + 2];
        b3 = stream[offset + 3];

        if((b0 & 0x80) == 0x80) b0 = (b0 & 0x7F) + 0x80;
        if((b1 & 0x80) == 0x80) b1 = (b1 & 0x7F) + 0x80;
        if((b2 & 0x80) == 0x80) b2 = (b2 & 0x7F) + 0x80;
        if((b3 & 0x80) == 0x80) b3 = (b3 & 0x7F) + 0x80;

        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + (long) b3;
    }

    private static void validateHeader(byte leap, byte mode, int stratum, long transmitTimestamp) throws SntpException {
        if (leap == LEAP_UNSYNCHRONIZED)
            throw new SntpException(StringDecoder.decodeString(new byte[] {}, 83));

        if (mode != MODE_SERVER && mode != MODE_BROADCAST)
            throw new SntpException(StringDecoder.decodeString(new byte[] {}, 110) + mode);

        if ((stratum == STRATUM_UNSPECIFIED) || stratum > MAX_VALID_STRATUM)
            throw new SntpException(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 62) + stratum);

        if (transmitTimestamp == 0)
            throw new SntpException(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 251));
    }

    /**
     * Writes system time (milliseconds since January 1, 1970)
     * as an NTP time stamp at the given offset in the
     * specified byte array.
     *
     * @param buffer is the byte array to write the timestamp to.
     * @param offset is the offset in buffer of the timestamp.
     * @param time the time to write to the buffer
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        if(time == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte)0x00);
            return;
        }
        // Split seconds and milliseconds
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        // Write seconds in big endian format
        seconds += NTP_UNIX_OFFSET;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        long fraction = milliseconds * 0x100000000L / 1000L;
        // Write fraction in big endian format
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // Low order bits should be random data
        buffer[offset++] = (byte) (Math.random() * 255.0);
    }

    private long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUInt32(buffer, offset);
        long fraction = readUInt32(buffer, offset + 4);

        if (seconds == 0 && fraction == 0)
            return 0;
        // Special case: zero means zero.

        return ((seconds - NTP_UNIX_OFFSET) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    public boolean isHostResolvable(String host) {
        try {
            return InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Returns the time computed from the NTP transaction.
     *
     * @return time value computed from NTP server response. If no request has
     *         completed yet, the return will be 0.
     */
    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * Returns the time value for the system clock (SystemClock.elapsedRealtime())
     * at the moment the time was set.
     *
     * @return system clock time corresponding to the ntp time
     */
    public long getLastElapsedRealtime() {
        return lastElapsedRealtime;
    }

    /**
     * Returns the clock offset computed from the last NTP transaction.
     *
     * @return milliseconds that the local clock differs from the server at
     *         request time.  A positive value means that the local clock is
     *         behind the server, a negative value that it is ahead.
     */
    public long getClockOffset() {
        return clockOffset;
    }

    public long getRoundTripDelay() {
        return roundTripDelay;
    }

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        InetAddress address = null;
        DatagramPacket request;
        DatagramPacket response;
        long requestTicks;
        long requestTime;

        try {
            address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            buffer[0] = NTP_VERSION << 3 | MODE_CLIENT;

            requestTime = System.currentTimeMillis();
            requestTicks = SystemClock.elapsedRealtime();

            writeTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET, requestTime);

            socket.send(request);

            byte[] result = buffer;
            response = new DatagramPacket(result, result.length);

            socket.receive(response);

            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            byte leap = (byte)((buffer[0] >> 6) & 0x3);
            byte mode = (byte)(buffer[0] & 0x7);
            int stratum = buffer[1] & 0xff;

            long originateTime = readTimestamp(buffer, ORIGINATE_TIMESTAMP_OFFSET);
            long receiveTime = readTimestamp(buffer, RECEIVE_TIMESTAMP_OFFSET);
            long transmitTime = readTimestamp(buffer, TRANSMIT_TIMESTAMP_OFFSET);

            validateHeader(leap, mode, stratum, transmitTime);

            long roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);

            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2;

            LogHelper.debugPlain(AdManager.TAG,StringDecoder.decodeString(new byte[] {}, 58) + address.toString() + app.codec.strings.StringDecoder.decodeString(new byte[] {}, 224) + roundTripTime);

            LogHelper.debugPlain(AdManager.TAG,StringDecoder.decodeString(new byte[] {}, 242) + roundTripTime + StringDecoder.decodeString(new byte[] {}, 25) + clockOffset + StringDecoder.decodeString(new byte[] {}, 18));

            this.clockOffset = clockOffset;
            ntpTime = responseTime + clockOffset;
            lastElapsedRealtime = responseTicks;
            roundTripDelay = roundTripTime;

            return true;
        } catch (Exception e) {
            LogHelper.debugPlain(AdManager.TAG,app.codec.strings.StringDecoder.decodeString(new byte[] {}, 0) + host + app.codec.strings.StringDecoder.decodeString(new byte[] {}, 134) + e.getMessage());
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return false;
    }

    public static class SntpException extends Exception
    {
        public SntpException(String message)
        {
            super(message);
        }
    }
}
