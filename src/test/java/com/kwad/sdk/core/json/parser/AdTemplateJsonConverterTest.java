package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The keys are hidden strings ("" here), so each response puts every level under the key "".
@RunWith(RobolectricTestRunner.class)
public class AdTemplateJsonConverterTest {

    @Test
    public void responseParsesIntoTemplateInfoAndBaseInfoThatTheHelperReads() throws Exception {
        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject("{\"\":[{\"\":{\"\":42}}]}"));

        assertEquals(1, template.adInfoList.size());
        AdInfo info = template.adInfoList.get(0);
        assertEquals(42L, AdInfoHelper.getCreativeId(info));
    }

    @Test
    public void matrixTagsAreWrittenBackSoThatTheyReadAgain() throws Exception {
        AdMatrixInfo matrix = new AdMatrixInfo();
        matrix.parseJson(new JSONObject("{\"\":[{\"\":3},{}]}"));
        assertEquals(2, matrix.tag.size());
        assertEquals(3, matrix.tag.get(0).styleId);

        JSONObject written = matrix.toJson();
        assertEquals(0, written.getJSONArray("").getJSONObject(1).length());
        AdMatrixInfo again = new AdMatrixInfo();
        again.parseJson(written);
        assertEquals(3, again.tag.get(0).styleId);
        assertEquals("3", again.tag.get(0).type);
    }

    @Test
    public void matrixAndStyleInfoInsideTheAdAreReadAndStyleIsWrittenBack() throws Exception {
        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject("{\"\":[{\"\":{\"\":[{\"\":3}]}}]}"));
        AdInfo info = template.adInfoList.get(0);
        assertEquals(3, info.adMatrixInfo.tag.get(0).styleId);
        AdStyleInfo style = info.adStyleInfo;
        assertEquals("[{\"\":3}]", style.playableExtraData);

        AdStyleInfo again = new AdStyleInfo();
        again.parseJson(style.toJson());
        assertEquals(style.playableExtraData, again.playableExtraData);
    }

    @Test
    public void jsonNullStringsBecomeEmptyAndNoListMeansNoAds() throws Exception {
        AdTemplate template = new AdTemplate();
        template.parseJson(new JSONObject("{\"\":null}"));

        assertEquals("", template.mOriginJString);
        assertTrue(template.adInfoList.isEmpty());
    }
}
