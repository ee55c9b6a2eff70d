/*
 * Parses an XML configuration string with a pull parser into five section lists of Settings2
 * items, a tag-to-text value map, a label list and a list of attribute values, then serves them
 * through getters. parseXml must run before the section getters return anything but null, and it
 * skips all work when given the same string as last time. dispatchItem reports an item through
 * SdkBridge using a value looked up in the parsed map, then picks one Callback2 method by
 * comparing the item's type with decoded constants.
 */
package app.config3;

import android.util.Xml;

import com.mv.bl.StringDecoder;
import com.braratra.SdkBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.base.common.res.strings.codec.StringCodec;

public class XmlConfigReader {
    /**
     * Filled by parseXml from label element text; entries are appended on every parse and not
     * cleared here, so labels from earlier documents stay.
     */
    private final ArrayList<String> labels = new ArrayList<>();
    /**
     * Collects one named attribute from each matching element; read case-insensitively by
     * containsAttributeValue and likewise kept across parses.
     */
    private final ArrayList<String> attributeValues = new ArrayList<>();
    /**
     * mainItems is reset to null at the start of each parse, while the other four keep their
     * previous list when a new document lacks their section; a repeated section restarts with an
     * empty list.
     */
    private ArrayList<Settings2> mainItems;
    private ArrayList<Settings2> headerItems;
    private ArrayList<Settings2> footerItems;
    private ArrayList<Settings2> sideItems;
    private ArrayList<Settings2> extraItems;

    /**
     * Maps tag name to text for children of the values section; null until such a section is
     * parsed and reset to null at each new parse, which makes getValue return null.
     */
    private HashMap<String, String> values;

    /**
     * Recorded after every parse attempt, including failed ones, so the same string is not parsed
     * twice in a row.
     */
    private String xmlSource = null;

    public ArrayList<Settings2> getMainItems() {
        return mainItems;
    }

    public ArrayList<Settings2> getHeaderItems() {
        return headerItems;
    }


    /**
     * Case-insensitive linear scan; a null argument matches nothing because equalsIgnoreCase(null)
     * is false.
     */
    public boolean containsAttributeValue(String value) {
        for (int i = 0; i < attributeValues.size(); i++) {
            if (attributeValues.get(i).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports only when both the item's first value and the config value under the decoded key
     * exist; otherwise it returns silently.
     */
    public void notifyPrimary(Settings2 settings2) {
        String id2 = settings2.getFirstValue();
        String configValue = getValue(StringCodec.decodeString(new byte[]{}, 255));
        if (configValue == null || id2 == null) {
            return;
        }
        SdkBridge.reportEvent(configValue, id2);
    }

    /**
     * Same as notifyPrimary but looks up a different decoded key; dispatchItem calls this one.
     */
    public void notifySecondary(Settings2 settings2) {
        String id1 = settings2.getFirstValue();
        String configValue = getValue(StringCodec.decodeString(new byte[]{}, 224));
        if (configValue == null || id1 == null) return;
        SdkBridge.reportEvent(configValue, id1);
    }

    public ArrayList<Settings2> getFooterItems() {
        return footerItems;
    }

    public String getXmlSource() {
        return xmlSource;
    }

    /**
     * The report happens before the callback check, so an item is reported even with a null
     * callback. The type is compared as a string against the decoded constants in order and only
     * the first match fires; an unknown type calls nothing.
     */
    public void dispatchItem(Settings2 settings2, Settings2.Callback2 callback) {
        String type = String.valueOf(settings2.getType());
        notifySecondary(settings2);

        if (callback == null) return;

        if (StringDecoder.decode(new byte[]{}, 47).equals(type)) {
            callback.onFirst(settings2.getSecondValue());
        } else if (StringCodec.decodeString(new byte[]{}, 186).equals(type)) {
            callback.onEntry(settings2.getSecondValue(), settings2.getThirdValue());
        } else if (StringCodec.decodeString(new byte[]{}, 224).equals(type)) {
            callback.onSecond(settings2.getSecondValue());
        } else if (StringDecoder.decode(new byte[]{}, 198).equals(type)) {
            callback.onThird(settings2.getSecondValue());
        } else if (StringCodec.decodeString(new byte[]{}, 5).equals(type)) {
            callback.onFourth(settings2.getThirdValue());
        } else if (StringDecoder.decode(new byte[]{}, 34).equals(type)) {
            callback.onFifth(settings2.getSecondValue());
        } else if (StringCodec.decodeString(new byte[]{}, 105).equals(type)) {
            // Every occurrence of one decoded string in the third value is replaced by another
            // before onPair; a null third value makes replace throw NullPointerException.
            String stringTobeReplaced = settings2.getThirdValue();
            String value = stringTobeReplaced.replace(StringDecoder.decode(new byte[]{}, 52), StringCodec.
                    decodeString(new byte[]{}, 99));
            callback.onPair(settings2.getSecondValue(), value);
        }
    }

    public ArrayList<Settings2> getExtraItems() {
        return extraItems;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void parseXml(String xml) {
        if (xmlSource != null && xmlSource.equals(xml)) {
            return;
        }

        // Only mainItems and values are cleared up front; the other lists, labels and
        // attributeValues carry over.
        mainItems = null;
        values = null;

        XmlPullParser parser = Xml.newPullParser();
        // The string is turned into bytes with the platform default charset, and the parser is
        // told the input encoding separately on the next call.
        ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());

        try {
            parser.setInput(is, StringCodec.decodeString(new byte[]{}, 253));
            int event = parser.getEventType();

            // currentList receives finished items and currentBox is the latest item built from a
            // start tag; neither is reset when a section ends, so items go into the most recently
            // opened list.
            ArrayList<Settings2> currentList = null;
            Settings2 currentBox = null;
            // While set, every start tag is stored in values as tag name -> text
            boolean isValues = false;

            while (event != XmlPullParser.END_DOCUMENT) {
                String tagName;
                switch (event) {
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        // Each section tag starts a fresh list and makes it current.
                        if (StringDecoder.decode(new byte[]{}, 21).equals(tagName)) {
                            mainItems = new ArrayList<>();
                            currentList = mainItems;
                        } else if (StringCodec.decodeString(new byte[]{}, 188).equals(tagName)) {
                            sideItems = new ArrayList<>();
                            currentList = sideItems;
                        } else if (StringDecoder.decode(new byte[]{}, 62).equals(tagName)) {
                            extraItems = new ArrayList<>();
                            currentList = extraItems;
                        } else if (StringCodec.decodeString(new byte[]{}, 200).equals(tagName)) {
                            headerItems = new ArrayList<>();
                            currentList = headerItems;
                        } else if (StringDecoder.decode(new byte[]{}, 132).equals(tagName)) {
                            footerItems = new ArrayList<>();
                            currentList = footerItems;

                        } else if (StringDecoder.decode(new byte[]{}, 208).equals(tagName)) {
                            // Copies every attribute of the item tag into the map that backs the
                            // new Settings2; the item joins a list only when the matching end tag
                            // arrives.
                            HashMap<String, String> attributes = new HashMap<>();
                            for (int i = 0, l = parser.getAttributeCount(); i < l; i++) {
                                String attributeName = parser.getAttributeName(i);
                                String attributeValue = parser.getAttributeValue(i);
                                attributes.put(attributeName, attributeValue);
                            }

                            currentBox = new Settings2(attributes);
                        } else if (StringCodec.decodeString(new byte[]{}, 106).equals(tagName)) {
                            values = new HashMap<>();
                            isValues = true;
                        } else if (isValues) {
                            String value = parser.nextText();
                            values.put(tagName, value);
                        } else if (StringCodec.decodeString(new byte[]{}, 255).equals(tagName)) {
                            String value = parser.nextText();
                            if (value.length() > 0) {
                                // split takes a regular expression: empty pieces in the middle
                                // become empty labels and trailing empty pieces are dropped.
                                String[] split = value.split(StringCodec.decodeString(new byte[]{}, 153));
                                if (split.length > 0) {
                                    Collections.addAll(labels, split);
                                }
                            }
                        } else if (StringCodec.decodeString(new byte[]{}, 23).equals(tagName)) {
                            // Reads the attribute by name with no namespace; elements without it
                            // add nothing.
                            String attributeValue = parser.getAttributeValue(null,
                                    StringDecoder.decode(new byte[]{}, 27));

                            if (attributeValue != null)
                                attributeValues.add(attributeValue);
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        if (StringCodec.decodeString(new byte[]{}, 170).equals(tagName)) {
                            if (currentList != null) {
                                currentList.add(currentBox);
                            }
                        } else if (StringDecoder.decode(new byte[]{}, 159).equals(tagName)) {
                            // After the values section closes, later tags are matched against the
                            // other names again.
                            isValues = false;
                        }
                        break;
                }

                event = parser.next();
            }

        } catch (XmlPullParserException | IOException e) {
            // A parse error is only printed; lists filled so far stay as they are and xmlSource is
            // still updated below.
            e.printStackTrace();
        }

        xmlSource = xml;
    }

    /**
     * Null when no values section has been parsed since the last parseXml or when the key is
     * absent.
     */
    public String getValue(String key) {
        if (values != null) {
            return values.get(key);
        }
        return null;
    }

    public ArrayList<Settings2> getSideItems() {
        return sideItems;
    }
}
