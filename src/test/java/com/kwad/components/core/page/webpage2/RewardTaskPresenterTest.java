package com.kwad.components.core.page.webpage2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// J37/J38: a reward ad's landing page shows its task bar, counts the task's seconds down and hides the bar when
// the task is done.
@RunWith(RobolectricTestRunner.class)
public class RewardTaskPresenterTest {
    @Test
    public void taskBarCountsDownAndHidesWhenDone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        View bar = new FrameLayout(activity);
        bar.setId(R.id.ksad_web_reward_task_layout);
        bar.setVisibility(View.GONE);
        TextView text = new TextView(activity);
        text.setId(R.id.ksad_web_reward_task_text);
        root.addView(bar);
        root.addView(text);
        PageContext page = new PageContext();
        page.mAdTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime = 3;
        page.mAdTemplate.adInfoList.add(info);
        RewardTaskPresenter presenter = new RewardTaskPresenter();
        presenter.create(root);

        presenter.bind(page);
        assertEquals(View.VISIBLE, bar.getVisibility());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());

        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
