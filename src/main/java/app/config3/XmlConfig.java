package app.config3;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
    private final HashMap<String, String> entries = new HashMap<>();

    public static XmlConfig parse(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }

        XmlConfig config = new XmlConfig();
        if (config.parseInto(xml)) {
            return config;
        }
        return null;
    }

    private boolean parseInto(String xml) {
        DocumentBuilderFactory localDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
        // refuse DOCTYPE declarations so no external entities get resolved
        try {
            localDocumentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the platform parser does not support this feature
        }
        try {
            DocumentBuilder documentBuilder = localDocumentBuilderFactory.newDocumentBuilder();
            Document localDocument = documentBuilder.parse(new ByteArrayInputStream(xml.getBytes()));
            Element localElement = localDocument.getDocumentElement();
            if (localElement != null) {
                NodeList nodeList = localElement.getChildNodes();
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node localNode = nodeList.item(i);
                    if (localNode != null) {
                        if (localNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) localNode;
                            if (element.getFirstChild() != null) {
                                entries.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                            }
                        }
                    }
                }
            }

        } catch (ParserConfigurationException | SAXException | IOException e) {

            e.printStackTrace();
            return false;
        }

        return true;
    }

    public String get(String key, String defVal) {
        if (entries.containsKey(key)) {
            return entries.get(key);
        }
        return defVal;
    }
}
