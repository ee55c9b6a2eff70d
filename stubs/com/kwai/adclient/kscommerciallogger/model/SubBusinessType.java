// Stands in for the Kuaishou commercial logger (not part of this source): the sub-business of a log record.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
