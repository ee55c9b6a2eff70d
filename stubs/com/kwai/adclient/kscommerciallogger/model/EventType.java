// Stands in for the Kuaishou commercial logger (not part of this source): when a log record is sent.
package com.kwai.adclient.kscommerciallogger.model;

public enum EventType {
    REALTIME
}
