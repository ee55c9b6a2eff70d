/*
 * Records the root layout and the child view ids needed to render a native ad, created only
 * through the nested Builder. The caller starts the Builder with either a ready root View or a
 * layout resource that is inflated at once, then chains setters for the child ids. build() copies
 * each Builder field into the final fields through the Builder's static getters. Any child id
 * never set stays at Java's default of 0.
 */
package app.nativead.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * 本类负责保存用户传入用于视图渲染的参数列表。
 * 它的构造函数是私有的，只能通过Builder创建。
 */
public class ViewBinder {
    /**
     * Zero when the Builder was started from a View, so a zero here means the root came only from
     * getLayoutView, not from a resource.
     */
    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int mainImageId;
    public final int iconImageId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int privacyIconId;

    /**
     * Not final, unlike the ids, yet only assigned in the constructor. It is the same View object
     * the Builder holds, so binders built from one Builder share it.
     */
    private View layoutView;

    private ViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.textId = Builder.getTextId(builder);
        this.mainImageId = Builder.getMainImageId(builder);
        this.iconImageId = Builder.getIconImageId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.privacyIconId = Builder.getPrivacyIconId(builder);
        this.layoutView = Builder.getLayoutView(builder);
    }

    public int getCallToActionId() {
        return this.callToActionId;
    }

    public int getPrivacyIconId() {
        return this.privacyIconId;
    }

    public int getMediaViewId() {
        return this.mediaViewId;
    }

    public int getMainImageId() {
        return this.mainImageId;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public int getTextId() {
        return this.textId;
    }

    public int getIconImageId() {
        return this.iconImageId;
    }

    public View getLayoutView() {
        return layoutView;
    }

    public int getTitleId() {
        return this.titleId;
    }


    public static final class Builder {
        /**
         * Fixed by whichever constructor runs, so it cannot be changed after the Builder is
         * created.
         */
        private final int layoutId;
        /**
         * These child ids default to 0 and are only changed by their setters, so a binder built
         * without calling a setter reports 0 for that view.
         */
        private int titleId;
        private int textId;
        private int mainImageId;
        private int iconImageId;
        private int mediaViewId;
        private int callToActionId;
        private int privacyIconId;
        private View layoutView;

        /**
         * 使用View来初始化ViewBinder。
         *
         * @param view 用户构建的广告视图根布局。
         */
        public Builder(View view) {
            Collections.emptyMap();
            // Zero stands for "no layout resource", since the root view is supplied directly.
            this.layoutId = 0;
            this.layoutView = view;
        }

        /**
         * 使用布局文件ID初始化ViewBinder。
         *
         * @param context        安卓上下文。
         * @param layoutResource 布局文件的资源ID。
         */
        public Builder(Context context, int layoutResource) {
            Collections.emptyMap();
            this.layoutId = layoutResource;
            // Inflation happens here rather than in build(), so an invalid resource id throws
            // Resources.NotFoundException at Builder creation. With a null root and attachToRoot
            // false, the view has no parent, and the XML root's layout_ attributes get no
            // LayoutParams from a parent.
            this.layoutView = LayoutInflater.from(context).inflate(layoutResource, null, false);
        }

        /**
         * 设置广告标题的视图ID。
         *
         * @param titleId 广告标题的视图ID。
         */
        public @NonNull
        final Builder setTitleId(int titleId) {
            // Like every setter below, it stores the id unchecked, so 0 or negative values are
            // accepted. A second call overwrites the first, and returning this allows chaining.
            this.titleId = titleId;
            return this;
        }

        /**
         * 设置广告文本的视图ID。
         *
         * @param textId 广告文本的视图ID。
         */
        public @NonNull
        final Builder setTextId(int textId) {
            this.textId = textId;
            return this;
        }

        /**
         * 设置广告主图片布局的视图ID。
         *
         * @param mainImageId 广告主图片布局的视图ID。
         */
        public @NonNull
        final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        /**
         * 设置广告图标图片的视图ID。
         *
         * @param iconImageId 广告图标图片的视图ID。
         */
        public @NonNull
        final Builder setIconImageId(int iconImageId) {
            this.iconImageId = iconImageId;
            return this;
        }

        /**
         * 设置广告媒体视图的视图ID。
         *
         * @param mediaViewId 广告媒体视图的视图ID。
         */
        public @NonNull
        final Builder setMediaViewId(int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        /**
         * 设置广告点击按钮的视图ID。
         *
         * @param callToActionId 广告点击按钮的视图ID。
         */
        public @NonNull
        final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        /**
         * 设置隐私标识图标的视图ID。
         *
         * @param privacyIconId 隐私标识图标的视图ID。
         */
        public @NonNull
        final Builder setPrivacyIconId(int privacyIconId) {
            this.privacyIconId = privacyIconId;
            return this;
        }

        /**
         * 构建一个ViewBinder对象。
         */
        public @NonNull
        final ViewBinder build() {
            // Each call makes a new binder that snapshots the current ids. Later setter calls do
            // not change binders already built, but all of them share one layoutView, and an
            // Android View can have only one parent.
            return new ViewBinder(this);
        }

        /**
         * These static getters take the Builder as an argument and throw NullPointerException when
         * it is null.
         */
        public static int getMainImageId(Builder builder) {
            return builder.mainImageId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getPrivacyIconId(Builder builder) {
            return builder.privacyIconId;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static int getIconImageId(Builder builder) {
            return builder.iconImageId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static View getLayoutView(Builder builder) {
            return builder.layoutView;
        }

        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

    }
}
