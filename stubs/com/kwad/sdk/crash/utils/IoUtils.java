// Stands in for the Kuaishou ad SDK (not part of this source): closes what may fail to close.
package com.kwad.sdk.crash.utils;

import android.database.Cursor;

import java.io.Closeable;
import java.net.HttpURLConnection;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                // nothing to do
            }
        }
    }
}
