package belneFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class DonarDetailsHandlerTest {

	@Test
	public void refusesDonarWithoutNameOrPhoneNo() throws Exception {
		String[] donars = {"<Donar PhoneNo=\"+912025550100\"/>", "<Donar Name=\"Asha\"/>"};
		for (int i = 0; i < donars.length; i++) {
			DonarDetailsHandler handler = new DonarDetailsHandler(null);
			String xml = "<Donars><Donar Name=\"Ravi\" PhoneNo=\"+912025550200\"/>" + donars[i] + "</Donars>";
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
				fail("accepted " + donars[i]);
			} catch (IllegalArgumentException expected) {
				assertEquals(1, handler.getPeople().length);
			}
		}
	}
}
