/*
 * Builds the media view for a native ad item. inflateItemView inflates the image_item layout, puts
 * the image from createImageView into its foreground frame, sets the corner image type from the
 * position, and hides the tag label depending on an ad parameter. addImageItem stores the result
 * on the item.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;
import ad.express.RemoteImageView;

import app.ads.sdk.SdkManager;
import app.util3.LogHelper;
import app.nativead.core.NativeAdInfo;
import app.res.gen.R;

import java.util.List;
import java.util.Random;

public class ImageItemFactory {

	public static void addImageItem(NativeAdInfo item, int pos) {
		View view = inflateItemView(item, pos);
		item.setMediaView(view);
	}

	public static View createImageView(NativeAdInfo item) {
		// A media view already set on the item is returned as it is, so no new image is built for
		// it.
		View view = item.getMediaView();
		if (view == null) {
			String imgUrl = null;
			List<String> list = item.getImageUrls();
			if (list != null && !list.isEmpty()) {
				// several images available: show a random one
				Random random = new Random();
				// nextInt(size) gives an index from 0 to size-1; with three URLs, the index is 0,
				// 1 or 2.
				int index = random.nextInt(list.size());
				LogHelper.debugPlain(
						HeadlineAdAdapter.TAG,
						StringDecoder.decodeString(new byte[]{}, 105)
								+ list.size()
								+ app.codec.strings.text.decode.StringDecoder.decodeString(
										new byte[]{}, 1) + index);
				imgUrl = list.get(index);
			} else {
				// If the list is null or empty, the item's single image URL is used instead.
				imgUrl = item.getImageUrl();
			}
			RemoteImageView imageView = new RemoteImageView(SdkManager
					.instance().getApplication());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageUrl(imgUrl);
			view = imageView;
		}
		return view;
	}

	public static View inflateItemView(NativeAdInfo item, int pos) {
		LayoutInflater layoutInflater = LayoutInflater.from(SdkManager
				.instance().getCurrentActivity());
		View view = layoutInflater.inflate(R.layout.image_item, null);

		FrameLayout foreground = (FrameLayout) view
				.findViewById(R.id.foreground);
		TextView tagName = (TextView) view.findViewById(R.id.tag_name);
		RemoteImageView corner = (RemoteImageView) view
				.findViewById(R.id.corner);

		View centerImage = createImageView(item);
		foreground.addView(centerImage);
		corner.setImageType(pos);
		// getValue's result is used without a null check, so the parameter must be present. If it
		// contains the marker, the label is made INVISIBLE and still keeps its space in the
		// layout.
		String paramValue = item.getAdParam().getValue(StringDecoder.decodeString(
				new byte[]{}, 217));
		if (paramValue.contains(StringDecoder.decodeString(new byte[]{}, 133))) {
			tagName.setVisibility(View.INVISIBLE);
		}

		return view;
	}
}
