// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwai.adclient.kscommerciallogger.model;

public class SubBusinessType {
}
