// Stands in for the Kuaishou ad SDK (not part of this source): an ad answer: its status and its ad templates.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResultData extends BaseResultData {
    private List<AdTemplate> adTemplateList = new ArrayList<>();
    public AdGlobalConfigInfo adGlobalConfigInfo;
    public SceneImpl mAdScene;
    public String adSource;

    public AdResultData() {
    }

    // An answer holding some of another answer's ads, under the given scene.
    public AdResultData(AdResultData base, SceneImpl scene, List<AdTemplate> templates) {
        if (base != null) {
            result = base.result;
            errorMsg = base.errorMsg;
            llsid = base.llsid;
            adGlobalConfigInfo = base.adGlobalConfigInfo;
        }
        mAdScene = scene;
        setAdTemplateList(new ArrayList<>(templates));
    }

    public SceneImpl getDefaultAdScene() {
        return mAdScene;
    }

    public long getPosId() {
        return mAdScene == null ? 0 : mAdScene.posId;
    }

    public String getResponseJson() {
        return toJson().toString();
    }

    public void setAdSource(String source) {
        adSource = source;
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) {
        AdResultData data = new AdResultData();
        data.mAdScene = scene;
        try {
            data.parseJson(new JSONObject(json));
        } catch (Exception e) {
            data.result = -1;
        }
        return data;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> list) {
        adTemplateList = list == null ? new ArrayList<>() : list;
    }

    // The answer's ads, as the SDK hands them on.
    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        adGlobalConfigInfo = new AdGlobalConfigInfo();
        adGlobalConfigInfo.parseJson(json.optJSONObject("adGlobalConfigInfo"));
        adTemplateList = new ArrayList<>();
        JSONArray array = json.optJSONArray("impAdInfo");
        for (int i = 0; array != null && i < array.length(); i++) {
            AdTemplate template = new AdTemplate();
            template.parseJson(array.optJSONObject(i));
            template.llsid = llsid;
            template.mAdScene = mAdScene;
            adTemplateList.add(template);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        JSONArray array = new JSONArray();
        for (AdTemplate template : adTemplateList) {
            array.put(template.toJson());
        }
        try {
            json.put("impAdInfo", array);
            if (adGlobalConfigInfo != null) {
                json.put("adGlobalConfigInfo", adGlobalConfigInfo.toJson());
            }
        } catch (Exception e) {
            // the templates always fit
        }
        return json;
    }
}
