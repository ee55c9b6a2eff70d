// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ThirdUserInfo extends BaseJsonModel {
    public String thirdUserId;
    public String thirdUserName;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
