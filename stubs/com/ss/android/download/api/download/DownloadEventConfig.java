// Stand-in for the Pangle (CSJ) SDK's download API: the labels of the events an app ad's download reports.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getRefer();

    void setRefer(String refer);

    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    Object getExtraEventObject();

    int getDownloadScene();

    void setDownloadScene(int scene);

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    JSONObject getExtraJson();

    JSONObject getParamsJson();
}
