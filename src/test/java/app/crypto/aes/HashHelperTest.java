package app.crypto.aes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J25: digests come out as lower-case hex; a digest whose algorithm can't be had gives "". */
public class HashHelperTest {

    @Test
    public void hexOfBytesAndFailedDigest() {
        assertEquals("ab7f80", HashHelper.INSTANCE.toHexString(new byte[]{(byte) 0xAB, 0x7F, (byte) 0x80}));
        // the algorithm's name is a hidden string, "" here: no such digest
        assertEquals("", HashHelper.INSTANCE.digestHex("text"));
    }
}
