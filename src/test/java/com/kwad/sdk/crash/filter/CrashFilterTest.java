package com.kwad.sdk.crash.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.crash.CrashConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J39: the crash filter claims a crash for the SDK when a trace of it or its causes names an included class and
// no excluded one.
@RunWith(RobolectricTestRunner.class)
public class CrashFilterTest {
    @Before
    public void setUp() {
        CrashConfig.getInstance().includes = new String[]{"com.kwad."};
        CrashConfig.getInstance().excludes = new String[]{"com.kwad.host."};
    }

    @After
    public void tearDown() {
        CrashConfig.getInstance().includes = new String[0];
        CrashConfig.getInstance().excludes = new String[0];
    }

    private static Throwable thrownAt(String className, Throwable cause) {
        Throwable th = new RuntimeException("boom", cause);
        th.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, "run", "X.java", 1)});
        return th;
    }

    @Test
    public void sdkTraceInTheCauseChainIsClaimedUnlessExcluded() {
        assertTrue(CrashFilter.isFilteredCrash(thrownAt("app.Main", thrownAt("com.kwad.sdk.Player", null))));
        assertFalse(CrashFilter.isFilteredCrash(thrownAt("app.Main", thrownAt("app.Other", null))));
        Throwable both = new RuntimeException();
        both.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.kwad.sdk.Player", "a", "P.java", 1),
                new StackTraceElement("com.kwad.host.Bridge", "b", "B.java", 2)});
        assertFalse(CrashFilter.isFilteredCrash(both));
    }

    @Test
    public void crashTextFollowsTheSameRule() {
        assertTrue(CrashFilter.isFilteredString("at com.kwad.sdk.Player.run"));
        assertFalse(CrashFilter.isFilteredString("at com.kwad.host.Bridge.run com.kwad.sdk.Player"));
        assertFalse(CrashFilter.isFilteredString(""));
    }
}
