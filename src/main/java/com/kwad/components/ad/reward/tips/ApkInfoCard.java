/*
 * Drives a reward-page card that shows the advertised app's icon, name, description, rating and
 * tags above install buttons. bindTemplate fills the views from an AppInfoHolder snapshot, wires
 * taps on the three install views to this card, and schedules a runnable that starts the
 * ApkInstallAnimator 1.6 seconds later unless install was already tapped. As a download listener,
 * the card rewrites the start button's text for idle, progress, pause, failure, finished and
 * installed states. Taps pass through handleInstallClick, which flags the click and notifies the
 * registered listener; onDetach removes the download listener, releases the animator and cancels
 * the pending runnable.
 */
package com.kwad.components.ad.reward.tips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.apkinstall.ApkInstallAnimator;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.download.deeplink.DownloadListenerAdapter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.OnViewActionListener;
import com.kwad.sdk.widget.ViewGestureBinder;
import com.mv.bl.StringDecoder;

import shield.core.strings.codec.impl.TextDecoder;

import java.util.List;

public final class ApkInfoCard extends DownloadListenerAdapter implements OnViewActionListener {
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    private View installContainer;
    private Button installActionButton;
    private Button installStartButton;
    private TextView nameView;
    private ImageView iconView;
    private TextView descView;
    private TextView descView2;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    private InstallClickListener installListener;
    private Runnable refreshRunnable;
    /**
     * Set to true on the first install tap and read by the delayed runnable; nothing here resets
     * it, so one tap suppresses the animation for the card's lifetime.
     */
    private volatile boolean installClicked = false;
    private View rootView;
    private ApkInstallAnimator cardPresenter;

    public interface InstallClickListener {
        void onInstallClick(boolean soundEnable, int type);
    }

    /**
     * These static accessors are how the anonymous Runnable in bindTemplate reads the card's
     * private state.
     */
    public static View getInstallContainer(ApkInfoCard infoCard) {
        return infoCard.installContainer;
    }

    public static boolean isInstallClicked(ApkInfoCard infoCard) {
        return infoCard.installClicked;
    }

    public static ApkInstallAnimator getCardPresenter(ApkInfoCard infoCard) {
        return infoCard.cardPresenter;
    }

    /**
     * Only the install container and the two install buttons count; taps on any other view are
     * ignored. The listener always receives type 1, with soundEnable true for a primary action and
     * false for a secondary one.
     */
    private void handleInstallClick(View view, boolean soundEnable) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_install_container || id == R.id.ksad_reward_apk_info_install_action || id == R.id.ksad_reward_apk_info_install_start) {
            Log2.debug(StringDecoder.decodeString(new byte[]{}, 18), TextDecoder.decode(new byte[]{}, 241));
            this.installClicked = true;
            InstallClickListener installClickListener = this.installListener;
            if (installClickListener != null) {
                installClickListener.onInstallClick(soundEnable, 1);
            }
        }
    }

    /**
     * Views are looked up before the animator is created on the same root view.
     */
    public ApkInfoCard(View view) {
        this.rootView = view;
        initView();
        this.cardPresenter = new ApkInstallAnimator(view);
    }

    /**
     * descView2 is not looked up here; bindTemplate fetches it only when it is needed.
     */
    private void initView() {
        this.installActionButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.installStartButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.installContainer = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        this.nameView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_name);
        this.descView = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        this.ratingBar = (KSRatingBar) this.rootView.findViewById(R.id.ksad_reward_apk_info_score);
        this.tagsView = (KsAppTagsView) this.rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    public final void setInstallButtonText(String buttonText, int btnStatus) {
        // Skips the update when the button is missing, the text is null, or the status is 0.
        if (this.installStartButton == null || buttonText == null || btnStatus == 0) {
            return;
        }
        this.installStartButton.setText(buttonText);
    }

    /**
     * Removing the listener stops further download callbacks from reaching this card. Clearing
     * refreshRunnable after cancelling it makes the next bindTemplate build a new one.
     */
    public final void onDetach() {
        ApkDownloadHelper apkDownloadHelper = this.mApkDownloadHelper;
        if (apkDownloadHelper != null) {
            apkDownloadHelper.removeDownloadListener(this);
        }
        ApkInstallAnimator apkInstallAnimator = this.cardPresenter;
        if (apkInstallAnimator != null) {
            apkInstallAnimator.release();
        }
        if (this.installContainer != null && this.refreshRunnable != null) {
            this.installContainer.removeCallbacks(this.refreshRunnable);
            this.refreshRunnable = null;
        }
    }

    public final void resumeCardPresenter() {
        this.cardPresenter.markFinished();
    }

    @Override
    public final void onPrimaryAction(View view) {
        handleInstallClick(view, true);
    }

    @Override
    public final void onSecondaryAction(View view) {
        // Secondary gestures trigger install only when the bound template enables touch actions.
        if (AdTemplateHelper.isTouchActionEnabled(this.mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }

    @Override
    public final void onDownloadFailed() {
        // Without a bound template, a fixed fallback text is shown; otherwise the ad's action
        // description is used.
        String string = TextDecoder.decode(new byte[]{}, 170);
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getAdActionDescription(AdInfoHelper2.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override
    public final void onDownloadFinished() {
        // Without a bound template, the button is left with empty text.
        String string = "";
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getTemplateInstallAppLabel(this.mAdTemplate);
        }
        this.installStartButton.setText(string);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onIdle() {
        String string = TextDecoder.decode(new byte[]{}, 129);
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getAdActionDescription(AdInfoHelper2.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override
    public final void onInstalled() {
        String string = StringDecoder.decodeString(new byte[]{}, 10);
        if (this.mAdTemplate != null) {
            string = AdInfoHelper.getOpenAppLabel(AdInfoHelper2.getAdInfo(this.mAdTemplate));
        }
        this.installStartButton.setText(string);
    }

    @Override
    public final void onPaused(int progress) {
        super.onPaused(progress);
        // A progress of 0 is ignored, so the button keeps its previous text. Any other value stops
        // the animator and shows the progress, formatted with formatCountText while paused and
        // with buildIndexText during updates.
        if (progress != 0) {
            this.cardPresenter.markFinished();
            this.installStartButton.setText(AdInfoHelper.formatCountText(progress));
        }
    }

    @Override
    public final void onProgressUpdate(int progress) {
        if (progress != 0) {
            this.cardPresenter.markFinished();
            this.installStartButton.setText(AdInfoHelper.buildIndexText(progress));
        }
    }

    /**
     * Registers this card with the new helper; onDetach unregisters only from the helper stored
     * here.
     */
    public final void bindDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        this.mApkDownloadHelper = apkDownloadHelper;
        if (apkDownloadHelper != null) {
            apkDownloadHelper.addDownloadListener(this);
        }
    }

    public final void bindTemplate(AdTemplate adTemplate, boolean showAppDesc) {
        // The template is stored before the null check, so download callbacks use it for their
        // labels. A null template gives a null holder, and the method returns without touching any
        // view.
        this.mAdTemplate = adTemplate;
        AppInfoHolder holder = AppInfoHolder.fromTemplate(adTemplate);
        if (holder == null) {
            return;
        }
        KSImageLoader.loadAppIcon(this.iconView, AppInfoHolder.getIconUrl(holder), adTemplate, 12);
        this.nameView.setText(AppInfoHolder.getAppName(holder));
        this.descView.setText(AppInfoHolder.getAppDesc(holder));
        this.ratingBar.setStar(AppInfoHolder.getScore(holder));
        // When the ad matches its configured task type, the button shows the action description
        // and the rating is VISIBLE (0). Otherwise it shows fixed text and the rating is GONE (8).
        if (AdInfoHelper2.matchesTaskType(adTemplate, RewardConfig.getTaskType(AdInfoHelper2.getAdInfo(adTemplate)))) {
            this.installStartButton.setText(AdInfoHelper.getAdActionDescription(AdInfoHelper2.getAdInfo(adTemplate)));
            this.ratingBar.setVisibility(0);
        } else {
            this.installStartButton.setText(TextDecoder.decode(new byte[]{}, 232));
            this.ratingBar.setVisibility(8);
        }
        this.installActionButton.setText(holder.formatText());
        this.installActionButton.setClickable(true);
        this.installStartButton.setClickable(true);
        this.installContainer.setClickable(true);
        // Each binder is given this card as its OnViewActionListener, which is how taps on these
        // views reach onPrimaryAction and onSecondaryAction.
        new ViewGestureBinder(this.installActionButton, this);
        new ViewGestureBinder(this.installStartButton, this);
        new ViewGestureBinder(this.installContainer, this);
        List<String> tags = AppInfoHolder.getTags(holder);
        // With showAppDesc set and no tags, the description moves from descView to the second
        // description view, which becomes visible.
        if (showAppDesc && tags.size() == 0) {
            this.descView.setVisibility(8);
            this.descView2 = (TextView) this.rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            this.descView2.setVisibility(0);
            this.descView2.setText(AppInfoHolder.getAppDesc(holder));
        }
        // An empty tag list hides the tags view, but it is still passed to setAppTags.
        if (tags.size() == 0) {
            this.tagsView.setVisibility(8);
        }
        this.tagsView.setAppTags(tags);
        // The runnable is built once and reused; onDetach clears it so it is rebuilt after detach.
        if (this.refreshRunnable == null) {
            this.refreshRunnable = new Runnable() {
                @Override
                public final void run() {
                    int height = ApkInfoCard.getInstallContainer(ApkInfoCard.this).getHeight();
                    Log2.debug(StringDecoder.decodeString(new byte[]{}, 255), hashCode() + TextDecoder.decode(new byte[]{}, 200) + height);
                    // The install animation only starts if the user has not tapped install yet.
                    if (ApkInfoCard.isInstallClicked(ApkInfoCard.this)) {
                        return;
                    }
                    ApkInfoCard.getCardPresenter(ApkInfoCard.this).start();
                }
            };
        }
        // The animation check runs 1600 ms after binding, giving the user that long to tap install
        // before the animator starts.
        this.installContainer.postDelayed(this.refreshRunnable, 1600L);
    }

    public final void setInstallClickListener(InstallClickListener installClickListener) {
        this.installListener = installClickListener;
    }

    /**
     * Holds the display values taken from an AdTemplate in one pass, so bindTemplate and
     * formatText read from a single snapshot.
     */
    public static final class AppInfoHolder {
        private String appName;
        private String iconUrl;
        private String appDesc;
        private float score;
        private List<String> tags;
        private String textFormat;
        /**
         * fromTemplate always overwrites this in both branches, so 15 remains only in holders
         * created by other means.
         */
        private int descMaxLength = 15;

        public static String getIconUrl(AppInfoHolder holder) {
            return holder.iconUrl;
        }

        public static String getAppName(AppInfoHolder holder) {
            return holder.appName;
        }

        public static String getAppDesc(AppInfoHolder holder) {
            return holder.appDesc;
        }

        public static float getScore(AppInfoHolder holder) {
            return holder.score;
        }

        public static List getTags(AppInfoHolder holder) {
            return holder.tags;
        }

        /**
         * The useAlternateAppInfo flag chooses the display name and advertiser portrait over the
         * app name and app icon. A task-type match chooses RewardConfig's target and one pattern;
         * otherwise the SDK's default target and another pattern are used.
         */
        public static AppInfoHolder fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            AppInfoHolder holder = new AppInfoHolder();
            if (AdInfoHelper2.useAlternateAppInfo(adTemplate)) {
                holder.appName = AdInfoHelper.getDisplayAppName(adInfo);
            } else {
                holder.appName = AdInfoHelper.getAppName(adInfo);
            }
            holder.score = AdInfoHelper.getAppScoreStars(adInfo);
            holder.appDesc = AdInfoHelper.getAdDescription(adInfo);
            if (AdInfoHelper2.useAlternateAppInfo(adTemplate)) {
                holder.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
            } else {
                holder.iconUrl = AdInfoHelper.getAppIconOrPortraitUrl(adInfo);
            }
            if (AdInfoHelper2.matchesTaskType(adTemplate, RewardConfig.getTaskType(AdInfoHelper2.getAdInfo(adTemplate)))) {
                holder.descMaxLength = RewardConfig.getTaskTarget();
                holder.textFormat = TextDecoder.decode(new byte[]{}, 67);
            } else {
                holder.descMaxLength = SdkConfigHelper.getDefaultTaskTarget();
                holder.textFormat = StringDecoder.decodeString(new byte[]{}, 8);
            }
            holder.tags = AdTemplateHelper.getAppTags(adTemplate);
            return holder;
        }

        /**
         * The target is passed as an Integer, so the pattern's placeholder must accept an integer;
         * for example, a target of 30 puts 30 into the pattern.
         */
        public final String formatText() {
            return String.format(this.textFormat, Integer.valueOf(this.descMaxLength));
        }
    }
}
