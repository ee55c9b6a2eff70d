// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served by a registry):
// lays out the adapter's titles in a row over its indicator, and moves the indicator's span from title to
// title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private int mPosition;
    private float mPositionOffset;
    private int mScrollState = ViewPager2.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    // true: the titles share the width equally; false: each is as wide as its text.
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        mTitleContainer.removeAllViews();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, params);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        updateSpan();
    }

    public void onPageSelected(int position) {
        if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) {
            mPosition = position;
            mPositionOffset = 0f;
            updateSpan();
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateSpan();
    }

    // The span between the selected title and the next one, by the scroll offset; each title gets its share.
    private void updateSpan() {
        int count = mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        View from = mTitleContainer.getChildAt(Math.min(Math.max(mPosition, 0), count - 1));
        View to = mTitleContainer.getChildAt(Math.min(Math.max(mPosition + 1, 0), count - 1));
        float spanLeft = from.getLeft() + (to.getLeft() - from.getLeft()) * mPositionOffset;
        float spanRight = from.getRight() + (to.getRight() - from.getRight()) * mPositionOffset;
        if (mIndicator != null) {
            mIndicator.onSelectionSpan(spanLeft, spanRight);
        }
        for (int i = 0; i < count; i++) {
            View title = mTitleContainer.getChildAt(i);
            float left = Math.max(spanLeft, title.getLeft()) - title.getLeft();
            float right = Math.min(spanRight, title.getRight()) - title.getLeft();
            ((IPagerTitleView) title).onSelectionSpan(left, Math.max(left, right));
        }
    }
}
