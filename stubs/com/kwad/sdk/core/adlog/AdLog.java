// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLog {
    public static class AdLogResult extends BaseJsonModel {
        public int code;
        public String msg;
    }
}
