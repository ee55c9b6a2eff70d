// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public int status;
    public String url;
    public String atf;
    public String atm;
    public String atK;
    public String atL;
    public String atM;
}
