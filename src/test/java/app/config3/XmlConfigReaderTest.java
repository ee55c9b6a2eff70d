package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22: a remote config XML goes through the reader and is kept as its source. Its tag names
 * (items, values, labels) are hidden strings, empty in this build, so no item or value is taken out.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlConfigReaderTest {
    @Test
    public void configXmlIsReadAndKept() {
        String xml = "<config><values><rate>2</rate></values><item id=\"a\" key=\"b\"/></config>";
        XmlConfigReader reader = new XmlConfigReader();
        reader.parseXml(xml);
        assertEquals(xml, reader.getXmlSource());
        assertNull(reader.getMainItems());
        assertNull(reader.getValue("rate"));
    }
}
