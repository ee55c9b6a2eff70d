package com.kwad.components.core.page.webpage2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardVerifyListener;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// J37/J38: a reward ad's landing page shows its open-time tip, and when the time is up hides the clock and
// grants the reward.
@RunWith(RobolectricTestRunner.class)
public class RewardTipPresenterTest {
    @Test
    public void tipShowsThenGrantsTheRewardWhenTimeIsUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        LinearLayout tip = new LinearLayout(activity);
        tip.setId(R.id.ksad_reward_land_page_open_tip);
        tip.setVisibility(View.GONE);
        root.addView(tip);
        int[] ids = {R.id.ksad_reward_land_page_open_desc, R.id.ksad_reward_land_page_open_minute,
                R.id.ksad_reward_land_page_open_colon, R.id.ksad_reward_land_page_open_second};
        for (int id : ids) {
            TextView text = new TextView(activity);
            text.setId(id);
            root.addView(text);
        }
        final int[] rewards = {0};
        ComponentsManager.register(RewardVerifyListener.class, (RewardVerifyListener) () -> rewards[0]++);
        PageContext page = new PageContext();
        page.mAdTemplate = new AdTemplate();
        RewardTipPresenter presenter = new RewardTipPresenter();
        presenter.create(root);

        presenter.bind(page);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ksad_reward_land_page_open_second).getVisibility());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, root.findViewById(R.id.ksad_reward_land_page_open_second).getVisibility());
        assertEquals(1, rewards[0]);
    }
}
