package ad.bridge;

import com.ads.AdManager;
import com.mv.bl.StringDecoder;

import app.nativead.core.AdDownloadListener;
import app.codec.TextDecoder;
import app.util3.LogHelper;
import app.util3.UiThread;

public class NativeDispatchProxy {
    private static NativeDispatchProxy instance = null;
    private static String TAG = "NativeDispachProxy";
    private AdManager bridge = null;

    private NativeDispatchProxy() {
        try {
            this.bridge = new AdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdManager getBridge(NativeDispatchProxy nativeDispatchProxy) {
        return nativeDispatchProxy.bridge;
    }

    public static NativeDispatchProxy getInstance() {
        if (instance == null) {
            instance = new NativeDispatchProxy();
        }
        return instance;
    }

    public Object query(int i) {
        if (this.bridge != null) {
            try {
                return this.bridge.getCachedAd(i);
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void attach(AdDownloadListener adInfo) {
        if (this.bridge != null) {
            try {
                this.bridge.replaceCurrentAd(adInfo);
            } catch (Throwable t) {
            }
        }
    }

    public boolean submit(final AdItem adItem) {
        if (this.bridge == null) {
            return false;
        }
        try {
            return this.bridge.updateAd(adItem);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public void send(String type) {
        if (this.bridge != null) {
            try {
                this.bridge.closeAdByType(type);
            } catch (Throwable t) {
            }
        }
    }

    public void setProperty(int i, Object obj) {
        if (this.bridge != null) {
            try {
                this.bridge.cacheAd(i, obj);
            } catch (Throwable t) {
            }
        }
    }

    public void release(int i) {
        if (this.bridge != null) {
            try {
                this.bridge.closeAdView(i);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void start(int i) {
        LogHelper.debugWithTrace(TAG, TextDecoder.decode(new byte[]{}, 228));
        if (this.bridge != null) {
            try {
                this.bridge.removeCachedAd(i);
            } catch (Throwable t) {
            }
        }
    }

    public void invoke(int i) {
        if (this.bridge != null) {
            try {
                this.bridge.onAdEvent(i, 1, null);
            } catch (Throwable t) {
            }
        }
    }

    public boolean process(AdDownloadListener adInfo, ActivityHook adParamListener) {
        if (this.bridge == null) {
            return false;
        }
        try {
            return this.bridge.showCachedAd(adInfo, adParamListener);
        } catch (Throwable t) {
            return false;
        }
    }

    // Loading is posted to the UI thread; the result is not reported to the caller
    public boolean dispatchAsync(final AdItem adItem, final ActivityHook adParamListener) {
        if (this.bridge != null) {
            try {
                UiThread.post2(new Runnable() {
                    @Override
                    public void run() {
                        NativeDispatchProxy.getBridge(NativeDispatchProxy.this).loadAd(adItem, adParamListener);
                    }
                });
            } catch (Throwable t) {
                LogHelper.debugWithTrace(TAG, StringDecoder.decodeString(new byte[]{}, 87) + t.getMessage());
                t.printStackTrace();
            }
        }
        return false;
    }
}
