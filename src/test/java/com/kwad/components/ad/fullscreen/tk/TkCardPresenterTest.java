package com.kwad.components.ad.fullscreen.tk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.mvp.BindingContext;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// J37: a full-screen ad with a TK template gets the TK card: it shows, hides while the playable page is up, and
// when the TK engine fails to render (it is not present here) it goes and the page falls back to its native views.
@RunWith(RobolectricTestRunner.class)
public class TkCardPresenterTest {
    @After
    public void tearDown() {
        SdkConfigs.coreFeature.setValue(false);
    }

    @Test
    public void cardShowsHidesForThePlayableAndGoesWhenTheRenderFails() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ServiceProvider.init(activity.getApplication());
        SdkConfigHelper.init(activity.getApplication());
        ConfigManager.applyJson(new JSONObject("{\"coreFeature\":true}"));
        FrameLayout root = new FrameLayout(activity);
        FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_full_card);
        root.addView(card);
        FrameLayout playLayout = new FrameLayout(activity);
        playLayout.setId(R.id.ksad_reward_play_layout);
        playLayout.setVisibility(View.GONE);
        root.addView(playLayout);
        // the landing-page tip of the page's default views
        LinearLayout landTip = new LinearLayout(activity);
        landTip.setId(R.id.ksad_reward_land_page_open_tip);
        root.addView(landTip);
        for (int id : new int[]{R.id.ksad_reward_land_page_open_desc, R.id.ksad_reward_land_page_open_minute,
                R.id.ksad_reward_land_page_open_colon, R.id.ksad_reward_land_page_open_second}) {
            TextView text = new TextView(activity);
            text.setId(id);
            root.addView(text);
        }
        AdTemplate ad = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adMatrixInfo.adDataV2.neoTKInfo.templateId = "tk-full";
        info.adMatrixInfo.adDataV2.neoTKInfo.renderType = 1;
        ad.adInfoList.add(info);
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = activity;
        page.mAdTemplate = ad;
        FullscreenPresenter presenter = new FullscreenPresenter(new BindingContext(), root, new FullscreenHost(ad), page);
        presenter.create(root);
        presenter.bind(page);
        assertTrue(page.tkCardEnabled);

        RewardManager.getInstance().notifySourceClosed(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        assertEquals(View.INVISIBLE, card.getVisibility());
        RewardManager.getInstance().closePlayable();
        assertEquals(View.VISIBLE, card.getVisibility());

        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(page.tkCardEnabled);
        assertEquals(View.VISIBLE, playLayout.getVisibility());
        presenter.unbind();
    }
}
