// Stands in for the Kuaishou commercial logger (not part of this source): the business a log record is about.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    OTHER, AD_INTERSTITIAL
}
