// Stands in for the Kuaishou commercial logger (not part of this source): a log group under its shrunk name.
package com.kwai.adclient.kscommerciallogger.model;

public final class a {
    public static final String bbG = "sdk_version";
}
