package com.kwad.sdk.activity;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.binding.MaterialSampleEntry;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MonitorRuleManagerTest {
    // A log line holding all of a rule's keywords counts as a hit of that rule; one missing a keyword does not.
    @Test
    public void countsKeywordHits() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        MaterialSampleEntry rule = new MaterialSampleEntry();
        rule.ruleId = 7;
        rule.keywords = Arrays.asList("ClassLoader", "dex");
        MaterialStatInfo info = new MaterialStatInfo();
        info.sampleEntries = Collections.singletonList(rule);
        MonitorRuleManager manager = MonitorRuleManager.getInstance();
        manager.updateRules(info);

        for (String line : new String[]{"ClassLoader failed on dex", "ClassLoader failed", "dex ClassLoader again"}) {
            manager.handleKeyword(line);
            Thread.sleep(300); // runs on the SDK's pool
        }

        // the store and key prefixes are hidden strings, "" in this build; counting starts from -1
        assertEquals(1, PrefsStore.getInt("", "7", -1));
    }

    // clearing wipes the stats kept under each rule's id, not under its place in the list
    @Test
    public void clearAllClearsByRuleId() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        MaterialSampleEntry rule = new MaterialSampleEntry();
        rule.ruleId = 9;
        MaterialStatInfo info = new MaterialStatInfo();
        info.sampleEntries = Collections.singletonList(rule);
        MonitorRuleManager manager = MonitorRuleManager.getInstance();
        manager.updateRules(info);
        MonitorRuleManager.incrementStackCount(9);
        MonitorRuleManager.incrementStackCount(9);

        manager.clearAll();

        // every stat of a rule sits under "" + id here (hidden prefixes); the last one cleared is a long
        assertEquals(0L, RuntimeEnvironment.getApplication().getSharedPreferences("", 0).getAll().get("9"));
    }
}
