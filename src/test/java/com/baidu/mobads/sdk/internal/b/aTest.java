package com.baidu.mobads.sdk.internal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J41: the Baidu event listener answers a resource event with the drawable its key names, written back into the
 * event; an unknown event type gets none. Event types, keys and names are hidden strings ("" here), so "" names the
 * first drawable the listener knows.
 */
@RunWith(RobolectricTestRunner.class)
public class aTest {

    private static Map<String, Object> run(String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("", "");
        new a().run(new IOAdEvent() {
            public String getType() {
                return type;
            }

            public Map<String, Object> getData() {
                return data;
            }
        });
        return data;
    }

    @Test
    public void resourceEventGetsItsDrawableAndAnUnknownTypeGetsNone() {
        Integer id = (Integer) run("").get("");
        assertEquals(Integer.valueOf(R.drawable.bd_bg_blur_white), id);
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(id));

        assertNull(run("other").get(""));
    }
}
