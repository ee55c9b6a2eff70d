// Stands in for the Kuaishou ad SDK (not part of this source): an action report of a page (a JSON model).
package com.kwad.sdk.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ReportEvent extends BaseJsonModel {
    public String pageName;
}
