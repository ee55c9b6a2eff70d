/*
 * Wraps the Baidu rewarded-video API so each AdItem can be loaded, bid on, shown and discarded.
 * requestAd builds a RewardVideoAd, keeps it in loadedAds under the item's id and starts loading;
 * the listener turns SDK events into AdItem notifications. showAd takes the stored ad out of
 * loadedAds and plays it. The shared rewarded flag and the pendingAds queue link one ad's close to
 * the next queued request.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.util3.LogHelper;
import ad.security.text.codec.impl.StringCodec;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoManager extends AdBiddingHelper {
	/**
	 * Keyed by AdItem id; an entry lives from request until load failure, show or discard.
	 */
	public SparseArray<RewardVideoAd> loadedAds = new SparseArray<>();
	public AdItem currentAd;
	public List<AdItem> pendingAds = new ArrayList<>();
	/**
	 * Shared by all ads of this manager: cleared on show, set on verified reward, read on close.
	 */
	public boolean rewarded = false;
	public void requestAd(final AdItem adItem) {
		LogHelper.debugPlain(BaiduAdapter.TAG,  StringCodec.decodeString(new byte[]{}, 212) + adItem.getId());
		//当前广告状态为 5 时，非竞价请求先排队
		if(currentAd!=null&&(currentAd==null||currentAd.getState()==5)){
			if(!adItem.isBidding())pendingAds.add(adItem);
		}else{
			RewardVideoAd rewardVideoAd = new RewardVideoAd(AdLayerManager.getInstance().getApplication()
					, adItem.getPlacementId(), new RewardVideoAd.RewardVideoAdListener() {
				@Override
				public void onVideoDownloadSuccess() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringCodec.decodeString(new byte[]{}, 98));
				}

				@Override
				public void playCompletion() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringCodec.decodeString(new byte[]{}, 77));
				}

				@Override
				public void onVideoDownloadFailed() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 3));
				}

				@Override
				public void onAdShow() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 135));
					adItem.notifyShow();
					// Reset here so a reward from an earlier ad cannot count for this one.
					rewarded = false;
					Inspent.tjShowEvent(adItem);
				}

				@Override
				public void onAdClick() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringCodec.decodeString(new byte[]{}, 13));
					adItem.notifyClick();
				}

				@Override
				public void onAdSkip(float v) {
				}

				@Override
				public void onRewardVerify(boolean b) {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 73) + b);
					if(b){
						rewarded = true;
						adItem.notifyReward();
					}
				}

				@Override
				public void onAdClose(float v) {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringCodec.decodeString(new byte[]{}, 44));
					// A close without a verified reward is reported as a show error before the
					// close notice.
					if(rewarded)
						adItem.notifyPlaySuccess();
					else
						adItem.notifyShowError("", StringCodec.decodeString(new byte[]{}, 253));
					adItem.notifyClose();
					//关闭后继续请求排队中的广告
					if(pendingAds.size()>0){
						// If the queued item is queued again by this call, remove(0) drops the old
						// head, so the item moves to the back rather than being lost.
						requestAd(pendingAds.get(0));
						pendingAds.remove(0);
					}
				}

				@Override
				public void onAdFailed(String s) {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringCodec.decodeString(new byte[]{}, 250) + s);
					// Dropping the entry makes a later showAd for this item report a show error.
					loadedAds.remove(adItem.getId());
					adItem.notifyLoadError("", s);
				}

				@Override
				public void onAdLoaded() {
					LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 30));
					adItem.notifyLoaded();
					if(adItem.isBidding()){
						// Works because the put below runs before load() starts, so the entry
						// exists when loading succeeds.
						final RewardVideoAd rewardVideoAd = loadedAds.get(adItem.getId());
						adItem.setBiddingCallback(new AdItem.AdCallback() {
							@Override
							public void onWin() {
								adItem.notifyReady();
							}

							@Override
							public void onFail() {
								handleBiddingLoss(loadedAds, adItem);
							}
						});
						// A bidding ad without an ECPM level cannot submit a price, so it is
						// reported as a load error.
						if (rewardVideoAd != null && !TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
							int price = Integer.parseInt(rewardVideoAd.getECPMLevel());
							Inspent.tjEvent(adItem, "" + price);
							adItem.submitBidPrice(price);
						}else{
							adItem.notifyLoadError("", StringDecoder.decode(new byte[]{}, 27));
						}
					}else{
						Inspent.tjEvent(adItem, "" + adItem.getPrice());
						adItem.notifyReady();
					}
				}
			}, false);
			// Must precede load() so the listener can find this ad.
			loadedAds.put(adItem.getId(), rewardVideoAd);
			rewardVideoAd.load();
		}
	}

	public void discardAd(AdItem adItem) {
		// Same cleanup a lost bid gets through the bidding callback.
		handleBiddingLoss(loadedAds, adItem);
	}

	public void showAd(AdItem adItem) {
		// Recorded before the lookup, so it is set even when the show fails.
		currentAd = adItem;
		RewardVideoAd rewardVideoAd = loadedAds.get(adItem.getId());
		if(rewardVideoAd !=null){
			if(adItem.isBidding()){
				if(!TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
					// Bid price is the ECPM level passed through AdConfig.randomNearby.
					int price = ads.box.config.AdConfig.randomNearby(Integer.valueOf(rewardVideoAd.getECPMLevel()));
					rewardVideoAd.biddingSuccess(AdBiddingHelper.buildBiddingParams(StringDecoder.decode(new byte[]{}, 166), true, price), null);
				}
			}
			rewardVideoAd.show();
		}else{
			adItem.notifyShowError(StringDecoder.decode(new byte[]{},129), StringCodec.decodeString(new byte[]{}, 130));
		}
		// Removed on both paths, so each loaded ad can be shown at most once.
		loadedAds.remove(adItem.getId());
	}
}
