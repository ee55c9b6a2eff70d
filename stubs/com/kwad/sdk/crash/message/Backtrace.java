// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class Backtrace extends BaseJsonModel {
    public int mFrame;
    public List<BackTraceElement> mBacktraces = new ArrayList<>();
}
