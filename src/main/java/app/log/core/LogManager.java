/*
 * Routes log calls through a lazily created singleton to an optional custom LogPrinter and to a
 * LogcatPrinter it owns. println gives each call to the custom printer unchanged, then passes
 * non-empty messages to the Logcat printer in chunks; setForceLog and addToWhitelist configure
 * only the Logcat side.
 */
package app.log.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {
    private static volatile LogManager instance;
    private static ReentrantLock lock = new ReentrantLock();
    private LogPrinter customPrinter;
    private LogcatPrinter defaultPrinter = new LogcatPrinter();

    private LogManager() {

    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check stops two racing threads from each creating an instance.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public void addToWhitelist(List<String> list) {
        LogcatPrinter.addToWhitelist(list);
    }

    public String decodeBytes(byte[] buffer, int len) {
        if (buffer == null || len < 1) {
            return null;
        }
        // A len of at least the buffer size decodes the whole array; a shorter len decodes the
        // first len bytes and then drops the last character of the result.
        if (len >= buffer.length) {
            return new String(buffer);
        }
        String str = new String(Arrays.copyOf(buffer, len));
        return str.substring(0, str.length() - 1);
    }


    public void setForceLog(boolean forceLog) {
        if (defaultPrinter != null) {
            defaultPrinter.setForceLog(forceLog);
        }
    }

    public void setPrinter(LogPrinter printer) {
        customPrinter = printer;
    }

    public void println(int priority, String tag, String msg, Throwable tr) {
        if (customPrinter != null) {
            customPrinter.println(priority, tag, msg, tr);
        }
        if (defaultPrinter != null && !TextUtils.isEmpty(msg)) {
            int lineMax = 3000;
            // Integer division, with any remainder folded into the last chunk: a 7000-char message
            // gives 2 chunks, 0–3000 and 3000–7000, while a message under 3000 chars gives 0 and
            // is printed whole.
            int segmentCount = msg.length() / lineMax;
            if (segmentCount >= 1) {
                for (int i = 0; i < segmentCount; i++) {
                    //拿到字符串
                    String str = null;
                    if (i == segmentCount - 1) {// 如果是最后一行
                        str = msg.substring(i * lineMax);
                    } else {
                        str = msg.substring(i * lineMax, (i + 1) * lineMax);
                    }
                    defaultPrinter.println(priority, tag, str, tr);
                }
            } else {
                defaultPrinter.println(priority, tag, msg, tr);
            }
        }
    }
}
