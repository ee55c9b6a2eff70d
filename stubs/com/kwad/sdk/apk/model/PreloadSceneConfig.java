// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.apk.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class PreloadSceneConfig extends BaseJsonModel {
    public String sceneId;
    public List<ApkInfo> apkInfos = new ArrayList<>();
}
