// Stands in for the Kuaishou commercial logger (not part of this source): the group a log record belongs to.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogGroup {
    GROUP_APP_USE_INFO
}
