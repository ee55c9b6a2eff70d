// Stands in for the Kuaishou ad SDK (not part of this source): the component that tells which of some apps are
// installed (installed ones first, then the others).
package com.kwad.sdk.components;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;

public interface AppListComponent {
    JSONArray[] queryAppList(Context context, List<String> packageNames);
}
