/*
 * Six state codes from 0 to 5.
 */
package app.main.feature.core;

/**
 * Integer state codes.
 */
public class StateCodes {
    public static final int STATE_FOURTH = 4;
    public static final int STATE_FIFTH;

    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;
    public static final int STATE_NONE;

    static {
        STATE_FIFTH = 5;
        STATE_NONE = 0;
    }
}
