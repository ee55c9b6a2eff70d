/*
 * Holds one native ad's display content, listeners and a free-form data object as a plain mutable
 * bean. The constructor passes the Context and AdItem up to AdDownloadListener, and every setter
 * and getter here reads or writes a field inherited from that superclass, with no validation or
 * copying.
 */
package app.nativead.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import ad.bridge.AdItem;

import java.util.HashMap;
import java.util.List;

public class NativeAdInfo extends AdDownloadListener {

    public NativeAdInfo(Context context, AdItem adInfo2) {
        super(context, adInfo2);
    }

    public AdDownloadListener.MediaListener getMediaListener() {
        return mMediaListener;
    }

    public AdDownloadListener.DownloadListener2 getDownloadListener() {
        return mDownloadListener;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show through getExtInfo.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    public AdItem getAdParam() {
        return mADParam;
    }

    /**
     * Appends without a duplicate check, so adding the same URL twice lists it twice, in call
     * order.
     */
    public void addImage(String url) {
        this.mImageList.add(url);
    }

    /**
     * A null list throws NullPointerException under the List.addAll contract; an empty list adds
     * nothing.
     */
    public void addImages(List<String> urlList) {
        this.mImageList.addAll(urlList);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.mLogoBitmap = logoBitmap;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }


    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    /**
     * This override and the overrides below return exactly the value last passed to the matching
     * setter in this class.
     */
    @Override
    public String getDesc() {
        return this.mDesc;
    }

    @Override
    public String getButtonText() {
        return this.mButtonText;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    public String getPackageName() {
        return this.mPackageName;
    }

    @Override
    public View getMediaView() {
        return this.mediaView;
    }

    /**
     * Untyped slot: callers must cast getData's result back to the type they stored, or get a
     * ClassCastException.
     */
    public void setData(Object obj) {
        this.data = obj;
    }

    public Object getData() {
        return this.data;
    }

    /**
     * Each of these three listener setters replaces whatever listener of that kind was set before;
     * only one is kept.
     */
    public void setRegisterListener(AdDownloadListener.AdRegistrationCallback callback) {
        this.mRegisterListener = callback;
    }

    public void setRegisterViewClickListener(AdDownloadListener.RegisterViewClickListener listener) {
        this.mRegisterViewClickListener = listener;
    }

    public void setRegisterViewListener(AdDownloadListener.AdCardListener listener) {
        this.mRegisterViewListener = listener;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }
}
