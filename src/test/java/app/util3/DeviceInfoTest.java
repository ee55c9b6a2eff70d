package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J28: screen ratios are divided to the given scale, rounding half up. */
public class DeviceInfoTest {

    @Test
    public void divisionRoundsHalfUp() {
        assertEquals(2.2, DeviceInfo.safeDivide(2340, 1080, 1), 0);
        assertEquals(1.3, DeviceInfo.safeDivide(1.25, 1, 1), 0);
    }
}
