// Stands in for the Kuaishou ad SDK (not part of this source): the activity-tracking config, with the fields its callers read.
package com.kwad.sdk.activity;

import java.util.List;

public class d {
    public List<a> aTW;

    // One tracked activity: its class name, and the field whose class is counted for subclasses.
    public static class a {
        public String aTY;
        public String aTZ;
    }
}
