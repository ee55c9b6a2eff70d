// Stands in for the Kuaishou ad SDK (not part of this source): the config of its install reminders.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class InstallActivateReminderConfigItem extends JsonItem {
    public InstallActivateReminderConfigItem() {
        super("installActivateReminderConfig");
    }

    public static class InstallActivateReminderConfig extends BaseJsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
