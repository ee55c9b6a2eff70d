/*
 * Pairs an integer event code with a varargs argument array, and setters can change both fields.
 * The EVENT_ constants cover the codes 0 through 33, each equal to its suffix. The constructor
 * does not check that a code falls in that range.
 */
package app.lifecycle.codes;

public class LifecycleEvent {

    public static final int EVENT_0 = 0;
    public static final int EVENT_1 = 1;
    public static final int EVENT_2 = 2;
    public static final int EVENT_3 = 3;
    public static final int EVENT_4 = 4;
    public static final int EVENT_5 = 5;
    public static final int EVENT_6 = 6;
    public static final int EVENT_7 = 7;
    public static final int EVENT_8 = 8;
    public static final int EVENT_9 = 9;
    public static final int EVENT_10 = 10;
    public static final int EVENT_11 = 11;
    public static final int EVENT_12 = 12;
    public static final int EVENT_13 = 13;
    public static final int EVENT_14 = 14;
    public static final int EVENT_15 = 15;
    public static final int EVENT_16 = 16;
    public static final int EVENT_17 = 17;
    public static final int EVENT_18 = 18;
    public static final int EVENT_19 = 19;
    public static final int EVENT_20 = 20;
    public static final int EVENT_21 = 21;
    public static final int EVENT_22 = 22;
    public static final int EVENT_23 = 23;
    public static final int EVENT_24 = 24;
    public static final int EVENT_25 = 25;
    public static final int EVENT_26 = 26;
    public static final int EVENT_27 = 27;
    public static final int EVENT_28 = 28;
    public static final int EVENT_29 = 29;
    public static final int EVENT_30 = 30;
    public static final int EVENT_31 = 31;
    public static final int EVENT_32 = 32;
    public static final int EVENT_33 = 33;

    private int code;
    private Object[] args;

    /**
     * Because the constructor takes varargs, new LifecycleEvent(3) stores an empty array. Passing
     * a single Object[] stores that array itself rather than a copy, so later changes to it show
     * through getArgs.
     */
    public LifecycleEvent(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    /**
     * Returns the stored array itself, so callers can change the event's arguments in place.
     */
    public Object[] getArgs() {
        return args;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}
