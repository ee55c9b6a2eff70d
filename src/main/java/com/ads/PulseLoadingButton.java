package com.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.axh.app.R;
import com.mv.bl.StringDecoder;
import com.cyrotix.widget.CornerImageView;

import app.codec.strings.text.decode.TextDecoder;
import app.sdk.core.base.display.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PulseLoadingButton extends RelativeLayout {

    private TextView buttonLabel;
    private ImageView dotFirst, dotSecond, dotThird;
    private CornerImageView buttonCircle, rippleOne, rippleTwo;
    private List<AnimatorSet> animators = new ArrayList<>();
    private int viewWidth;
    private int viewHeight;
    private boolean layoutDone;

    public TextView getButtonView() {
        return buttonLabel;
    }

    public PulseLoadingButton(Context context) {
        this(context, null);
    }

    public PulseLoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulseLoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            for (AnimatorSet animatorSet : animators)
                animatorSet.cancel();

            animators.clear();
        } catch (Exception e) {
        }
    }

    private void initViews() {
        rippleOne = new CornerImageView(getContext());
        rippleTwo = new CornerImageView(getContext());
        buttonCircle = new CornerImageView(getContext());
        buttonLabel = new TextView(getContext());
        dotFirst = new ImageView(getContext());
        dotSecond = new ImageView(getContext());
        dotThird = new ImageView(getContext());

        addView(rippleOne);
        addView(rippleTwo);
        addView(buttonCircle);
        addView(buttonLabel);
        addView(dotFirst);
        addView(dotSecond);
        addView(dotThird);

        buttonLabel.setBackgroundColor(Color.TRANSPARENT);
        buttonLabel.setId(R.id.ask);
        buttonLabel.setGravity(Gravity.CENTER);
        buttonLabel.setTypeface(Typeface.DEFAULT_BOLD);
        buttonLabel.setTextColor(Color.WHITE);
        buttonLabel.setTextSize(DensityUtil.dpToPx(getContext(), 9));
    }

    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (modeWidth == MeasureSpec.EXACTLY) {
            viewWidth = width;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            viewHeight = height;
        }

        if (!layoutDone && viewWidth > 0 && viewHeight > 0) {
            layoutDone = true;
            int buttonHeight = viewHeight * 2 / 3;
            int buttonWidth = viewWidth * 4 / 5;
            int buttonDimension = Math.min(buttonHeight * 5, buttonWidth);
            layoutChildren(buttonDimension, buttonHeight);
        }
    }

    public void setButtonColor(int color) {
        Drawable drawable = new ColorDrawable(color);
        buttonCircle.setImageDrawable(drawable);
    }

    public void setRipplesColor(int color) {
        Drawable drawable = new ColorDrawable(color);
        rippleOne.setImageDrawable(drawable);
        rippleTwo.setImageDrawable(drawable);
    }

    private void layoutChildren(int buttonDimension, int rippleHeight) {
        sizeRipple(buttonCircle, buttonDimension, rippleHeight);

        sizeRipple(rippleOne, buttonDimension, rippleHeight);
        AnimatorSet animatorSet = createPulseAnimator(rippleOne, 0, buttonDimension, rippleHeight);
        animators.add(animatorSet);

        sizeRipple(rippleTwo, buttonDimension, rippleHeight);
        animatorSet = createPulseAnimator(rippleTwo, 1000, buttonDimension, rippleHeight);
        animators.add(animatorSet);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonLabel.getLayoutParams();
        params.height = rippleHeight;
        params.width = buttonDimension;
        params.addRule(CENTER_IN_PARENT);
        buttonLabel.setLayoutParams(params);

        dotFirst.setImageResource(R.drawable.etg);
        dotSecond.setImageResource(R.drawable.etg);
        dotThird.setImageResource(R.drawable.etg);

        positionDot(dotFirst, 0, buttonDimension, rippleHeight);
        positionDot(dotSecond, 400, buttonDimension, rippleHeight);
        positionDot(dotThird, 800, buttonDimension, rippleHeight);

        for (AnimatorSet animators : animators)
            animators.start();
    }

    private void sizeRipple(CornerImageView ripple, int rippleDimension, int rippleHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ripple.getLayoutParams();
        params.width = rippleDimension;
        params.height = rippleHeight;
        params.addRule(CENTER_IN_PARENT);
        ripple.setLayoutParams(params);
        ripple.setRadius(rippleHeight / 2);
    }

    private AnimatorSet createPulseAnimator(CornerImageView ripple, long delay, int rippleDimension, int rippleHeight) {
        AnimatorSet animatorSet = new AnimatorSet();
        int maxHeight = (viewHeight - rippleHeight) * 2 / 3;
        float scaleXFactor = (rippleDimension + maxHeight) * 1.0f / rippleDimension;
        float scaleYFactor = (rippleHeight + maxHeight) * 1.0f / rippleHeight;
        ObjectAnimator growX = ObjectAnimator.ofFloat(ripple, StringDecoder.decodeString(new byte[]{}, 91), 1.0f, 1 + 2 * (scaleXFactor - 1) / 3, scaleXFactor);
        ObjectAnimator growY = ObjectAnimator.ofFloat(ripple, StringDecoder.decodeString(new byte[]{}, 181), 1.0f, 1 + 2 * (scaleYFactor - 1) / 3, scaleYFactor);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ripple, StringDecoder.decodeString(new byte[]{}, 169), 1, 0.7f, 0);

        growX.setRepeatCount(ValueAnimator.INFINITE);
        growY.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.setDuration(2000);
        animatorSet.setStartDelay(delay);
        animatorSet.play(growX).with(growY).with(alpha);

        return animatorSet;
    }

    private void positionDot(ImageView dot, long delay, int buttonDimension, int buttonHeight) {
        int move = DensityUtil.dpToPx(getContext(), 10);
        LayoutParams params = new RelativeLayout.LayoutParams(buttonHeight / 5, buttonHeight / 5);
        params.rightMargin = (viewWidth - buttonDimension / 2) / 2 - (buttonHeight / 4);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        dot.setLayoutParams(params);

        int offscreen = params.rightMargin - ((viewWidth - buttonDimension) / 2) - move;
        AnimatorSet set = createDotAnimator(dot, delay, offscreen);
        animators.add(set);
    }


    private AnimatorSet createDotAnimator(final View dot, long delay, int offscreenX) {
        AnimatorSet set = new AnimatorSet();

        float length = offscreenX / 30f;
        float rest = length * 29 / 35;
        int index = 0;
        // 35 evenly spaced keyframes, then 5 smaller steps up to the end position
        float[] segments = new float[40];
        for (int i = 0; i < 35; i++) {
            segments[index++] = i * rest;
        }

        float step = length / 5;
        for (int i = 1; i < 6; i++) {
            segments[index++] = (offscreenX - length) + (step * i);
        }

        ObjectAnimator translation = ObjectAnimator.ofFloat(dot, StringDecoder.decodeString(new byte[]{}, 119), segments);
        ObjectAnimator alpha = ObjectAnimator
                .ofFloat(dot, TextDecoder.decodeString(new byte[]{}, 31), 0, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1, 1, 1, 1, 1, 1, 0.9583334f, 0.9166667f, 0.875f, 0.8333334f, 0.7916667f, 0.75f, 0.7083334f, 0.6666667f, 0.625f, 0.5833334f, 0.5416667f, 0.5f, 0.45833334f, 0.4166667f, 0.375f, 0.33333334f, 0.2916667f, 0.25f, 0.20833334f, 0.16666667f, 0.125f, 0.083333336f, 0.041666668f, 0);
        translation.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatCount(ValueAnimator.INFINITE);

        set.setDuration(2000);
        set.setStartDelay(delay);
        set.play(translation).with(alpha);

        return set;
    }

}
