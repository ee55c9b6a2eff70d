// Stand-in for the Kuaishou ad SDK (not part of this source): a row of the ad cache database.
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface DbRecord {
    ContentValues toContentValues();
}
