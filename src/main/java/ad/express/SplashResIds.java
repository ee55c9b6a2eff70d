package ad.express;

/**
 * Resource id constant.
 */

public final class SplashResIds {
    public static final int RES_ID = 2131230827;
}
