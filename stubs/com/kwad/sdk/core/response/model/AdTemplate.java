// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate extends BaseJsonModel {
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public boolean fromCache;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;
    public List<AdInfo> adInfoList = new ArrayList<>();
    public SceneImpl mAdScene = new SceneImpl();
    public VideoPlayerStatus mVideoPlayerStatus = new VideoPlayerStatus();
    public PageInfo mPageInfo = new PageInfo();
    public AdStatusInfo mAdStatusInfo = new AdStatusInfo();
    public AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    public boolean mPvReported;
    public String installFrom;
    public long downloadSize;
    public int downloadStatus;

    public String getUniqueId() {
        return mUniqueId;
    }

    // Where the card's video is (ms; -1 after its end).
    public long mCurPlayTime;

    public void setmCurPlayTime(long time) {
        mCurPlayTime = time;
    }

    public void setDownloadSize(long size) {
        downloadSize = size;
    }

    public void setDownloadType(int type) {
        downLoadType = type;
    }

    public void setDownloadStatus(int status) {
        downloadStatus = status;
    }
}
