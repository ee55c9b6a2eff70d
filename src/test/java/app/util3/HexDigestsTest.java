package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J25: with no digest to be had (its name is a hidden string, "" here) hash keeps the input and digestToHex gives "". */
public class HexDigestsTest {

    @Test
    public void failedDigestFallsBack() {
        assertEquals("cover.png", HexDigests.hash("cover.png"));
        assertEquals("", HexDigests.digestToHex("cover.png"));
    }
}
