package app.pay;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mv.bl.StringDecoder;

import app.common.codec.TextDecoder;
import app.util3.PrefsStore;
import app.util3.LogHelper;
import app.display.DisplayUtils;

public class PopupDialog extends Dialog {

  private LinearLayout contentLayout;
  private LinearLayout footerLayout;
  private LinearLayout headerLayout;
  private ImageView logoView;
  private View leftButton;
  private View rightButton;
  private ImageView closeIcon;
  private int layoutMode;
  private int footerId;
  private int headerId;
  private View.OnClickListener leftListener = null;
  private View.OnClickListener rightListener = null;
  private View.OnClickListener closeListener = null;

  public PopupDialog(Context context) {
    super(context);
    setupViews(context);
  }

  public static View.OnClickListener getCloseListener(PopupDialog dialog) {
    return dialog.closeListener;
  }

  public static View.OnClickListener getLeftListener(PopupDialog dialog) {
    return dialog.leftListener;
  }

  public static View.OnClickListener getRightListener(PopupDialog dialog) {
    return dialog.rightListener;
  }

  public void setCloseListener(View.OnClickListener listener) {
    closeListener = listener;
  }

  public void setLeftListener(View.OnClickListener listener) {
    int visibility;
    if (listener == null) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }
    leftButton.setVisibility(visibility);
    leftListener = listener;
  }

  /**
   * 设置右侧监听
   */
  public void setRightListener(View.OnClickListener listener) {
    int visibility;
    if (listener == null) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }
    rightButton.setVisibility(visibility);
    rightListener = listener;
  }

  public void setupViews(Context context) {

    Resources resources = context.getResources();
    String packageName = context.getPackageName();
    int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 196),
        StringDecoder.decode(new byte[]{}, 235), packageName);
    layoutMode =
        PrefsStore.loadInt(TextDecoder.decode(new byte[]{}, 165),
            StringDecoder.decode(new byte[]{}, 190), 0);

    if (resourceId != -1) {
      RelativeLayout dialogView =
          (RelativeLayout) LayoutInflater.from(context).inflate(resourceId, null);

      Resources resources1 = context.getResources();
      String packageName1 = context.getPackageName();
      int resourceId1 = resources1.getIdentifier(StringDecoder.decode(new byte[]{}, 116),
          TextDecoder.decode(new byte[]{}, 252), packageName1);

      Resources resources2 = context.getResources();
      String packageName2 = context.getPackageName();
      int resourceId2 = resources2.getIdentifier(StringDecoder.decode(new byte[]{}, 140),
          StringDecoder.decode(new byte[]{}, 180), packageName2);

      contentLayout = (LinearLayout) dialogView.findViewById(resourceId1);
      logoView = (ImageView) dialogView.findViewById(resourceId2);

      Resources resources3 = context.getResources();
      String packageName3 = context.getPackageName();
      resourceId = resources3.getIdentifier(TextDecoder.decode(new byte[]{}, 27),
          TextDecoder.decode(new byte[]{}, 241), packageName3);
      this.leftButton = dialogView.findViewById(resourceId);

      Resources resources4 = context.getResources();
      String packageName4 = context.getPackageName();
      resourceId = resources4.getIdentifier(TextDecoder.decode(new byte[]{}, 113),
          TextDecoder.decode(new byte[]{}, 177), packageName4);
      this.rightButton = dialogView.findViewById(resourceId);

      Resources resources5 = context.getResources();
      String packageName5 = context.getPackageName();
      resourceId = resources5.getIdentifier(TextDecoder.decode(new byte[]{}, 174),
          StringDecoder.decode(new byte[]{}, 22), packageName5);
      this.closeIcon = (ImageView) dialogView.findViewById(resourceId);

      Resources resources6 = this.getContext().getResources();
      String packageName6 = this.getContext().getPackageName();
      this.headerId = resources6.getIdentifier(TextDecoder.decode(new byte[]{}, 171),
          TextDecoder.decode(new byte[]{}, 156), packageName6);

      Resources resources7 = this.getContext().getResources();
      String packageName7 = this.getContext().getPackageName();
      this.footerId = resources7.getIdentifier(StringDecoder.decode(new byte[]{}, 224),
          TextDecoder.decode(new byte[]{}, 89), packageName7);

      footerLayout = (LinearLayout) dialogView.findViewById(this.headerId);
      headerLayout = (LinearLayout) dialogView.findViewById(this.footerId);
      if (this.layoutMode == 0) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, this.headerId);
        layoutParams.topMargin = DisplayUtils.dpToPx(context, 20.0F);
        headerLayout.setLayoutParams(layoutParams);
      } else if (this.layoutMode == 1) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, this.footerId);
        layoutParams.topMargin = DisplayUtils.dpToPx(context, 20.0F);
        footerLayout.setLayoutParams(layoutParams);
      }

      closeIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          ObjectAnimator animator = ObjectAnimator.ofFloat(v,
              View.ALPHA,
              0.0f, 1.0f).setDuration(300);
          animator.start();
          View.OnClickListener listener = PopupDialog.getCloseListener(PopupDialog.this);
          if (listener != null) {
            listener.onClick(v);
          }
          PopupDialog.this.dismiss();
        }
      });

      leftButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          View.OnClickListener listener = PopupDialog.getLeftListener(PopupDialog.this);
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });

      rightButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

          View.OnClickListener listener = PopupDialog.getRightListener(PopupDialog.this);
          if (listener != null) {
            listener.onClick(v);
          }
        }
      });

      DisplayMetrics displayMetrics = new DisplayMetrics();
      this.getWindow()
          .getWindowManager()
          .getDefaultDisplay()
          .getMetrics(displayMetrics);

      int width = displayMetrics.widthPixels;
      int height = displayMetrics.heightPixels;
      int logoHeight = DisplayUtils.dpToPx(context, 60.0f);
      int popupDefaultHeight = DisplayUtils.dpToPx(context, 340.0f);
      String sizeBuilder = TextDecoder.decode(new byte[]{}, 255) + popupDefaultHeight
          + TextDecoder.decode(new byte[]{}, 225) + width
          + StringDecoder.decode(new byte[]{}, 145) + height;
      LogHelper.debug(TextDecoder.decode(new byte[]{}, 182), sizeBuilder);
      int logoWidth;
      int margin;

      if (width > height) {
        // Landscape: the content size is capped by the screen height
        int contentHeight;
        if (popupDefaultHeight > height) {
          contentHeight = height;
        } else {
          contentHeight = popupDefaultHeight;
        }

        int contentWidth = contentHeight - logoHeight;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            contentWidth,
            contentWidth - DisplayUtils.dpToPx(context, 10.0f));

        layoutParams.bottomMargin = logoHeight * -1;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        String debugHeight = StringDecoder.decode(new byte[]{}, 85) + contentHeight;
        LogHelper.debug(StringDecoder.decode(new byte[]{}, 167), debugHeight);
        String debugLogoMargin = StringDecoder.decode(new byte[]{}, 35) + logoHeight;
        LogHelper.debug(TextDecoder.decode(new byte[]{}, 1), debugLogoMargin);
        logoWidth = contentHeight - DisplayUtils.dpToPx(context, 70.0f) * 2;
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(
            logoWidth, logoHeight);
        logoLayoutParams.bottomMargin = DisplayUtils.dpToPx(context, -34.0f);
        logoLayoutParams.topMargin = DisplayUtils.dpToPx(context, 10.0f);
        logoLayoutParams.addRule(RelativeLayout.ABOVE, resourceId1);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView.setLayoutParams(logoLayoutParams);

        margin = DisplayUtils.dpToPx(context, 40.0f);
        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
            margin, margin);
        closeLayoutParams.addRule(RelativeLayout.RIGHT_OF, resourceId2);
        closeLayoutParams.leftMargin= DisplayUtils.dpToPx(context, 10.0f);
        closeLayoutParams.topMargin= DisplayUtils.dpToPx(context, 18.0f);
        closeIcon.setLayoutParams(closeLayoutParams);
      } else {
        margin = DisplayUtils.dpToPx(context, 30.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            popupDefaultHeight
        );
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        logoWidth = DisplayUtils.dpToPx(context, 70.0f);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            logoHeight);

        logoLayoutParams.rightMargin = logoWidth;
        logoLayoutParams.leftMargin = logoWidth;
        logoLayoutParams.bottomMargin = DisplayUtils.dpToPx(context, -22.0f);
        logoLayoutParams.addRule(RelativeLayout.ABOVE, resourceId1);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView.setLayoutParams(logoLayoutParams);
      }

      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.setContentView(dialogView,
          new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT));

      Window window = this.getWindow();
      if (window != null) {

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(drawable);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);
        window.setDimAmount(0.0f);
      }
    }
  }
}
