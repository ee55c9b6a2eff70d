/*
 * Sends filter-stage events for an ad through CommercialDispatcher. Each public entry builds a
 * FilterEventInfo with a status number from 1 to 4 and fills it from the AdTemplate. Stages 1, 2
 * and 4 go through reportDirect as non-error reports with sample rate 0.001, while stage 3 goes as
 * an error report with rate 1.0. Both paths first drop the event when its detail contains a
 * keyword from the filter config. reportAdInfo skips that check and sends an AdInfoBuilder payload
 * at rate 1.0. Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so callers never see a failure.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.adinfo.AdInfoBuilder;
import com.kwad.sdk.core.ConfigFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protect.strings.codec.runtime.impl.ByteStringDecoder;

import java.util.List;

public final class FilteredReporter {
    /**
     * Shared by all calls and written only by loadConfig, with no synchronization; it stays null
     * until the config service first returns non-empty JSON.
     */
    private static FilterConfig cachedConfig;

    public static void reportStageOne(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, FilterEventInfo.create().setStatus(1).setType(type).setDetail(detail).fillTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageTwo(final AdTemplate adTemplate, int type, String detail, int primaryCode, int secondaryCode) {
        try {
            reportDirect(adTemplate, FilterEventInfo.create().setStatus(2).setType(type).setDetail(detail).setSecondaryCode(secondaryCode).setPrimaryCode(primaryCode).fillTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageThree(final AdTemplate adTemplate, int type, String detail, String primaryMsg, int primaryCode, String secondaryMsg, int secondaryCode) {
        try {
            // Only stage 3 passes isError as true, which gives it the error category and sample
            // rate 1.0 instead of 0.001.
            sendReport(adTemplate, true, FilterEventInfo.create().setStatus(3).setType(type).setDetail(detail).setPrimaryMsg(primaryMsg).setPrimaryCode(primaryCode).setSecondaryMsg(secondaryMsg).setSecondaryCode(secondaryCode).fillTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageFour(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, FilterEventInfo.create().setStatus(4).setType(type).setDetail(detail).fillTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAdInfo(final AdTemplate adTemplate, String action, String source, String detail, String extra) {
        try {
            // No keyword check runs here, so ad-info events are dispatched whatever their detail
            // holds.
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 65)).setSampleRate(1.0d).setParams(CommercialParamsBuilder.fromTemplate(adTemplate)).setTags(ByteStringDecoder.decode(new byte[]{}, 232), ByteStringDecoder.decode(new byte[]{}, 85)).setInfo(AdInfoBuilder.create().setAction(action).setSource(source).setDetail(detail).setExtra(extra).fillTemplate(adTemplate)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void reportDirect(final AdTemplate adTemplate, final FilterEventInfo eventInfo) {
        sendReport(adTemplate, false, eventInfo);
    }

    private static void sendReport(final AdTemplate adTemplate, boolean isError, final FilterEventInfo eventInfo) {
        // A blocked detail means nothing is dispatched. For example, detail "load:net" with the
        // keyword "net" is dropped, while a null or empty detail is never blocked.
        if (isBlocked(eventInfo.detail)) {
            return;
        }
        // isError selects both the category string and the sample rate (true gives 1.0, false
        // gives 0.001). The tag pair is the same for both.
        CommercialDispatcher.dispatch(CommercialRequestBuilder.create().setCategory(isError ? StringDecoder.decode(new byte[]{}, 115) : ByteStringDecoder.decode(new byte[]{}, 175)).setSampleRate(isError ? 1.0d : 0.001d).setParams(CommercialParamsBuilder.fromTemplate(adTemplate)).setTags(ByteStringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 73)).setInfo(eventInfo));
    }

    // True when the content contains any keyword from the configured block list.
    private static boolean isBlocked(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        FilterConfig filterConfig = loadConfig();
        if (filterConfig == null) {
            return false;
        }
        List<String> keywords = filterConfig.blockedKeywords;
        if (keywords == null) {
            return false;
        }
        for (String keyword : keywords) {
            // Empty keywords are skipped because content.contains("") is true for any content and
            // would block every event.
            if (!TextUtils.isEmpty(keyword) && content.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    // Re-parses the config on every call; keeps the last parsed value when the service returns none.
    private static FilterConfig loadConfig() {
        // The JSON is fetched and parsed again on every isBlocked call that has a non-empty
        // detail.
        String json = ServiceProvider.get(ConfigService.class).getFilterConfigJson();
        if (!TextUtils.isEmpty(json)) {
            // The factory supplies the empty FilterConfig that the parser fills.
            cachedConfig = JsonUtils.parse(json, new ConfigFactory<FilterConfig>() {
                @Override
                public final JsonModel newInstance() {
                    return createConfig();
                }

                private static FilterConfig createConfig() {
                    return new FilterConfig();
                }
            });
        }
        return cachedConfig;
    }

    /**
     * blockedKeywords may be null or hold null or empty entries, and isBlocked tolerates each of
     * these cases.
     */
    @KsJson
    public static class FilterConfig extends BaseResponseModel {
        public List<String> blockedKeywords;
    }
}
