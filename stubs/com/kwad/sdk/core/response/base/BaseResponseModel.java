// Stands in for the Kuaishou ad SDK (not part of this source): the base of its response models, JSON models.
package com.kwad.sdk.core.response.base;

public class BaseResponseModel extends BaseJsonModel {
}
