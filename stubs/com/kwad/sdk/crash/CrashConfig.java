// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class CrashConfig extends BaseJsonModel {
    public double ratio;
    public List<String> adBlackList = new ArrayList<>();
    public List<String> stackList = new ArrayList<>();
    public List<String> logList = new ArrayList<>();
    // The crash handler's filter: traces naming one of the includes (and none of the excludes) are the SDK's.
    public String[] includes = new String[0];
    public String[] excludes = new String[0];
    private static final CrashConfig INSTANCE = new CrashConfig();

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIncludes() {
        return includes;
    }

    public String[] getExcludes() {
        return excludes;
    }
}
