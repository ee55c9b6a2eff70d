package app.nativead.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.bridge.AdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一条信息流广告的素材：标题、描述、图片、视频视图和下载信息。平台代理填入素材并注册
 * 视图绑定回调；广告视图读素材、把自己的视图交回来注册点击，再把下载进度回给视图。
 */
public abstract class AdDownloadListener {

    /** 视频素材的播放过程 */
    public interface MediaListener {
        void onVideoLoad();

        void onError(int errorCode, String message);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onVideoClicked();

        default void onProgressUpdate(long current, long duration) {
        }
    }

    /** 应用下载的进度；视图只实现关心的几项 */
    public interface DownloadListener2 {
        default void onStart() {
        }

        default void onProgress(int percent) {
        }

        default void onCompleted() {
        }

        default void onFailed(int progress, String msg) {
        }

        default void onInstalled() {
        }
    }

    /** 平台用视图绑定注册广告 */
    public interface AdCardListener {
        void registerAd(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** 平台用容器注册广告 */
    public interface AdRegistrationCallback {
        void registerAd(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams);
    }

    /** 视图里的某一处被点击 */
    public interface RegisterViewClickListener {
        void onClick(ClickEvent.Type type, View view);
    }

    public static class ClickEvent {
        public enum Type {
            ACTION,
            CLOSE,
            DETAIL,
            PRIVACY,
            PERMISSION,
            BRAND
        }
    }

    private static final String KEY_APP_NAME = "appName";
    private static final String KEY_PUBLISHER = "publisher";
    private static final String KEY_VERSION = "version";
    private static final String KEY_AD_MARK = "adMark";

    protected Context mContext;
    protected AdItem mADParam;
    protected MediaListener mMediaListener;
    protected DownloadListener2 mDownloadListener;
    protected HashMap extInfo;
    protected List<String> mImageList = new ArrayList<>();
    protected String mTitle;
    protected String mDesc;
    protected String mIconUrl;
    protected String mButtonText;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected Bitmap mImageBitmap;
    protected Bitmap mBackgroundBitmap;
    protected View mediaView;
    protected Object data;
    protected AdRegistrationCallback mRegisterListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected AdCardListener mRegisterViewListener;

    public AdDownloadListener(Context context, AdItem adItem) {
        this.mContext = context;
        this.mADParam = adItem;
    }

    public abstract String getDesc();

    public abstract String getButtonText();

    public abstract String getTitle();

    public abstract View getMediaView();

    public AdItem getAdInfo() { return mADParam; }
    public AdItem getAdItem() { return mADParam; }
    public AdItem getAdData() { return mADParam; }
    public AdItem getEventRecord() { return mADParam; }
    public AdItem getInfoHolder() { return mADParam; }
    public AdItem getItem() { return mADParam; }

    public String getHeadline() { return getTitle(); }
    public String getSubtitle() { return getDesc(); }
    public String getCtaText() { return getButtonText(); }

    public String getIconUrl() {
        return mIconUrl;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public List<String> getImageList() {
        return mImageList;
    }

    public void setImageList(List<String> urls) {
        mImageList = urls != null ? urls : new ArrayList<String>();
    }

    public void setImageUrls(List<String> urls) {
        setImageList(urls);
    }

    /** 第一张大图，没有时用图标 */
    public String getImageUrl() {
        for (String url : mImageList) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return mIconUrl;
    }

    public String getMediaImageUrl() { return getImageUrl(); }
    public String getDefaultImageUrl() { return getImageUrl(); }
    public String getBackgroundUrl() { return getImageUrl(); }
    public Bitmap getMainImage() { return mImageBitmap; }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.mImageBitmap = bitmap;
    }

    public Bitmap getMainBitmap() { return mImageBitmap; }
    public Bitmap getDefaultBitmap() { return mImageBitmap; }

    public Bitmap getBackgroundBitmap() {
        return mBackgroundBitmap != null ? mBackgroundBitmap : mImageBitmap;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        this.mBackgroundBitmap = bitmap;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getLogo() { return mLogoBitmap; }

    private String extra(String key) {
        Object value = extInfo != null ? extInfo.get(key) : null;
        return value != null ? value.toString() : "";
    }

    /** 角标文字，没有时由视图画平台 logo */
    public String getLogoText() { return extra(KEY_AD_MARK); }
    public String getAdMark() { return getLogoText(); }

    /** 下载类广告的应用信息 */
    public String getName() { return extra(KEY_APP_NAME); }
    public String getPublisher() { return extra(KEY_PUBLISHER); }
    public String getVersion() { return extra(KEY_VERSION); }

    public void setDownloadListener(DownloadListener2 listener) {
        this.mDownloadListener = listener;
    }

    public AdCardListener getRegisterViewListener() {
        return mRegisterViewListener;
    }

    /** 视图交回绑定，由平台注册展示与点击 */
    public void bindView(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(viewBinder, clickViews, layoutParams);
        }
    }

    /** 视图交回容器，由平台注册展示与点击 */
    public void bindContainer(ViewGroup adView, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) layoutParams : null;
            mRegisterListener.registerAd(adView, clickViews, params);
        }
    }

    public void registerView(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        bindContainer(adView, clickViews, layoutParams);
    }

    public void reportClick(ClickEvent.Type type, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(type, view);
        }
    }

    /** 放掉素材和回调 */
    public void destroy() {
        mImageBitmap = null;
        mBackgroundBitmap = null;
        mLogoBitmap = null;
        mediaView = null;
        mDownloadListener = null;
        mMediaListener = null;
        mRegisterListener = null;
        mRegisterViewListener = null;
        mRegisterViewClickListener = null;
    }
}
