// Stand-in for the Kuaishou ad SDK (not part of this source): the app download data a web card reads.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonModel;

public final class AppDownloadHandler {
    public static class AppDownloadInfo extends JsonModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int installType;
        public String md5;
        public String url;
        public String deepLink;
        public String icon;
        public String description;
        public String appId;
        public String developerName;
        public boolean showPermission;
        public boolean showPrivacy;
        public boolean showVersion;
    }
}
