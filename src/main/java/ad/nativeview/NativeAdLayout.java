/*
 * Lays out a native ad as three overlapping child views (a media area, a background panel and a
 * call-to-action text view) inside one wrapper frame, placed from pixel rectangles read from the
 * ad item's JSON. initViews must run first to build the views and their IDs and to start the
 * ViewBinder builder. shouldLoadOnCreate then sizes and offsets each view. It also attaches the
 * logo container and registers the three views in the inherited slot list. setImageViewParams and
 * setMediaViewParams put the ad creative into the media area.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;

import ad.banner.view.BannerAdView;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;

import app.util3.LogHelper;
import app.lib.text.codec.encoded.EncodedStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLayout extends BannerAdView {
  private static final String logTag = StringDecoder.decode(new byte[]{}, 180);


  private FrameLayout  wrapperLayout;
  private LinearLayout logoContainer;
  private TextView     ctaView;
  private FrameLayout  mediaContainer;
  private View         backgroundView;

  public NativeAdLayout(@NonNull Context context, NativeAdInfo info) {
    super(context, info);
    LogHelper.debug(StringDecoder.decode(new byte[]{}, 153),
        StringDecoder.decode(new byte[]{}, 195) + info);
  }

  @Override
  public String getTypeTag() {
    return StringDecoder.decode(new byte[]{}, 155);
  }

  @Override
  public boolean shouldLoadOnCreate() {

    try {
      // A JSONException from this read or the parse below is caught at the end, and the method
      // then still attaches the logo, fills the slot list and returns true.
      String       jsonFromFile = adItem.getString(EncodedStrings.decodeString(new byte[]{}, 135));
      JSONObject   json         = new JSONObject(jsonFromFile);
      LogHelper.debug(EncodedStrings.decodeString(new byte[]{}, 189),
          StringDecoder.decode(new byte[]{}, 31) + jsonFromFile);
      JSONObject   asset        = json.optJSONObject(EncodedStrings.decodeString(new byte[]{}, 167));
      JSONArray    jsonArray    = json.optJSONArray(StringDecoder.decode(new byte[]{}, 92));
      JSONObject   bgJSON       = null;
      JSONObject   txtJSON      = null;
      // Layout is applied only when the array has at least one element and the asset object
      // exists; otherwise every view keeps its initViews parameters.
      if (null != jsonArray && jsonArray.length() > 0 && null != asset) {
        bgJSON = jsonArray.optJSONObject(0);
        if (jsonArray.length() > 1) {
          txtJSON = jsonArray.optJSONObject(1);
          if (null != txtJSON) {
            String color = txtJSON.optString(StringDecoder.decode(new byte[]{}, 247));
            if (!TextUtils.isEmpty(color) && color.contains(EncodedStrings.decodeString(new byte[]{}, 59))) {
              // An unparseable color string makes Color.parseColor throw IllegalArgumentException,
              // which the JSONException handler does not catch.
              ctaView.setBackgroundColor(Color.parseColor(color));
            }
          }
        }
        String color = bgJSON.optString(EncodedStrings.decodeString(new byte[]{}, 197));
        if (!TextUtils.isEmpty(color) && color.contains(StringDecoder.decode(new byte[]{}, 5))) {
          backgroundView.setBackgroundColor(Color.parseColor(color));
        }

        //过滤出上下左右margin
        int backgroundX      = bgJSON.optInt(EncodedStrings.decodeString(new byte[]{}, 183));
        int backgroundY      = bgJSON.optInt(StringDecoder.decode(new byte[]{}, 2));
        int backgroundWidth  = bgJSON.optInt(StringDecoder.decode(new byte[]{}, 76));
        int backgroundHeight = bgJSON.optInt(EncodedStrings.decodeString(new byte[]{}, 76));
        // optInt yields 0 for missing keys, so an absent field collapses that edge onto the
        // origin.
        int backgroundRight  = backgroundX + backgroundWidth;
        int backgroundBottom = backgroundY + backgroundHeight;

        // Without a second array element the button rectangle defaults to the background
        // rectangle, so it adds nothing to the bounding box.
        int btnX             = backgroundX;
        int btnY             = backgroundY;
        int btnWidth         = backgroundWidth;
        int btnHeight        = backgroundHeight;
        int btnRight         = backgroundRight;
        int btnBottom        = backgroundBottom;
        if (null != txtJSON) {
          btnX = txtJSON.optInt(EncodedStrings.decodeString(new byte[]{}, 168));
          btnY = txtJSON.optInt(StringDecoder.decode(new byte[]{}, 178));
          btnWidth = txtJSON.optInt(EncodedStrings.decodeString(new byte[]{}, 86));
          btnHeight = txtJSON.optInt(StringDecoder.decode(new byte[]{}, 86));
          btnRight = btnX + btnWidth;
          btnBottom = btnY + btnHeight;
        }

        int screenX      = asset.optInt(EncodedStrings.decodeString(new byte[]{}, 37));
        int screenY      = asset.optInt(EncodedStrings.decodeString(new byte[]{}, 177));
        int screenWidth  = asset.optInt(StringDecoder.decode(new byte[]{}, 62));
        int screenHeight = asset.optInt(EncodedStrings.decodeString(new byte[]{}, 180));

        // Takes the union bounding box of the three rectangles. Example: background (10,20,100x50)
        // gives right 110 and bottom 70, button (30,60,40x20) gives bottom 80, screen (0,0,80x30);
        // the result is left 0, top 0, right 110, bottom 80.
        int finalLeft   = Math.min(Math.min(backgroundX, btnX), screenX);
        int finalTop    = Math.min(Math.min(backgroundY, btnY), screenY);
        int finalRight  = Math.max(Math.max(backgroundRight, btnRight), screenX + screenWidth);
        int finalBottom = Math.max(Math.max(backgroundBottom, btnBottom), screenY + screenHeight);


        // In the example above this gives width 110 and height 80.
        int width  = finalRight - finalLeft;
        int height = finalBottom - finalTop;

        //动态添加Margin
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(width, height);
        // The outer view is offset by the box origin, so each child margin below is relative to
        // that origin and never negative.
        rootLayoutParams.topMargin  = finalTop;
        rootLayoutParams.leftMargin = finalLeft;
        this.setLayoutParams(rootLayoutParams);

        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(backgroundWidth, backgroundHeight);
        // In the example this is 20 - 0 = 20 for the top margin and 10 - 0 = 10 for the left
        // margin.
        backgroundLayoutParams.topMargin = backgroundY - finalTop;
        backgroundLayoutParams.leftMargin = backgroundX - finalLeft;
        backgroundView.setLayoutParams(backgroundLayoutParams);

        FrameLayout.LayoutParams btnLayoutParams = new FrameLayout.LayoutParams(btnWidth, btnHeight);
        btnLayoutParams.topMargin = btnY - finalTop;
        btnLayoutParams.leftMargin = btnX - finalLeft;
        ctaView.setLayoutParams(btnLayoutParams);

        FrameLayout.LayoutParams screenLayoutParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        screenLayoutParams.topMargin = screenY - finalTop;
        screenLayoutParams.leftMargin = screenX - finalLeft;
        mediaContainer.setLayoutParams(screenLayoutParams);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    // The logo sits in the bottom-right corner of the media area, above any creative already added
    // to it.
    mediaContainer.addView(logoContainer, layoutParams);
    setGGLogo(logoContainer);
    // Registers the views in drawing order: background, media, then button.
    slot.add(backgroundView);
    slot.add(mediaContainer);
    slot.add(ctaView);
    return true;
  }

  @Override
  public void initViews() {

    // Fields stay null until this runs, and shouldLoadOnCreate dereferences them.
    mediaContainer = new FrameLayout(getContext());
    backgroundView = new View(getContext());
    ctaView = new TextView(getContext());
    wrapperLayout = new FrameLayout(getContext());
    logoContainer = new LinearLayout(getContext());
    logoContainer.setOrientation(LinearLayout.HORIZONTAL);

    // Adding order sets z-order: the background is drawn over the media area and the button over
    // both. The transparent backgrounds below keep the media visible unless the JSON supplies
    // colors.
    wrapperLayout.addView(mediaContainer);
    wrapperLayout.addView(backgroundView);
    wrapperLayout.addView(ctaView);
    // WRAP_CONTENT here lets the wrapper follow its children's explicit sizes set in
    // shouldLoadOnCreate.
    addView(wrapperLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    mediaContainer.setId(R.id.pqd);
    backgroundView.setId(R.id.w7c);
    ctaView.setId(R.id.a8q);

    backgroundView.setBackgroundColor(Color.TRANSPARENT);
    ctaView.setBackgroundColor(Color.TRANSPARENT);
    logoContainer.setId(R.id.w9m);
    // The binder is built from the wrapper, so the IDs it looks up must belong to views inside it,
    // which is why the IDs are set before this step.
    builder = (new ViewBinder.Builder(wrapperLayout)
        .setMainImageId(R.id.a8q)
        .setIconImageId(R.id.pqd)
        .setCallToActionId(R.id.w9m));
  }

  @Override
  public void setImageViewParams(Bitmap bitmap) {
    // A new ImageView is created on each call, so repeated calls stack several images in the media
    // area.
    ImageView imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setId(R.id.aas);
    imageView.setImageBitmap(bitmap);
    // FILL_PARENT has the same value as MATCH_PARENT, so the image takes the media area's size and
    // FIT_CENTER keeps its aspect ratio inside it.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    mediaContainer.addView(imageView, layoutParams);
  }

  @Override
  public void setMediaViewParams(View view) {
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    // The supplied view fills the media area, using the same centering as the bitmap path.
    mediaContainer.addView(view, layoutParams);
  }
}
