package app.feature.main.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.content.core.tab.fragment.FragmentFactoryHolder;
import app.content.core.tab.fragment.FragmentLoader;
import app.core.sdk.base.data.session.SessionRepository;
import app.feature.config.data.remote.response.ApiResponse;
import app.sdk.remote.binding.config.model.TabConfig;
import binding.model.AppConfig;
import com.google.gson.Gson;

/** J5: a footer tab from remote config gets its page through FragmentLoader from the host's fragment factory. */
@RunWith(RobolectricTestRunner.class)
public class TabHelperTest {
    @Test
    public void aRemoteTabLoadsItsPageFromTheFactory() {
        TabConfig.TabInfo tab = new TabConfig.TabInfo(); // its type is the hidden (empty) loader type
        tab.setSdkCode("feed");
        AppConfig config = new AppConfig();
        config.setFooter(new TabConfig());
        config.getFooter().setFirstTab(tab);
        MutableLiveData<ApiResponse<AppConfig>> token =
                ReflectionHelpers.getField(SessionRepository.getInstance(), "tokenMutable");
        token.setValue(ApiResponse.factory.newResponse(ApiResponse.SUCCESS_CODE, null, config));
        Fragment page = new Fragment();
        List<Integer> asked = new ArrayList<>();
        FragmentFactoryHolder.INSTANCE.setFactory((kind, params) -> { asked.add(kind); return page; });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabConfig.TabInfo found = TabHelper.INSTANCE.findTabByType("");
        assertSame(tab, found);
        assertSame(page, TabHelper.INSTANCE.loadFragment(activity, found, true).blockingFirst());
        assertEquals(List.of(1), asked); // not a root page
        FragmentFactoryHolder.INSTANCE.setFactory(null);
    }

    @Test
    public void aTabWithoutATypeLoadsItsPageBySdkCode() {
        TabConfig.TabInfo tab = new Gson().fromJson("{\"type\":null,\"sdkCode\":\"feed\"}", TabConfig.TabInfo.class);
        Fragment page = new Fragment();
        FragmentFactoryHolder.INSTANCE.setFactory((kind, params) -> page);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertSame(page, new FragmentLoader(tab, activity, true, false, false, false).loadFragment().blockingFirst());
        FragmentFactoryHolder.INSTANCE.setFactory(null);
    }
}
