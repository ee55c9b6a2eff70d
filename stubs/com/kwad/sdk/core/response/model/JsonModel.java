// Stands in for the Kuaishou ad SDK (not part of this source): its JSON model base under another name.
package com.kwad.sdk.core.response.model;

public class JsonModel extends com.kwad.sdk.core.response.base.BaseJsonModel {
}
