// Stands in for the Kuaishou ad SDK (not part of this source): the config of its server domains (a JSON model).
package com.kwad.sdk.core.network.idc.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class IdcConfig extends BaseJsonModel {
}
