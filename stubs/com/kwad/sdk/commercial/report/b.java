// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public int status;
    public String url;
    public String atf;
    public String downloadId;
    public String atg;
    public String ath;
    public long ati;
    public long downloadTime;
    public long atj;
    public int atk;
    public int atl;
}
