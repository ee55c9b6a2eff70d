package app.res.ids;

public final class ResourceIds {
    public static final int FIRST_ID = 2131231351;
    public static final int SECOND_ID = 2131231345;
    public static final int THIRD_ID = 2131231352;
}
