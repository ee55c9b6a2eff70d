/*
 * Holds the settings for a full-screen notice view as one lazily created shared instance, and
 * builds that view and its dialog from them. loadConfig runs once: it picks an XML source from
 * assets, stores each top-level element of the root as a name/value pair in configMap, then copies
 * the values into typed fields, with fallbacks for keys that are missing. buildView reads those
 * fields back through getInstance() and returns a black image, a layout found by resource name, a
 * default layout with text labels and a code icon, or null. Tapping the icon goes through
 * resolveTarget and showDialog. applyFullscreen, applyCutoutMode and hideSystemBars change the
 * activity window. Call loadConfig before buildView so the fields hold config values, and call
 * buildView before anything reaches computeImageParams, because buildView fills the screen size
 * fields that computeImageParams uses.
 */
package app.config3;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.axh.mfsmxc.R;
import com.mv.bl.TextDecoder;
import app.config.settings.ConfigStore;

import app.codec.impl.text.strings.StringDecoder;
import app.debug.tools.DebugDb;
import app.sdk.core.base.display.DensityUtil;
import app.util3.AssetCacheLoader;
import app.util3.DeviceInfo;
import app.util3.Encoder;
import app.util3.LogHelper;
import app.ads.sdk.SdkManager;
import app.config.settings.ConfigStore;
import app.sdk.core.ui.settings.DefaultSettings;
import app.ui.text.AutoSizeTextView;
import app.ui.text.TextViewUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every part of the class reaches this state through getInstance(), including buildView and
 * addImageView, which call getInstance() even though they already run on that instance. Fields the
 * constructor does not set, such as textColor, bottomMargin and displayMode, hold Java defaults (0
 * or null) until loadConfig assigns them.
 */
public class NoticeConfig {
    private String url;
    private String title;
    private String buttonText;
    private String imageAssetName;
    private String footerText;
    private String extras;
    private String linkText;
    private String subtitle;
    private String caption;
    private String description;
    private String helpText;
    private String alertText;
    private String headerText;
    private String noticeText;

    private boolean showWarning;
    /**
     * Set from a config value inside loadConfig. It is separate from the loaded guard, so it can
     * stay false even after loading has run.
     */
    private boolean configLoaded;
    private boolean showButton;
    private boolean showTitle;
    private boolean showLink;
    private boolean defaultNoticeDisabled;
    private boolean showOverlay;
    private boolean fullScreen;
    private boolean autoDismiss;
    private boolean enabled;
    private boolean closeOnTap;
    private boolean visible;
    /**
     * Guard for loadConfig. It is set before any reading starts, so a load that fails still counts
     * as done and is never retried.
     */
    private boolean loaded;
    private boolean showFooter;
    private boolean showHint;
    private boolean showAlert;
    private boolean showNotice;
    private boolean showPrompt;
    private boolean flagged;

    private int buttonIndex;
    /**
     * Read by buildView as the colour for every label and for the link. loadConfig falls back to
     * 0xFF000000 (opaque black) when the key is missing; before loadConfig runs the value is 0,
     * which is fully transparent.
     */
    private int textColor;
    private int retryCount;
    private int displayMode;
    /**
     * A value of -1 tells buildView to use its own 30dp bottom margin. loadConfig sets -1 when the
     * key is missing, but before loading the field is 0, which gives a margin of zero.
     */
    private int bottomMargin;
    private int dialogStyle;
    private int layoutMode;
    private int timeoutMs;

    /**
     * Each call to buildView sets this and screenWidth from TextViewUtils.getScreenSize.
     * computeImageParams unboxes and divides by both, so they must be set and non-zero before it
     * runs.
     */
    private Integer screenHeight;
    private Integer screenWidth;

    /**
     * Created on the first call to getInstance(), with no locking.
     */
    private static NoticeConfig instance;

    /**
     * getConfigValueOr and hasConfigKey only read this map on KitKat or later. Below that they act
     * as if no key were present. lookupConfig and checkConfig read it with no such check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private ArrayMap<String, String> configMap;

    private String[] keywords;
    /**
     * Filled by loadConfig by splitting one config value. It stays null until loadConfig reaches
     * that step.
     */
    public List<String> items;

    /**
     * Sets the fallback values that loadConfig keeps for many boolean keys: it passes the current
     * field value as the default when a key is absent or empty.
     */
    private NoticeConfig() {
        configMap = new ArrayMap<>();
        configLoaded = false;
        showButton = true;
        showTitle = true;
        showLink = true;
        defaultNoticeDisabled = false;
        showOverlay = false;
        fullScreen = true;
        autoDismiss = false;
        enabled = true;

        timeoutMs = 1000;
        closeOnTap = false;
        visible = true;
        loaded = false;
        showFooter = false;
        alertText = "";
        headerText = "";
        showHint = false;
        showAlert = false;
        showNotice = false;
        showPrompt = false;
        noticeText = "";
        flagged = false;
    }

    /**
     * Public entry point that sends a URL to startViewIntent.
     */
    public static void openLink(Activity activity, String url) {
        startViewIntent(activity, url);
    }

    /**
     * Places the code icon. If a config entry holds two all-digit parts, they are read as x and y
     * percentages of the screen and the icon goes into the FrameLayout at that spot. Otherwise the
     * icon is stacked in the LinearLayout, centred, with a 20dp gap below it.
     */
    private void addImageView(FrameLayout parentLayout, LinearLayout linearLayout, ImageView imageView, int width, int height) {
        int xOffset = 0;
        int yOffset = 0;
        boolean hasOffsets = false;

        String configValue = NoticeConfig.getInstance().lookupConfig(StringDecoder.decodeString(new byte[]{}, 41));
        if (!TextUtils.isEmpty(configValue)) {
            String[] parts = configValue.split(TextDecoder.decodeString(new byte[]{}, 94));
            // TextUtils.isDigitsOnly is true for an empty part, and it rejects a minus sign. So an
            // empty part, or a value too large for an int, reaches parseInt, and the exception is
            // caught below with hasOffsets left false.
            if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])) {
                try {
                    xOffset = Integer.parseInt(parts[0]);
                    yOffset = Integer.parseInt(parts[1]);
                    hasOffsets = true;
                } catch (Exception e) {
                    String error = TextDecoder.decodeString(new byte[]{}, 104) + e;
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 171), error);
                }
            }
        }

        // The parent frame comes from a findViewById lookup in buildView and can be null. Without
        // a parent, the offsets are ignored and the icon is stacked in the list instead.
        if (!hasOffsets || parentLayout == null) {
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(width, height);
            linear.bottomMargin = DensityUtil.dpToPx(SdkManager.instance().getContext(), 20.0f);
            linear.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.addView(imageView, linear);
        } else {
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 152), TextDecoder.decodeString(new byte[]{}, 214));
            FrameLayout.LayoutParams offsetParams = computeImageParams(xOffset, yOffset, width, height);
            parentLayout.addView(imageView, offsetParams);
        }
    }

    /**
     * Reads the value as a long so that an eight-digit ARGB value fits, then narrows it to int.
     * For example, "FF000000" gives 4278190080, which narrows to -16777216. Text that is not hex
     * throws NumberFormatException to the caller.
     */
    private int parseHexOr(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            result = (int) Long.parseLong(value, 16);
        }
        return result;
    }

    /**
     * Builds a one-line auto-sized label and pads the text so it looks centred next to the
     * fallback text. It returns the view and the padded text separately; the caller is the one
     * that puts the text on the view.
     */
    private Pair<AutoSizeTextView, String> buildMarqueeLabel(Context context, String label, String fallback, int textSize) {
        final AutoSizeTextView autoSizeTextView = new AutoSizeTextView(context);
        autoSizeTextView.setMaxLines(1);
        // 1 | 16 combines CENTER_HORIZONTAL and CENTER_VERTICAL.
        autoSizeTextView.setGravity(1 | 16);
        autoSizeTextView.setTextColor(context.getResources().getColor(android.R.color.black));

        autoSizeTextView.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
        autoSizeTextView.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
        autoSizeTextView.setmMargin(DensityUtil.dpToPx(context, 6.0f));

        autoSizeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        // Unlike the labels built in buildView, this one is never set to GONE first. The delayed
        // call only makes sure it is visible about 100ms after being posted.
        autoSizeTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoSizeTextView.setVisibility(View.VISIBLE);
            }
        }, 100);

        // pads the label on both sides according to its weighted width against the reference text
        String text = label;
        // Worked example: the label "ab12" has four letters or digits at 0.5 each, so its weight
        // is 2.0. Against a fallback of length 10, this gives (10 - 2) / 2 + 1 = 5 pad units on
        // each side. If the weight is equal to or larger than the fallback length, the label is
        // returned unpadded.
        if (!TextUtils.isEmpty(label)) {
            float width = 0.0f;
            int index = label.length();
            while (--index >= 0) {
                char ch = label.charAt(index);
                if (Character.isDigit(ch) || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                    width = (float) (width + 0.5);
                } else {
                    width = (float) (width + 1.0);
                }
            }
            if (fallback.length() > width) {
                int spaces = (int) ((fallback.length() - width) / 2.0f + 1.0f);
                if (spaces > 0) {
                    StringBuffer pad = new StringBuffer();
                    for (int i = 0; i < spaces; i = i + 1) {
                        pad.append(TextDecoder.decodeString(new byte[]{}, 120));
                    }
                    text = pad.toString() + label + pad.toString();
                }
            }
        }

        return new Pair<>(autoSizeTextView, text);
    }

    /**
     * Integer.parseInt throws NumberFormatException on text that is not numeric. In loadConfig,
     * that ends the whole run of setters.
     */
    private int parseIntOr(String value, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            result = Integer.parseInt(value);
        }
        return result;
    }

    /**
     * Builds an implicit intent from the action string and the parsed URI, and starts it only when
     * an activity is given. With a null activity nothing is launched, but the URI is still parsed.
     */
    private static void startViewIntent(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String action = TextDecoder.decodeString(new byte[]{}, 30);
        Intent intent = new Intent(action, uri);
        intent.setData(Uri.parse(url));
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Puts the text on the view as a spannable and attaches a LinkSpan from a marker's position
     * plus 8 to the end. LinkMovementMethod is set so the span receives taps. If the marker is not
     * found, indexOf returns -1 and the span starts at offset 7.
     */
    private void setClickableLink(AutoSizeTextView textView, String str, String target, int textColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        LinkSpan ls = new LinkSpan(this, target, textColor);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ssb.setSpan(ls, str.indexOf(StringDecoder.decodeString(new byte[]{}, 178)) + 8, str.length(), 0);
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns the stored value only on KitKat or later, and only when the key is present with a
     * non-null value; otherwise it returns the given default. loadConfig passes "" as the default,
     * so a missing key reaches the parse helpers as empty text, and they then keep their own
     * fallback.
     */
    private String getConfigValueOr(String key, String defaultValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && getConfigMap().containsKey(key)
                && ((String) getConfigMap().get(key)) != null) {
            defaultValue = (String) getConfigMap().get(key);
        }
        return defaultValue;
    }

    /**
     * Turns percentage offsets into pixel margins inside the frame and clamps the image to the
     * screen edges. Worked example: with a screen height of 2000 and an image height of 100,
     * heightPercent is 5. A yOffset of 3 (below 5) gives a top margin of 0. A yOffset of 97 (at
     * least 95) gives 2000 - 100 = 1900. A yOffset of 50 gives (50 - 2.5) / 100 * 2000 = 950.
     */
    private FrameLayout.LayoutParams computeImageParams(int xOffset, int yOffset, int width, int height) {
        String positionInfo;
        String logMsg;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

        String imageSize = TextDecoder.decodeString(new byte[]{}, 214) + width
                + StringDecoder.decodeString(new byte[]{}, 87) + height;
        LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 223), imageSize);

        // screenHeight.intValue() throws if buildView has not yet set the field.
        float heightPercent = (float) (height * 1.0 / screenHeight.intValue() * 100.0);
        float topOffset = yOffset;
        if (topOffset < heightPercent) {
            params.topMargin = 0;
            LogHelper.debugWithTrace(TextDecoder.decodeString(new byte[]{}, 113), StringDecoder.decodeString(new byte[]{}, 73));
        } else {
            if (topOffset >= 100.0f - heightPercent) {
                params.topMargin = screenHeight.intValue() - height;
                positionInfo = StringDecoder.decodeString(new byte[]{}, 156) + params.topMargin;
                logMsg = StringDecoder.decodeString(new byte[]{}, 199);
            } else {
                // The middle case subtracts half of the image's share, so the offset marks roughly
                // the image's centre rather than its top edge.
                params.topMargin = (int) ((topOffset - heightPercent / 2.0f) / 100.0f * screenHeight.intValue());
                positionInfo = TextDecoder.decodeString(new byte[]{}, 45) + params.topMargin;
                logMsg = StringDecoder.decodeString(new byte[]{}, 193);
            }
            LogHelper.debugWithTrace(logMsg, positionInfo);
        }

        // The horizontal axis uses the same three cases: flush left, flush right, or offset minus
        // half the image width, measured against screenWidth.
        float leftPercent = (float) (width * 1.0 / screenWidth.intValue() * 100.0);
        float leftOffset = xOffset;
        if (leftOffset < leftPercent) {
            params.leftMargin = 0;
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 228), StringDecoder.decodeString(new byte[]{}, 60));
        } else {
            if (leftOffset >= 100.0f - leftPercent) {
                params.leftMargin = screenWidth.intValue() - width;
                positionInfo = TextDecoder.decodeString(new byte[]{}, 41) + params.leftMargin;
                logMsg = StringDecoder.decodeString(new byte[]{}, 89);
            } else {
                params.leftMargin = (int) ((leftOffset - leftPercent / 2.0f) / 100.0f * screenWidth.intValue());
                positionInfo = StringDecoder.decodeString(new byte[]{}, 97) + params.leftMargin;
                logMsg = TextDecoder.decodeString(new byte[]{}, 221);
            }
            LogHelper.debugWithTrace(logMsg, positionInfo);
        }

        return params;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case. Any other non-empty text,
     * such as "1" or "yes", gives false rather than the default.
     */
    private boolean parseBoolOr(String value, boolean defaultValue) {
        boolean result = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            result = Boolean.parseBoolean(value);
        }
        return result;
    }

    /**
     * Lazily creates the single instance on first use; after that, every caller gets the same
     * object and shares all of its fields.
     */
    public static NoticeConfig getInstance() {
        if (instance == null) {
            instance = new NoticeConfig();
        }
        return instance;
    }

    public void setTextColor2(int value) {
        textColor = value;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void setFooterText(String value) {
        footerText = value;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setLayoutMode(int value) {
        layoutMode = value;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setLinkText(String value) {
        linkText = value;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Returns the live map, so changes made by callers show up in every later lookup.
     */
    public ArrayMap<String, String> getConfigMap() {
        return configMap;
    }

    public boolean isShowLink() {
        return showLink;
    }

    public void setFullScreen(boolean value) {
        fullScreen = value;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public void setDisplayMode(int value) {
        displayMode = value;
    }

    /**
     * Same as buildView with the code icon allowed to show.
     */
    public View createView(Context context, boolean blank) {
        return buildView(context, blank, true);
    }

    public void setHelpText(String value) {
        helpText = value;
    }

    public void setRetryCount(int value) {
        retryCount = value;
    }

    public boolean isCloseOnTap() {
        return closeOnTap;
    }

    public void setShowWarning(boolean value) {
        showWarning = value;
    }

    public int getDialogStyle() {
        return dialogStyle;
    }

    /**
     * Chooses the text for the dialog shown when the code icon is tapped. If code is not 2, or it
     * matches the current code: use the ConfigStore string, then the default notice if that is
     * empty, then the bc6 resource if the code is 2 and the text is still empty. If code is 2 and
     * the current code differs, return bc6 directly. Example: code 1 with an empty stored string
     * and an empty default returns an empty string, and the icon's click handler then shows no
     * dialog.
     */
    public String resolveTarget(Context context, int code) {
        String str;
        int currentCode = NoticeConfig.getInstance().getCodeValue();
        String codeMsg = StringDecoder.decodeString(new byte[]{}, 67) + code
                + StringDecoder.decodeString(new byte[]{}, 251) + currentCode;
        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 122), codeMsg);
        if (code != 2 || currentCode == code) {
            str = ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[]{}, 18));
            LogHelper.info(TextDecoder.decodeString(new byte[]{}, 170), StringDecoder.decodeString(new byte[]{}, 123) + str);
            if (TextUtils.isEmpty(str)) {
                str = NoticeConfig.getInstance().getDefaultNotice();
            }
            LogHelper.info(StringDecoder.decodeString(new byte[]{}, 246), TextDecoder.decodeString(new byte[]{}, 223) + str);
            if (code == 2 && TextUtils.isEmpty(str)) {
                str = context.getResources().getString(R.string.bc6);
            }
        } else {
            str = context.getResources().getString(R.string.bc6);
        }
        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 192), TextDecoder.decodeString(new byte[]{}, 195) + str);
        return str;
    }

    public String getSubtitleText() {
        return subtitle;
    }

    public void setTimeoutMs(int value) {
        timeoutMs = value;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Forwards to DefaultSettings, so it is unaffected by anything loadConfig reads.
     */
    public String getDefaultNotice() {
        return DefaultSettings.getInstance().getDefaultNotice();
    }

    public void setReservedValue(int value) {
    }

    public boolean isDefaultNoticeDisabled() {
        return defaultNoticeDisabled;
    }

    public void setAlertText(String value) {
        alertText = value;
    }

    public void setFlagged(boolean value) {
        this.flagged = value;
    }

    public void setShowPrompt(boolean value) {
        showPrompt = value;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setAutoDismiss(boolean value) {
        autoDismiss = value;
    }

    public void setShowHint(boolean value) {
        showHint = value;
    }

    /**
     * Reads the code from ConfigStore each time it is called, falling back to DefaultSettings when
     * the value is empty. A value that is present but not numeric throws NumberFormatException.
     */
    public int getCodeValue() {
        String codeString = ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[]{}, 218));
        return TextUtils.isEmpty(codeString)
                ? DefaultSettings.getInstance().getDefaultCode()
                : Integer.parseInt(codeString);
    }

    public void setShowOverlay(boolean value) {
        showOverlay = value;
    }

    public String getDescription() {
        return description;
    }

    public void setCloseOnTap(boolean value) {
        closeOnTap = value;
    }

    /**
     * Uses the same test as getConfigValueOr: KitKat or later, key present, and a non-null value.
     */
    public boolean hasConfigKey(String key) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && getConfigMap().containsKey(key)
                && ((String) getConfigMap().get(key)) != null;
    }

    public void setConfigLoaded(boolean value) {
        configLoaded = value;
    }

    public void setDefaultNoticeDisabled(boolean value) {
        defaultNoticeDisabled = value;
    }

    public void setButtonIndex(int value) {
        buttonIndex = value;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setButtonText(String value) {
        buttonText = value;
    }

    public void setNoticeText(String value) {
        noticeText = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getAlertText() {
        return alertText;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setReservedText(String value) {
    }

    /**
     * Shows body text in a dialog that neither the back button nor an outside touch can dismiss;
     * only the close button dismisses it. TextViewUtils.showSplitText fills the container from the
     * body.
     */
    public void showDialog(Context context, String body) {
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 120), StringDecoder.decodeString(new byte[]{}, 188));

        final Dialog dialog = new Dialog(context, R.style.sr3);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.j03, null);

        TextView titleView = dialogView.findViewById(R.id.gjo);
        titleView.setText(context.getResources().getString(R.string.ms4));

        LinearLayout container = dialogView.findViewById(R.id.km);
        TextViewUtils.showSplitText(body, container);

        TextView closeButton = dialogView.findViewById(R.id.o4s);
        // The animation is started on the button, and the dialog is then dismissed at once,
        // without waiting for the animation.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f, 300.0f}).start();
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The window attributes are changed after show(). Width is set to 80% of the screen width
        // in pixels, and -2 is WRAP_CONTENT for the height.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8d);
        lp.height = -2;
        window.setAttributes(lp);
    }

    public boolean isShowHint() {
        return showHint;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isShowWarning() {
        return showWarning;
    }

    public void setExtraText(String value) {
        extras = value;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setImageAssetName(String value) {
        imageAssetName = value;
    }

    public void setShowFooter(boolean value) {
        showFooter = value;
    }

    public String getLinkText() {
        return linkText;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDialogStyle(int value) {
        dialogStyle = value;
    }

    public void setShowButton(boolean value) {
        showButton = value;
    }

    public void setKeywords(String[] strArr) {
        keywords = strArr;
    }

    public boolean isShowOverlay() {
        return showOverlay;
    }

    /**
     * Does nothing unless enabled is true. 1024 is FLAG_FULLSCREEN. The cutout change also needs
     * fullScreen, while the system bars are hidden whenever the method gets past the enabled
     * check.
     */
    public void applyFullscreen(Activity activity) {
        if (NoticeConfig.getInstance().isEnabled()) {
            activity.getWindow().setFlags(1024, 1024);
            if (NoticeConfig.getInstance().isFullScreen()) {
                applyCutoutMode(activity);
            }
            hideSystemBars(activity);
        }
    }

    public String getExtraText() {
        return extras;
    }

    public void setConfigMap(ArrayMap<String, String> arrayMap) {
        configMap = arrayMap;
    }

    public String getCaption() {
        return caption;
    }

    public void setTitle(String value) {
        title = value;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setHeaderText(String value) {
        headerText = value;
    }

    /**
     * Returns one of four results: a black image that fills its parent when blank is true; a
     * layout found by resource name; the default ze5 layout with labels; or null when the default
     * notice is disabled. Each call first stores the screen size in screenWidth and screenHeight,
     * which computeImageParams needs later. showCodeIcon only controls whether the code icon is
     * visible.
     */
    public View buildView(Context context, boolean blank, boolean showCodeIcon) {
        Pair screenSize = TextViewUtils.getScreenSize(context);
        screenWidth = (Integer) screenSize.first;
        screenHeight = (Integer) screenSize.second;
        String sizeMsg = TextDecoder.decodeString(new byte[]{}, 158) + screenWidth
                + StringDecoder.decodeString(new byte[]{}, 173) + screenHeight;
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 139), sizeMsg);

        View objView;
        if (blank) {
            // -1 is MATCH_PARENT in both directions.
            ViewGroup.LayoutParams vParam = new ViewGroup.LayoutParams(-1, -1);
            ImageView imageView = new ImageView(context);
            objView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(vParam);
            imageView.setBackgroundColor(0xFF000000);
        } else if (!NoticeConfig.getInstance().isDefaultNoticeDisabled()) {
            // Application meta-data chooses the scale type for the default image. A value that
            // matches none of the three cases keeps FIT_XY.
            String noticeType = DeviceInfo.getMetaData(context, TextDecoder.decodeString(new byte[]{}, 132));
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            if (noticeType.equals(StringDecoder.decodeString(new byte[]{}, 140))) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            } else if (noticeType.equals(TextDecoder.decodeString(new byte[]{}, 193))) {
                scaleType = ImageView.ScaleType.FIT_XY;
            } else if (noticeType.equals(TextDecoder.decodeString(new byte[]{}, 95))) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }

            Resources rs = context.getResources();
            String namespace = context.getPackageName();
            // If a layout with this name exists in the app's package, it is inflated as it is, and
            // none of the labels, icon or device text are built for it. Only the touch listener at
            // the end is added.
            int imageReferenceId = rs.getIdentifier(TextDecoder.decodeString(new byte[]{}, 0), StringDecoder.decodeString(new byte[]{}, 72), namespace);
            if (imageReferenceId > 0) {
                objView = View.inflate(context, imageReferenceId, null);
            } else {
                objView = View.inflate(context, R.layout.ze5, null);
                ImageView adImageView = (ImageView) objView.findViewById(R.id.mdh);
                adImageView.setScaleType(scaleType);
                // FIT_XY stretches the image, so the view is also made to fill its frame.
                if (scaleType == ImageView.ScaleType.FIT_XY) {
                    adImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                }
                // A configured asset name takes priority over the built-in drawables. If opening
                // or reading the asset throws IOException, the stack trace is printed and the
                // image view is left empty.
                if (!TextUtils.isEmpty(NoticeConfig.getInstance().getImageAssetName())) {
                    try {
                        InputStream inputStream = context.getAssets().open(NoticeConfig.getInstance().getImageAssetName());
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        adImageView.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                    String screenMsg = TextDecoder.decodeString(new byte[]{}, 106) + widthPixels
                            + TextDecoder.decodeString(new byte[]{}, 149) + heightPixels;
                    LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 17), screenMsg);

                    double screenRatio;
                    // The ratio is always the short side over the long side, so it is at most 1 in
                    // either orientation. For example, 1080x1920 gives 0.5625, which is below 0.8
                    // and selects afj; 1800x2000 gives 0.9 and selects von.
                    if (widthPixels < heightPixels) {
                        screenRatio = DeviceInfo.safeDivide(widthPixels, heightPixels, 1);
                    } else {
                        screenRatio = DeviceInfo.safeDivide(heightPixels, widthPixels, 1);
                    }
                    String ratioMsg = TextDecoder.decodeString(new byte[]{}, 71) + screenRatio;
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 16), ratioMsg);

                    if (screenRatio < 0.8d) {
                        imageReferenceId = R.drawable.afj;
                    } else {
                        imageReferenceId = R.drawable.von;
                    }
                    if (imageReferenceId > 0) {
                        adImageView.setImageResource(imageReferenceId);
                    }
                }

                LinearLayout linearLayout = (LinearLayout) objView.findViewById(R.id.eoa);
                int sideMargin = DensityUtil.dpToPx(context, 6.0f);
                int margin = DensityUtil.dpToPx(context, 30.0f);
                // Orientation 2 is landscape, which gets 14sp text; every other orientation gets
                // 12sp.
                int textSize = context.getResources().getConfiguration().orientation == 2 ? 14 : 12;
                // The whole label block is built only when closeOnTap is true. Otherwise the
                // inflated layout keeps its own children, and only the device text below is
                // changed.
                if (NoticeConfig.getInstance().isCloseOnTap()) {
                    if (NoticeConfig.getInstance().getBottomMargin() != -1) {
                        // The cast requires the eoa list to sit directly inside a FrameLayout in
                        // the ze5 layout.
                        FrameLayout.LayoutParams fLParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                        fLParams.setMargins(sideMargin, 0, sideMargin, NoticeConfig.getInstance().getBottomMargin());
                        linearLayout.setLayoutParams(fLParams);
                    } else {
                        FrameLayout.LayoutParams fLParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                        fLParams.setMargins(sideMargin, 0, sideMargin, margin);
                        linearLayout.setLayoutParams(fLParams);
                    }
                    TextView headerLabel = new TextView(context);
                    headerLabel.setMaxLines(1);
                    headerLabel.setGravity(Gravity.CENTER);
                    Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                    headerLabel.setTypeface(tf);
                    headerLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    headerLabel.setText(context.getResources().getString(R.string.j2k));
                    headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

                    // The message and hint labels start as GONE, and each posts a task that makes
                    // it visible about 100ms later. The other labels start with their default
                    // visibility and post the same task.
                    final AutoSizeTextView messageLabel = new AutoSizeTextView(context);
                    messageLabel.setMaxLines(1);
                    messageLabel.setGravity(Gravity.CENTER);
                    messageLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    messageLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    messageLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    messageLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    messageLabel.setVisibility(View.GONE);
                    float labelTextSize = textSize;
                    messageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    messageLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    final AutoSizeTextView hintLabel = new AutoSizeTextView(context);
                    hintLabel.setMaxLines(1);
                    hintLabel.setGravity(Gravity.CENTER);
                    hintLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    hintLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    hintLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    hintLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    hintLabel.setVisibility(View.GONE);
                    hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    hintLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hintLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    final AutoSizeTextView titleLabel = new AutoSizeTextView(context);
                    titleLabel.setMaxLines(1);
                    titleLabel.setGravity(Gravity.CENTER);
                    titleLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    titleLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    titleLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    titleLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    titleLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            titleLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    final AutoSizeTextView descriptionLabel = new AutoSizeTextView(context);
                    descriptionLabel.setMaxLines(1);
                    descriptionLabel.setGravity(Gravity.CENTER);
                    descriptionLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    descriptionLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    descriptionLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    descriptionLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    descriptionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    descriptionLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            descriptionLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    final AutoSizeTextView footerLabel = new AutoSizeTextView(context);
                    footerLabel.setMaxLines(1);
                    footerLabel.setGravity(Gravity.CENTER);
                    footerLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    footerLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    footerLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    footerLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    footerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    footerLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    final AutoSizeTextView helpLabel = new AutoSizeTextView(context);
                    helpLabel.setMaxLines(1);
                    helpLabel.setGravity(Gravity.CENTER);
                    helpLabel.setTextColor(context.getResources().getColor(android.R.color.black));
                    helpLabel.setmMaxTextSize(DensityUtil.dpToPx(context, 14.0f));
                    helpLabel.setmMinTextSize(DensityUtil.dpToPx(context, 8.0f));
                    helpLabel.setmMargin(DensityUtil.dpToPx(context, 6.0f));
                    helpLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    helpLabel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            helpLabel.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                    String message = context.getResources().getString(R.string.bcv);
                    messageLabel.setText(message);
                    hintLabel.setText(R.string.h0v);

                    // Joins title and caption with a separator, then pads the result against the
                    // message length using the same weights as buildMarqueeLabel. For example, a
                    // weight of 6 against a 20-character message gives (20 - 6) / 2 + 1 = 8 pad
                    // units on each side.
                    String titleText = NoticeConfig.getInstance().getTitle()
                            + StringDecoder.decodeString(new byte[]{}, 239) + NoticeConfig.getInstance().getCaption();
                    if (!TextUtils.isEmpty(titleText)) {
                        int length = titleText.length();
                        float weight = 0.0f;
                        while (--length >= 0) {
                            char ch = titleText.charAt(length);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                weight += 1.0f;
                            } else {
                                weight = (float) (weight + 0.5);
                            }
                        }
                        if (message.length() > weight) {
                            int padCount = (int) ((message.length() - weight) / 2.0f + 1.0f);
                            if (padCount > 0) {
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < padCount; i++) {
                                    sb.append(TextDecoder.decodeString(new byte[]{}, 111));
                                }
                                titleText = sb.toString() + titleText + sb.toString();
                            }
                        }
                        titleLabel.setText(titleText);
                    }

                    // Description and subtitle are joined and padded in the same way as the title.
                    String descriptionText = NoticeConfig.getInstance().getDescription()
                            + StringDecoder.decodeString(new byte[]{}, 167) + NoticeConfig.getInstance().getSubtitleText();
                    if (!TextUtils.isEmpty(descriptionText)) {
                        int length = descriptionText.length();
                        float weight = 0.0f;
                        while (--length >= 0) {
                            char ch = descriptionText.charAt(length);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                weight += 1.0f;
                            } else {
                                weight = (float) (weight + 0.5);
                            }
                        }
                        if (message.length() > weight) {
                            int padCount = (int) ((message.length() - weight) / 2.0f + 1.0f);
                            if (padCount > 0) {
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < padCount; i++) {
                                    sb.append(StringDecoder.decodeString(new byte[]{}, 125));
                                }
                                descriptionText = sb.toString() + descriptionText + sb.toString();
                            }
                        }
                        descriptionLabel.setText(descriptionText);
                    }

                    // Footer text is padded against the message length on its own. The pad count
                    // is logged before it is used.
                    String footer = NoticeConfig.getInstance().getFooterText();
                    if (!TextUtils.isEmpty(footer)) {
                        int length = footer.length();
                        float weight = 0.0f;
                        while (--length >= 0) {
                            char ch = footer.charAt(length);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                weight += 1.0f;
                            } else {
                                weight = (float) (weight + 0.5);
                            }
                        }
                        if (message.length() > weight) {
                            int padCount = (int) ((message.length() - weight) / 2.0f + 1.0f);
                            LogHelper.info(TextDecoder.decodeString(new byte[]{}, 174), TextDecoder.decodeString(new byte[]{}, 181) + padCount);
                            if (padCount > 0) {
                                StringBuffer sb = new StringBuffer();
                                for (int spcCount = 0; spcCount < padCount; spcCount++) {
                                    sb.append(TextDecoder.decodeString(new byte[]{}, 225));
                                }
                                footer = sb.toString() + footer + sb.toString();
                            }
                        }
                        footerLabel.setText(footer);
                    }

                    // Help text is padded in the same way as the footer.
                    String help = NoticeConfig.getInstance().getHelpText();
                    if (!TextUtils.isEmpty(help)) {
                        int length = help.length();
                        float weight = 0.0f;
                        while (--length >= 0) {
                            char ch = help.charAt(length);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                weight += 1.0f;
                            } else {
                                weight = (float) (weight + 0.5);
                            }
                        }
                        if (message.length() > weight) {
                            int padCount = (int) ((message.length() - weight) / 2.0f + 1.0f);
                            LogHelper.info(StringDecoder.decodeString(new byte[]{}, 172), StringDecoder.decodeString(new byte[]{}, 26) + padCount);
                            if (padCount > 0) {
                                StringBuffer sb = new StringBuffer();
                                for (int spcCount = 0; spcCount < padCount; spcCount++) {
                                    sb.append(TextDecoder.decodeString(new byte[]{}, 47));
                                }
                                help = sb.toString() + help + sb.toString();
                            }
                        }
                        helpLabel.setText(help);
                    }

                    int textColor = NoticeConfig.getInstance().getTextColor();
                    Pair<AutoSizeTextView, String> linkPair;
                    // The link label is created only when button text is set. Otherwise linkPair
                    // stays null, and the code further down checks for that before using it.
                    if (!TextUtils.isEmpty(getButtonText())) {
                        String link = StringDecoder.decodeString(new byte[]{}, 195) + getButtonText();
                        linkPair = buildMarqueeLabel(context, link, message, textSize);
                        linkPair.first.setTextColor(textColor);
                        setClickableLink(linkPair.first, link, StringDecoder.decodeString(new byte[]{}, 109), textColor);
                    } else {
                        linkPair = null;
                    }
                    headerLabel.setTextColor(textColor);
                    messageLabel.setTextColor(textColor);
                    hintLabel.setTextColor(textColor);
                    titleLabel.setTextColor(textColor);
                    descriptionLabel.setTextColor(textColor);
                    footerLabel.setTextColor(textColor);
                    helpLabel.setTextColor(textColor);
                    int visibility;
                    // Header, message and hint get a visibility that needs both a non-empty
                    // message and the visible flag. It is set here immediately, while the tasks
                    // posted earlier still run afterwards.
                    if (messageLabel.getText().length() > 0 && NoticeConfig.getInstance().isVisible()) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    headerLabel.setVisibility(visibility);
                    messageLabel.setVisibility(visibility);
                    hintLabel.setVisibility(visibility);
                    // -1 and -2 mean full width and wrap-content height for every label added
                    // below.
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, -2);
                    // Removes whatever the inflated list contained, so the list holds only the
                    // views added below, in this order: icon (unless it was placed in the frame),
                    // header, message, hint, then title, description, footer, link and help when
                    // each has text.
                    linearLayout.removeAllViews();
                    final int codeValue = NoticeConfig.getInstance().getCodeValue();
                    final ImageView imageView3 = new ImageView(context);
                    // Only codes 1, 2 and 3 have an icon. Any other code hides it, although it is
                    // still added to the layout.
                    switch (codeValue) {
                        case 1:
                            imageView3.setVisibility(View.VISIBLE);
                            imageView3.setImageDrawable(context.getResources().getDrawable(R.drawable.qyu));
                            break;
                        case 2:
                            imageView3.setVisibility(View.VISIBLE);
                            imageView3.setImageDrawable(context.getResources().getDrawable(R.drawable.sln));
                            break;
                        case 3:
                            imageView3.setVisibility(View.VISIBLE);
                            imageView3.setImageDrawable(context.getResources().getDrawable(R.drawable.y99));
                            break;
                        default:
                            imageView3.setVisibility(View.GONE);
                            break;
                    }
                    if (!showCodeIcon) {
                        imageView3.setVisibility(View.GONE);
                    }
                    final Context context2 = context;
                    // codeValue is read once, when the view is built. A tap passes that value to
                    // resolveTarget, which compares it with the code current at the time of the
                    // tap.
                    imageView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String str = resolveTarget(context2, codeValue);
                            if (!TextUtils.isEmpty(str)) {
                                showDialog(context2, str);
                            }
                        }
                    });
                    int wH = DensityUtil.dpToPx(context, 40.0f);
                    int bH = DensityUtil.dpToPx(context, 50.0f);
                    LinearLayout.LayoutParams parms22 = new LinearLayout.LayoutParams(wH, bH);
                    parms22.bottomMargin = DensityUtil.dpToPx(context, 20.0f);
                    parms22.gravity = Gravity.CENTER_HORIZONTAL;
                    // This lookup can return null, and addImageView then stacks the icon in the
                    // list.
                    FrameLayout parentLayout = (FrameLayout) objView.findViewById(R.id.m1p);
                    addImageView(parentLayout, linearLayout, imageView3, wH, bH);
                    linearLayout.addView(headerLabel, layoutParam);
                    linearLayout.addView(messageLabel, layoutParam);
                    linearLayout.addView(hintLabel, layoutParam);
                    if (TextUtils.isEmpty(NoticeConfig.getInstance().getTitle()) && TextUtils.isEmpty(NoticeConfig.getInstance().getCaption())) {
                        titleLabel.setVisibility(View.GONE);
                    } else {
                        LogHelper.info(TextDecoder.decodeString(new byte[]{}, 167), StringDecoder.decodeString(new byte[]{}, 190));
                        linearLayout.addView(titleLabel, layoutParam);
                    }
                    if (TextUtils.isEmpty(NoticeConfig.getInstance().getDescription()) && TextUtils.isEmpty(NoticeConfig.getInstance().getSubtitleText())) {
                        descriptionLabel.setVisibility(View.GONE);
                    } else {
                        linearLayout.addView(descriptionLabel, layoutParam);
                    }
                    if (!TextUtils.isEmpty(NoticeConfig.getInstance().getFooterText())) {
                        linearLayout.addView(footerLabel, layoutParam);
                    } else {
                        footerLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(NoticeConfig.getInstance().getButtonText())) {
                        if (linkPair != null) {
                            linearLayout.addView((View) linkPair.first, layoutParam);
                        }
                    } else if (linkPair != null) {
                        linkPair.first.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(NoticeConfig.getInstance().getHelpText())) {
                        linearLayout.addView(helpLabel, layoutParam);
                    } else {
                        helpLabel.setVisibility(View.GONE);
                    }
                }
                // This device-text label is set for every default layout, including those where
                // closeOnTap is false and no labels were built.
                String device = StringDecoder.decodeString(new byte[]{}, 230) + com.velraria.DeviceInfo.getDeviceIdentifier();
                TextView textView2 = (TextView) objView.findViewById(R.id.r03);
                if (!TextUtils.isEmpty(device)) {
                    textView2.setText(device);
                    textView2.setVisibility(View.VISIBLE);
                } else {
                    textView2.setVisibility(View.GONE);
                }
            }
        } else {
            objView = null;
        }
        if (objView != null) {
            // three taps near the top-left corner open the debug database
            objView.setOnTouchListener(new View.OnTouchListener() {
                // Counts ACTION_DOWN events (action 0) in the top-left 200x200 pixel square. After
                // the third one it is set to -1000, so it would take 1003 more corner taps to
                // trigger again.
                public int touchCount = 0;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == 0) {
                        float x = event.getX();
                        float y = event.getY();
                        String countMsg = StringDecoder.decodeString(new byte[]{}, 42) + this.touchCount;
                        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 196), countMsg);
                        // The && short-circuits, so the count goes up only for presses inside the
                        // corner; presses elsewhere leave it unchanged rather than resetting it.
                        if (x < 200.0f && y < 200.0f && ++this.touchCount >= 3) {
                            this.touchCount = -1000;
                            try {
                                DebugDb.openDB(SdkManager.instance().getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String debugMsg = StringDecoder.decodeString(new byte[]{}, 250) + com.velraria.DeviceInfo.getInfo();
                            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 7), debugMsg);
                        }
                    }
                    // Returns true for every event, so each touch that reaches this listener is
                    // treated as handled.
                    return true;
                }
            });
        }
        return objView;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public String getImageAssetName() {
        return this.imageAssetName;
    }

    public void setUrl(String value) {
        url = value;
    }

    public void setShowAlert(boolean value) {
        this.showAlert = value;
    }

    public void setBottomMargin(int value) {
        this.bottomMargin = value;
    }

    public void setCaption(String value) {
        caption = value;
    }

    /**
     * Picks an XML source in this order: text from AssetCacheLoader for the asset named in
     * ConfigStore, decoded twice by Encoder, or used as raw text if decoding throws; a fixed
     * default asset, read undecoded, when the name is empty or matches a marker; otherwise the
     * named asset, with its lines joined without newlines and then decoded twice. Any exception
     * while choosing the source returns with no fields changed.
     */
    public void loadConfig(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        InputStream stream;
        try {
            String configFileName = ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[]{}, 119));
            String assetText = AssetCacheLoader.readAssetText(context, configFileName);
            if (!TextUtils.isEmpty(assetText)) {
                try {
                    String decoded = new String(Encoder.decode(new String(Encoder.decode(assetText))));
                    stream = new ByteArrayInputStream(decoded.getBytes(TextDecoder.decodeString(new byte[]{}, 18)));
                } catch (Throwable th) {
                    stream = new ByteArrayInputStream(assetText.getBytes(StringDecoder.decodeString(new byte[]{}, 97)));
                }
            } else if (TextUtils.isEmpty(configFileName) || configFileName.equals(TextDecoder.decodeString(new byte[]{}, 94))) {
                stream = context.getAssets().open(TextDecoder.decodeString(new byte[]{}, 116));
            } else {
                InputStreamReader isr = new InputStreamReader(context.getAssets().open(configFileName));
                BufferedReader br = new BufferedReader(isr);
                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    buffer.append(line);
                }
                br.close();
                String decodedConfig = new String(Encoder.decode(new String(Encoder.decode(buffer.toString()))));
                LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 204), StringDecoder.decodeString(new byte[]{}, 228) + decodedConfig);
                stream = new ByteArrayInputStream(decodedConfig.getBytes(TextDecoder.decodeString(new byte[]{}, 114)));
            }
        } catch (Exception e) {
            return;
        }
        try {
            // Only element children of the root (node type 1) are stored, under their tag names,
            // with their full text content. If two elements share a name, the later one overwrites
            // the earlier one.
            Element rootElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
            if (rootElement != null) {
                NodeList nodeList = rootElement.getChildNodes();
                if (nodeList != null) {
                    int index = 0;
                    while (index < nodeList.getLength()) {
                        if (nodeList.item(index).getNodeType() == 1) {
                            getConfigMap().put(nodeList.item(index).getNodeName(), nodeList.item(index).getTextContent());
                        }
                        index++;
                    }
                }
                // autoDismiss is forced to true for one device id before the setters run. Because
                // its setter below uses the current field value as the default, the forced value
                // stays unless the config sets that key explicitly.
                if (com.velraria.DeviceInfo.getDeviceId().equalsIgnoreCase(TextDecoder.decodeString(new byte[]{}, 135))) {
                    this.autoDismiss = true;
                }
                // layoutMode becomes 0 only when the value matches one string, ignoring case. A
                // missing key compares "" and gives 1.
                setLayoutMode(!getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 89), "").equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 238)) ? 1 : 0);
                // All the setters run inside one try block. A NumberFormatException from
                // parseIntOr, parseHexOr or getCodeValue skips every setter after it, and the
                // empty catch at the end hides the failure.
                setConfigLoaded(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 89), ""), this.configLoaded));
                setUrl(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 241), ""));
                setImageAssetName(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 45), ""));
                setLinkText(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 96), ""));
                setShowButton(parseBoolOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 228), ""), this.showButton));
                setShowTitle(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 153), ""), this.showTitle));
                setShowLink(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 184), ""), this.showLink));
                setDefaultNoticeDisabled(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 114), ""), this.defaultNoticeDisabled));
                setShowOverlay(parseBoolOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 176), ""), this.showOverlay));
                setFullScreen(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 154), ""), this.fullScreen));
                setAutoDismiss(parseBoolOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 173), ""), this.autoDismiss));
                setEnabled(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 129), ""), this.enabled));
                // Unlike most of the settings, displayMode falls back to the fixed value 3000, not
                // to its current value.
                setDisplayMode(parseIntOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 75), ""), 3000));
                // timeoutMs keeps its current value when the key is missing; the constructor sets
                // that value to 1000.
                setTimeoutMs(parseIntOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 202), ""), NoticeConfig.getInstance().getTimeoutMs()));
                setButtonIndex(parseIntOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 223), ""), 0));
                setRetryCount(parseIntOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 43), ""), 0));
                setDialogStyle(parseIntOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 189), ""), -1));
                setShowWarning(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 134), ""), false));
                setCloseOnTap(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 116), ""), this.closeOnTap));
                setVisible(parseBoolOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 254), ""), this.visible));
                setTitle(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 80), ""));
                setCaption(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 149), ""));
                setDescription(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 199), ""));
                setSubtitle(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 103), ""));
                setHelpText(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 54), ""));
                setFooterText(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 22), ""));
                setButtonText(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 47), ""));
                // -16777216 is 0xFF000000, opaque black. buildView uses this as the colour of
                // every label.
                setTextColor2(parseHexOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 223), ""), -16777216));
                // -1 is the marker buildView treats as "use 30dp".
                setBottomMargin(parseIntOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 73), ""), -1));
                setShowFooter(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 53), ""), this.showFooter));
                setShowHint(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 150), ""), this.showHint));
                setShowNotice(parseBoolOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 35), ""), this.showNotice));
                setShowPrompt(parseBoolOr(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 50), ""), this.showPrompt));
                setAlertText(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 92), ""));
                setHeaderText(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 225), ""));
                setReservedValue(parseIntOr(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 152), ""), 0));
                setReservedText(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 226), ""));
                setNoticeText(getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 197), ""));
                setExtraText(getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 209), ""));
                // getConfigValueOr returns either "" or a stored value that is not null, so this
                // test always passes. Splitting "" gives a one-element array holding "", so a
                // missing key leaves items as a list containing one empty string.
                if (getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 186), "") != null) {
                    String[] s2 = getConfigValueOr(StringDecoder.decodeString(new byte[]{}, 124), "")
                            .split(StringDecoder.decodeString(new byte[]{}, 145));
                    if (s2 != null && s2.length > 0) {
                        List<String> temp = new ArrayList<>();
                        for (int i = 0; i < s2.length; i++) {
                            temp.add(s2[i]);
                        }
                        setItems(temp);
                    }
                }
                // With a null default, a missing key sets keywords to an empty array. If the key
                // is present but the other value read below is empty, keywords keeps its previous
                // value, which is null until something sets it.
                if (getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 233), null) != null) {
                    String s = getConfigValueOr(TextDecoder.decodeString(new byte[]{}, 67), "");
                    if (!TextUtils.isEmpty(s)) {
                        setKeywords(s.split(TextDecoder.decodeString(new byte[]{}, 116)));
                    }
                } else {
                    setKeywords(new String[0]);
                }
            }
        } catch (Exception e) {
        }
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Needs Android P or later. The short-to-long side ratio works the same way as in buildView;
     * for example, 1080x2340 gives about 0.46, below 0.8. Mode 1 is
     * LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the window extend into a cutout on the
     * short edges.
     */
    public void applyCutoutMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            String sizeMsg = StringDecoder.decodeString(new byte[]{}, 56) + widthPixels
                    + StringDecoder.decodeString(new byte[]{}, 122) + heightPixels;
            LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 165), sizeMsg);

            double ratio;
            if (widthPixels < heightPixels) {
                ratio = DeviceInfo.safeDivide((double) widthPixels, (double) heightPixels, 1);
            } else {
                ratio = DeviceInfo.safeDivide((double) heightPixels, (double) widthPixels, 1);
            }
            String ratioMsg = StringDecoder.decodeString(new byte[]{}, 40) + ratio;
            LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 128), ratioMsg);

            if (ratio < 0.8d) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = 1;
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /** Fills the ad parameters the native layer left empty with the values of the loaded config. */
    public static void checkConfig(HashMap<String, String> params) {
        // Reads the field directly, with no SDK check. If loadConfig has not run, the map is empty
        // and params is left unchanged.
        ArrayMap<String, String> config = getInstance().configMap;
        if (params == null || config == null) {
            return;
        }
        for (int i = 0; i < config.size(); i++) {
            String key = config.keyAt(i);
            // A key that is absent from params, or that maps to an empty value there, receives the
            // config value; non-empty values already in params are kept. For example, params
            // {a:"", b:"x"} with config {a:"1", b:"2"} becomes {a:"1", b:"x"}.
            if (TextUtils.isEmpty(params.get(key))) {
                params.put(key, config.valueAt(i));
            }
        }
    }

    /**
     * Returns "" when the map is missing or the key is absent. Unlike getConfigValueOr, it has no
     * SDK check, and it returns the stored value as it is.
     */
    public String lookupConfig(String key) {
        if (configMap == null || !configMap.containsKey(key)) {
            return "";
        }
        return (String) configMap.get(key);
    }

    public void setShowNotice(boolean value) {
        showNotice = value;
    }

    public int getButtonIndex() {
        return this.buttonIndex;
    }

    public List<String> getItems() {
        return items;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public boolean isConfigLoaded() {
        return configLoaded;
    }

    /**
     * Stores the given list as it is, without a copy, and passes it to LogHelper.verbose.
     */
    public void setItems(List<String> list) {
        items = list;
        LogHelper.verbose(list);
    }

    public void setShowTitle(boolean value) {
        showTitle = value;
    }

    public void setShowLink(boolean value) {
        showLink = value;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 5894 is 0x1706: LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION, LAYOUT_FULLSCREEN, HIDE_NAVIGATION,
     * FULLSCREEN and IMMERSIVE_STICKY. Together they hide both bars, and the bars hide again after
     * the user swipes them back.
     */
    public void hideSystemBars(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
