package app.box.core.common.report;

/**
 * Callbacks of the report plugin.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /** What the report plugin tells about the ad it shows. */
    public interface AdErrorCode {
        void onAdShow();

        void onAdClick();

        void onAdReady();

        void onAdMessage(String msg);

        void onAdSkip();

        void onAdError(int errCode);

        void onAdClosed();
    }
}
