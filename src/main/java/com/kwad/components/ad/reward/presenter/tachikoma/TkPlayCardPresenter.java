/*
 * Shows a Tachikoma-rendered play card over a reward video once playback passes a configured
 * point, pausing the video, and hides it when the web view closes, then either resumes playback or
 * dispatches reward verification. onBind reads the ad info, builds the dialog renderer and
 * registers a progress listener, a resume interceptor and a page lifecycle listener; onUnbind
 * removes them and resets the flags. onCardUpdate records card type, waiting-return and launch
 * stage in the PlayerStateManager singleton; page resume and dialog dismiss read that state back
 * and push a widget state to the JS bridge handler. Those pushes return early until
 * onRegisterJsHandlers has set jsBridgeHandler.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.dialog.RewardDialogRenderer;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.presenter.base.TkBasePresenter;
import com.kwad.components.core.page.lifecycle.PageLifecycleListener;
import com.kwad.components.core.page.lifecycle.PageLifecycleListenerAdapter;
import com.kwad.components.core.playcard.PlayerStateManager;
import com.kwad.components.core.proxy.ProxyPage;
import com.kwad.components.core.video.MediaPlayListenerAdapter;
import com.kwad.components.core.webview.jshandler.ContainerLimitHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsBridgeHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.callback.MuteHandler;
import com.kwad.components.core.webview.tachikoma.callback.ToggleHandler;
import com.kwad.components.core.webview.tachikoma.model.TkSoundState;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TachikomaWidgetConfig;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

/**
 * @description 集成tk后的激励视频插屏卡片式播放样式
 */
public final class TkPlayCardPresenter extends TkBasePresenter implements TkJsHandler {

  /**
   * Created once in onBind and reused until onUnbind releases and nulls it; its dismiss listener
   * mirrors the page-resume state logic, except that at launch stage 1 with the package installed
   * it pushes nothing.
   */
  private RewardDialogRenderer actionDialog;
  /**
   * Show threshold in milliseconds, taken from the configured seconds times 1000 in onBind; 5
   * seconds gives 5000.
   */
  private long adDurationMs;
  /**
   * Keeps the card to at most one show per binding; only onUnbind resets it.
   */
  private boolean playCardShown;
  /**
   * Set when the card is shown; onWebClose resumes playback only when it is true.
   */
  private boolean pageVisible;
  // 页面进入后台时为 true
  private boolean pendingResume;
  /**
   * Null until onRegisterJsHandlers runs, so state pushes made before that are dropped.
   */
  private TkJsBridgeHandler jsBridgeHandler;
  private AdInfo mAdInfo;
  /**
   * Reports true while the card container is visible; a null rootView counts as not showing.
   */
  private RewardPresenterContext.PlayCardResumeInterceptor playCardResumeInterceptor = new RewardPresenterContext.PlayCardResumeInterceptor() {
    @Override
    public final boolean interceptPlayCardResume() {
      return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }
  };

  /**
   * Decides on every progress tick whether to show the play card.
   */
  private final MediaPlayListenerAdapter mediaProgressListener = new MediaPlayListenerAdapter() {
    @Override
    public final void onMediaPlayProgress(long duration, long playedMs) {
      super.onMediaPlayProgress(duration, playedMs);
      // Example: adDurationMs 5000, minimum remain 3 s gives preloadDuration 3000; with
      // remainPlayDuration 30000, playedMs 6000 passes (6000 > 5000, 24000 > 3000) but playedMs
      // 28000 fails (2000 is not > 3000).
      long remainPlayDuration = RewardPresenterContext.getPlayDuration(duration, mAdInfo);
      long preloadDuration = AdInfoHelper.getPlayCardMinRemainSeconds(mAdInfo) * 1000L;
      // 播放进度超过展示时间且剩余时长足够时展示插屏
      if (playedMs > adDurationMs && remainPlayDuration - playedMs > preloadDuration) {
        if (playCardShown) {
          return;
        }
        // For operation type 1 the card is skipped when the package is installed, and
        // playCardDisabled is consulted only for other types; neither early return sets
        // playCardShown, so later ticks check again.
        if (AdInfoHelper.getAdOperationType(mAdInfo) == 1) {
          String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
          // 已安装则不展示插屏
          if (PackageUtils.isAppInstalled(TkPlayCardPresenter.this.getContext(), packageName)) {
            return;
          }
        } else if (presenterContext.playCardDisabled) {
          return;
        }
        // Set before showing so later progress callbacks return at the guard above.
        playCardShown = true;
        actionDialog.show(presenterContext.getActivity(), presenterContext.mAdResultData,
            TkPlayCardPresenter.this);
        showEndCard();
      }
    }
  };
  /**
   * Turns the launch state left by onCardUpdate into a widget state when the page comes back to
   * the foreground.
   */
  private final PageLifecycleListener pageLifecycleListener = new PageLifecycleListenerAdapter() {
    @Override
    public final void onPageResume(ProxyPage page) {
      // Cleared first, even when no bridge handler exists, so onWebClose may resume playback
      // again.
      pendingResume = false;
      if (jsBridgeHandler == null) {
        return;
      }
      TachikomaWidgetConfig tachikomaWidgetConfig = new TachikomaWidgetConfig();
      // The waiting flag is consumed here; type 0 always gets state 1, other types get 1 only when
      // the launch succeeded, otherwise 0.
      if (PlayerStateManager.getInstance().isWaitingReturn()) {
        PlayerStateManager.getInstance().setWaitingReturn(false);
        int linkType = AdInfoHelper.getAdOperationType(mAdInfo);
        if (linkType == 0) {
          tachikomaWidgetConfig.state = 1;
          jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
        } else {
          if (PlayerStateManager.getInstance().isLaunchSuccess()) {
            tachikomaWidgetConfig.state = 1;
            jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
          } else {
            tachikomaWidgetConfig.state = 0;
            jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
          }
        }
      } else if (PlayerStateManager.getInstance().isLaunchPending()
          && AdInfoHelper.getAdOperationType(mAdInfo) == 1) {
        if (PlayerStateManager.getInstance().getLaunchStage() == 1) {
          String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
          if (PackageUtils.isAppInstalled(TkPlayCardPresenter.this.getContext(), packageName)) {
            tachikomaWidgetConfig.state = 2;
            PlayerStateManager.getInstance().setLaunchStage(2);
            jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
            return;
          } else {
            tachikomaWidgetConfig.state = 0;
            jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
            return;
          }
        } else if (PlayerStateManager.getInstance().getLaunchStage() == 3) {
          tachikomaWidgetConfig.state = 1;
          PlayerStateManager.getInstance().setLaunchStage(0);
          jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
        }
      }
    }

    @Override
    public final void onPagePause(ProxyPage page) {
      super.onPagePause(page);
      // Marks the page as backgrounded so onWebClose does not resume playback behind it.
      pendingResume = true;
    }
  };

  /**
   * Both branches notify the listener, pause and finish the reward in the same order; when the
   * context is playable they run on the UI thread after 200 ms instead of at once.
   */
  private void dispatchRewardVerify() {
    boolean playable = RewardPresenterHelper.isPlayable(presenterContext);
    Log2.debug(fRco.IiILlLi1liL(new byte[]{}, 181),
        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 36) + playable);
    if (playable) {
      ExceptionUtils.runOnUiThreadDelay(new Runnable() {
        @Override
        public final void run() {
          if (presenterContext.rewardListener != null) {
            presenterContext.rewardListener.onRewardVerify();
          }
          presenterContext.playModule.pause();
          presenterContext.onRewardDone();
        }
      }, 200);
    } else {
      if (presenterContext.rewardListener != null) {
        presenterContext.rewardListener.onRewardVerify();
      }
      presenterContext.playModule.pause();
      presenterContext.onRewardDone();
    }
  }

  /**
   * Called right after the dialog is shown, so the video stops while the card covers it.
   */
  private void showEndCard() {
    // 展示插屏卡片并暂停播放
    rootView.setVisibility(View.VISIBLE);
    if (presenterContext.playModule != null) {
      presenterContext.playModule.pause();
    }
    pageVisible = true;
  }

  /**
   * Passes every JS call straight to the superclass handling.
   */
  private TkJsBridgeHandler createJsHandler() {
    return new TkJsBridgeHandler() {
      @Override
      public final void handleJsCall(String data, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(data, responseCallback);
      }
    };
  }

  /**
   * When the screen check fails, nothing is created or registered, so the card never shows for
   * this binding.
   */
  @Override
  public final void onBind() {
    super.onBind();
    Context context = getContext();
    if (!ScreenUtils2.isSupported()) {
      return;
    }
    pendingResume = false;
    Log2.debug(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 105), fRco.IiILlLi1liL(new byte[]{}, 30));
    // Only built when absent, so rebinding before onUnbind keeps the existing renderer.
    if (actionDialog == null) {
      actionDialog = new RewardDialogRenderer(presenterContext, -1L, getContext(),
          new DialogInterface.OnDismissListener() {

            @Override
            public final void onDismiss(DialogInterface dialog) {
              if (jsBridgeHandler == null) {
                return;
              }
              TachikomaWidgetConfig tachikomaWidgetConfig = new TachikomaWidgetConfig();
              if (PlayerStateManager.getInstance().isWaitingReturn()) {
                PlayerStateManager.getInstance().setWaitingReturn(false);
                int linkType = AdInfoHelper.getAdOperationType(mAdInfo);
                if (linkType == 0) {
                  tachikomaWidgetConfig.state = 1;
                  jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
                } else {
                  if (PlayerStateManager.getInstance().isLaunchSuccess()) {
                    tachikomaWidgetConfig.state = 1;
                    jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
                  } else {
                    tachikomaWidgetConfig.state = 0;
                    jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
                  }
                }
              } else if (PlayerStateManager.getInstance().isLaunchPending()
                  && AdInfoHelper.getAdOperationType(mAdInfo) == 1) {
                // At stage 1 with the package installed it returns without a push, leaving the
                // stage at 1 for the page-resume path to advance to 2.
                if (PlayerStateManager.getInstance().getLaunchStage() == 1) {
                  String packageName = AdInfoHelper.getAppPackageName(mAdInfo);
                  if (PackageUtils.isAppInstalled(getContext(), packageName)) {
                    return;
                  } else {
                    tachikomaWidgetConfig.state = 0;
                    jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
                    return;
                  }
                } else if (PlayerStateManager.getInstance().getLaunchStage() == 3) {
                  tachikomaWidgetConfig.state = 1;
                  PlayerStateManager.getInstance().setLaunchStage(0);
                  jsBridgeHandler.updateWidgetConfig(tachikomaWidgetConfig);
                }
              }
            }
          }
      );
    }
    // Must be set before the listeners are registered, since every callback reads mAdInfo.
    mAdInfo = AdInfoHelper2.getAdInfo(presenterContext.mAdTemplate);
    adDurationMs = AdInfoHelper.getPlayCardShowSeconds(mAdInfo) * 1000L;
    if (presenterContext.playModule != null) {
      presenterContext.playModule.addMediaPlayListener(mediaProgressListener);
    }
    presenterContext.addPlayCardResumeInterceptor(playCardResumeInterceptor);
    presenterContext.pageLifecycleListeners.add(pageLifecycleListener);
  }

  @Override
  public final void onTkReady() {
  }

  @Override
  public final String getTKReaderScene() {
    return IiILlLi1liL.IiILlLi1liL(new byte[]{}, 5);
  }

  @Override
  public final String getTkTemplateId() {
    return AdMatrixHelper.getPlayCardTemplateId(presenterContext.mAdTemplate);
  }

  @Override
  public final com.kwad.sdk.widget.TouchCoordsView getTouchCoordsView() {
    return presenterContext.mRootContainer;
  }

  @Override
  public final int getTkContainerId() {
    return R.id.ksad_js_task;
  }

  /**
   * Reverses onBind and clears the shared PlayerStateManager so state from this ad does not reach
   * the next one.
   */
  @Override
  public final void onUnbind() {
    super.onUnbind();
    if (presenterContext.playModule != null) {
      presenterContext.playModule.removeMediaPlayListener(mediaProgressListener);
    }
    presenterContext.removePlayCardResumeInterceptor(playCardResumeInterceptor);
    presenterContext.pageLifecycleListeners.remove(pageLifecycleListener);
    if (this.actionDialog != null) {
      this.actionDialog.release();
      this.actionDialog = null;
    }
    rootView.setVisibility(View.GONE);
    PlayerStateManager.getInstance().clear();
    playCardShown = false;
    pageVisible = false;
    pendingResume = false;
  }

  @Override
  public final void onTkLoadFailed(TKRenderFailReason reason) {
    Log2.debug(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 144), IiILlLi1liL.IiILlLi1liL(new byte[]{}, 106));
    // Hides the container on render failure so no empty card covers the video.
    rootView.setVisibility(View.GONE);
  }

  @Override
  public final void onRegisterJsHandlers(TkBridge bridge, JsBridgeContext bridgeContext) {
    // A new handler per registration replaces the previous reference used for state pushes.
    jsBridgeHandler = createJsHandler();
    bridge.registerJsHandler(jsBridgeHandler);
  }

  /**
   * These bridge callbacks are accepted and ignored by this presenter.
   */
  @Override
  public final void setJsHandlerCallback(JsHandlerCallback jsHandlerCallback) {

  }

  @Override
  public final void setMuteHandler(MuteHandler muteHandler) {

  }

  @Override
  public final void setToggleHandler(ToggleHandler toggleHandler) {

  }

  @Override
  public final void onTkSoundState(TkSoundState tkSoundState) {

  }

  @Override
  public final void onResultParams(ResultParams resultParams) {

  }

  /**
   * State is recorded only when play-card state is enabled for the ad; the stored card type is the
   * cardWidth value that onWebClose later compares against 1.
   */
  @Override
  public final void onCardUpdate(@Nullable CardResponse cardResponse) {
    presenterContext.rewardListener.onPlayCardShow();
    Log2.debug(fRco.IiILlLi1liL(new byte[]{}, 195),
        fRco.IiILlLi1liL(new byte[]{}, 204) + cardResponse.cardWidth);
    if (AdInfoHelper.isPlayCardStateEnabled(mAdInfo)) {
      PlayerStateManager.getInstance().setCardType(cardResponse.cardWidth);
      // A value of -1 clears waiting-return and resets the stage to 0; otherwise, with launch
      // stages enabled, stage 2 becomes 3 and any other stage becomes 1, and without them
      // waiting-return is set for the resume path.
      if (cardResponse.cardWidth == -1) {
        PlayerStateManager.getInstance().setWaitingReturn(false);
        PlayerStateManager.getInstance().setLaunchStage(0);
      } else {
        if (AdInfoHelper.isLaunchStageEnabled(mAdInfo)) {
          if (PlayerStateManager.getInstance().getLaunchStage() != 2) {
            PlayerStateManager.getInstance().setLaunchStage(1);
          } else {
            PlayerStateManager.getInstance().setLaunchStage(3);
          }
        } else {
          PlayerStateManager.getInstance().setWaitingReturn(true);
        }
      }
    }
  }

  @Override
  public final void onGetContainerLimit(ContainerLimitHandler.ContainerLimit containerLimit) {
    // Converts pixels to density units rounded to nearest; 1080 px at density 2.75 gives 392.7 +
    // 0.5, truncated to 393.
    float aD = ViewUtils.getDensity(getContext());
    containerLimit.width = (int) ((SystemUtils.getScreenWidth(getContext()) / aD) + 0.5f);
    containerLimit.height = (int) ((SystemUtils.getScreenHeight(getContext()) / aD) + 0.5f);
  }

  @Override
  public final void onWebClose(WebCloseStatus webCloseStatus) {
    // A null status counts as no interaction.
    presenterContext.interactSuccess = webCloseStatus != null && webCloseStatus.interactSuccess;
    int playCardType = PlayerStateManager.getInstance().getCardType();
    boolean taskDispatchPlayable = false;
    if (presenterContext.playModule != null) {
      if (presenterContext.interactSuccess) {
        presenterContext.playModule.onInteractSuccess();
        // With interaction on card type 1 the reward path pauses playback, so the flag stops the
        // resume below.
        if (playCardType == 1) {
          dispatchRewardVerify();
          taskDispatchPlayable = true;
        }
      }
      // Resumes only if the card was shown, the page is in the foreground and no reward
      // verification was dispatched.
      if (pageVisible && !pendingResume && !taskDispatchPlayable) {
        // 恢复播放场景判断
        presenterContext.playModule.resume();
      }
    }
    // 统一隐藏整个卡片容器
    rootView.setVisibility(View.GONE);
  }

  @Override
  public final void onAdTemplateUpdate(AdTemplate adTemplate) {

  }
}
