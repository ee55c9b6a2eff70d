// Stands in for the Kuaishou ad SDK (not part of this source): the install reminder's show records; the
// stand-in keeps none.
package com.kwad.sdk.install.reminder.record;

public class RecordStore {
    public static int getCount() {
        return 0;
    }
}
