package app.util3;

/** Log tag shared by the ad layer's helpers in this package (the time sync among them). */
public class AdManager {
    public static final String TAG = "AdManager";
}
