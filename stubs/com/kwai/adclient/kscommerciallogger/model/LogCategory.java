// Stands in for the Kuaishou commercial logger (not part of this source): the category of a log record.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogCategory {
    SDK_EVENT
}
