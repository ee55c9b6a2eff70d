/*
 * Starts one SDK express ad request per AdItem and keeps the first loaded response for each item
 * in mExpressResponses, keyed by the item's ad key. loadAd creates a new BaiduNativeManager for
 * the item's placement with download confirm policy 3 and hands the result to an AdLoadListener.
 * refreshAd clears the item's slot, going through handleBiddingLoss for bidding items and removing
 * the entry directly otherwise.
 */
package ad.express;

import android.util.SparseArray;

import com.ads.BaiduAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

/**
 * 信息流广告管理器
 *
 * 负责加载和管理百度的信息流广告
 */
public class ExpressAdManager extends AdBiddingHelper{
	/**
	 * Tag used by every listener in this package, read through getLogTag.
	 */
	public String mLogTag = BaiduAdapter.TAG;

	// 信息流广告集合，使用SparseArray存储
	public SparseArray<ExpressResponse> mExpressResponses = new SparseArray<>();

	public static String getLogTag(ExpressAdManager manager) {
		return manager.mLogTag;
	}

	/**
	 * Returns the live map, not a copy, with a raw type, so listeners can put ExpressResponse
	 * values into it and handleBiddingLoss sees them.
	 */
	public static SparseArray getExpressResponses(ExpressAdManager manager) {
		return manager.mExpressResponses;
	}

	// 加载信息流广告
	public void loadAd(AdItem adItem) {

		// 创建百度的信息流广告管理器
		BaiduNativeManager expressAdManager = new BaiduNativeManager(
				AdLayerManager.getInstance().getApplication(), adItem.getPlacementId());

		//下载开始无需弹框询问
		RequestParameters requestParameters = new RequestParameters.Builder()
				.downloadAppConfirmPolicy(3)
				.build();

		// 使用广告管理器加载信息流广告
		expressAdManager.loadExpressAd(
				requestParameters,
				new AdLoadListener(this, adItem));
	}
	
	// 刷新信息流广告
	public void refreshAd(AdItem adItem) {
		// 如果是竞价广告，按竞价失败处理
		if(adItem.isBidding()) {
			// For a bidding item the slot is treated like a lost auction, so clearing it is left
			// to handleBiddingLoss rather than a plain remove.
			handleBiddingLoss(mExpressResponses, adItem);
		}else{
			// 移除之前的广告响应
			mExpressResponses.remove(adItem.getAdKey());
		}
	}
}
