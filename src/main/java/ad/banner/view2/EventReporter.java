/*
 * Collects ad events into a shared in-memory queue and turns them into report maps sent two ways.
 * recordEvent runs on a new thread. It derives a host with extractHost and a payload with
 * extractPayload, which downloads the URL, then builds a key/value map and a ReportRecord and
 * appends the record to pendingRecords. It sends the map only when isReportingEnabled reads 1 from
 * stored config and a ReportSender is registered. flushRecords later walks pendingRecords on a
 * delayed task, reports every record whose ad id matches the given item, and trims the queue once
 * it passes 500 entries.
 */
package ad.banner.view2;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import app.config.settings.ConfigStore;

import ad.bridge.AdItem;
import ads.express.util.ReportRecord;
import app.ads.sdk.SdkManager;
import app.callback2.ReportSender;
import app.codec.StringCipher;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.net.http.HttpClientManager;
import app.util3.LogHelper;
import app.util3.UiThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Each non-empty URL's host is stored as both key and value, so the map acts as a set of
     * hosts. It is synchronized because recordEvent writes it from its own threads.
     */
    public static Map<String, String> seenKeys = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Shared queue written by recordEvent threads and read, reported and trimmed by flushRecords.
     * Reporting a record does not remove it; only the over-500 trim shrinks the queue.
     */
    private static List<ReportRecord> pendingRecords = Collections.synchronizedList(new ArrayList<ReportRecord>());

    public static String extractPayload(String url) {
        // Downloads the whole response as text and blocks until it arrives, which is why
        // recordEvent calls this only from a background thread.
        String result = HttpClientManager.getInstance().getText(url).toString();
        String payload = "";
        try {
            // Narrows the text in three steps: from the first marker onward, then up to the second
            // marker, then past the third marker plus one character. A missing first or second
            // marker makes indexOf return -1 and substring throw, which the catch turns into an
            // empty payload. A missing third marker gives -1 + 1 = 0 and keeps the whole middle
            // slice.
            String start = result.substring(result.indexOf(StringCipher.decodeString(new byte[]{}, 51)));
            String middle = start.substring(0, start.indexOf(StringDecoder.decode(new byte[]{}, 156)));
            payload = middle.substring(middle.indexOf(StringDecoder.decode(new byte[]{}, 222)) + 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return payload;

    }


    public static List getPendingRecords() {
        return pendingRecords;
    }

    public static void flushRecords(final AdItem item) {
        // Runs 100 ms later through UiThread.postDelayed2. Any exception inside is printed and
        // swallowed, so a failure stops the rest of that pass without reaching the caller.
        UiThread.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> recordMap = new HashMap<>();
                    // Each matching record overwrites the same six keys in the one reused
                    // recordMap and triggers its own report. The non-match log therefore shows the
                    // last matched values, or an empty map if nothing has matched yet.
                    for (int i = 0; i < getPendingRecords().size(); i++) {
                        if (null != getPendingRecords().get(i)
                                && item.getAdId() == ((ReportRecord) getPendingRecords().get(i)).getAdId()) {
                            recordMap.put(StringDecoder.decode(new byte[]{}, 154), ((ReportRecord) getPendingRecords().get(i)).getAction());
                            recordMap.put(StringCipher.decodeString(new byte[]{}, 7), ((ReportRecord) getPendingRecords().get(i)).getTimestamp());
                            recordMap.put(StringDecoder.decode(new byte[]{}, 89), ((ReportRecord) getPendingRecords().get(i)).getSource());
                            recordMap.put(StringCipher.decodeString(new byte[]{}, 182), ((ReportRecord) getPendingRecords().get(i)).getDevice());
                            recordMap.put(StringDecoder.decode(new byte[]{}, 19), ((ReportRecord) getPendingRecords().get(i)).getNetwork());
                            recordMap.put(StringCipher.decodeString(new byte[]{}, 57), ((ReportRecord) getPendingRecords().get(i)).getPlacement());

                            LogHelper.debugPlain(StringCipher.decodeString(new byte[]{}, 224), StringCipher.decodeString(new byte[]{}, 60) + recordMap);

                            app.util3.EventReporter.report(SdkManager.instance().getApplication(), StringCipher.decodeString(new byte[]{}, 84), recordMap);
                        } else {
                            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 153) + recordMap);
                        }
                    }

                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 149) + getPendingRecords().size());
                    // Trim the queue once it holds more than 500 records
                    if (getPendingRecords().size() > 500) {
                        // remove(i) shifts the list left while both i and the size bound change,
                        // so indices 0, 1, 2 and so on of the shrinking list are removed and every
                        // second record near the front is dropped. With 501 records the loop ends
                        // at i = 125 (376 / 3 = 125) after 125 removals, leaving 376.
                        for (int i = 0; i < getPendingRecords().size() / 3; i++) {
                            getPendingRecords().remove(i);
                        }
                        LogHelper.debugPlain(StringCipher.decodeString(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 69) + getPendingRecords().size());
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 100L);
    }


    public static void recordEvent(final AdItem item, final String url, final String extra) {

        // All work, including the network fetch in extractPayload, runs on a new thread per call.
        // The record therefore appears in pendingRecords only some time after this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> reportJsonObj = new HashMap<>();
                ReportRecord recordObj = new ReportRecord();
                // With a URL, host and payload come from it and the host is added to seenKeys.
                // Without one, both become empty strings and seenKeys is untouched. In both
                // branches the map takes its slot from item.getCode(), while the record uses
                // item.getSlotId().
                if (!TextUtils.isEmpty(url)) {

                    String host = extractHost(url);
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 40), host);

                    String payload = extractPayload(url);
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 143), payload);

                    String mType = item.getType();
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 146), mType);

                    String channel = StringCipher.decodeString(new byte[]{}, 135);
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 204), channel);

                    String slotId = item.getCode();
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 174), slotId);

                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 18), extra);

                    recordObj.setHost(host);
                    // Calls extractPayload again instead of reusing payload, so the URL is
                    // downloaded a second time and the record can hold different text than the
                    // map.
                    recordObj.setPayload(extractPayload(url));
                    recordObj.setType(item.getType());
                    recordObj.setChannel(StringDecoder.decode(new byte[]{}, 87));
                    recordObj.setSlotId(item.getSlotId());
                    recordObj.setExtra(extra);
                    recordObj.setAdId(item.getAdId());

                    if (!seenKeys.containsKey(host)) {
                        seenKeys.put(host, host);
                    }

                } else {
                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 99), "");
                    reportJsonObj.put(StringDecoder.decode(new byte[]{}, 20), "");
                    String mType = item.getType();
                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 5), mType);
                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 230));
                    String slotId = item.getCode();
                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 75), slotId);
                    reportJsonObj.put(StringCipher.decodeString(new byte[]{}, 178), extra);
                    recordObj.setHost("");
                    recordObj.setPayload("");
                    recordObj.setType(item.getType());
                    recordObj.setChannel(StringDecoder.decode(new byte[]{}, 235));
                    recordObj.setSlotId(item.getSlotId());
                    recordObj.setExtra(extra);
                    recordObj.setAdId(item.getAdId());

                }
                // The record is queued in both branches whether or not sending is enabled, so
                // flushRecords still sees it.
                getPendingRecords().add(recordObj);
                // Sending needs both the config switch and a non-null ReportSenderHolder.sender.
                // Otherwise the map is simply not sent.
                if (isReportingEnabled()) {
                    ReportSender sender = ReportSenderHolder.sender;
                    if (sender != null) {
                        sender.send(SdkManager.instance().getApplication(), StringDecoder.decode(new byte[]{}, 6), reportJsonObj);
                    }
                }
            }
        }).start();

    }

    public static String extractHost(String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            LogHelper.debugPlain(StringCipher.decodeString(new byte[]{}, 78), StringCipher.decodeString(new byte[]{}, 240));
            return "";
        }
        try {
            // Takes everything from the first marker, optionally cuts at a second marker, then
            // keeps what follows the first separator. If the separator is absent, index is -1 and
            // substring(0) returns the whole cut. A missing first marker throws inside the try,
            // and the method returns the empty string.
            String hostTemp = url.substring(url.indexOf(StringCipher.decodeString(new byte[]{}, 120)));
            String host = hostTemp;

            String temp2;
            // The containment check and the cut use separate constants. If the cut marker is
            // absent, substring(0, -1) throws and the result stays empty.
            if (hostTemp.contains(StringDecoder.decode(new byte[]{}, 190))) {
                host = hostTemp.substring(0, hostTemp.indexOf(StringCipher.decodeString(new byte[]{}, 54)));
                temp2 = StringCipher.decodeString(new byte[]{}, 113);
            } else {
                temp2 = StringCipher.decodeString(new byte[]{}, 75);
            }
            int index = host.indexOf(temp2);
            result = host.substring(index + 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static boolean isReportingEnabled() {
        boolean result = false;
        // Returns true only when the stored config parses as JSON and its integer field equals
        // exactly 1. An empty config, any other number, a missing key, or a JSONException from
        // parsing all give false.
        String config = ConfigStore.INSTANCE.getString(StringDecoder.decode(new byte[]{}, 212));
        if (TextUtils.isEmpty(config)) {
            LogHelper.debugWithTrace(StringCipher.decodeString(new byte[]{}, 7), StringCipher.decodeString(new byte[]{}, 2));
            return result;
        }
        try {
            JSONObject jsonObj = new JSONObject(config);
            // The presence check and getInt use separate key constants. getInt on an absent or
            // non-numeric key throws JSONException, which the catch below turns into false.
            if (jsonObj.has(StringDecoder.decode(new byte[]{}, 136))) {
                int enabled = jsonObj.getInt(StringCipher.decodeString(new byte[]{}, 0));
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 124) + enabled);
                if (enabled == 1) {
                    result = true;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
