// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.binding;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public String aUk;
    public String aUl;
    public boolean aUm;
    public String aUn;
    public b.b_2 aUo = new b.b_2();
    public b aUp;

    public static class b_2 extends BaseJsonModel {
    }
}
