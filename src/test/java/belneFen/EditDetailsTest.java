package belneFen;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import donorserver.DonorServer;

public class EditDetailsTest {

	@Test
	public void editUpdatesServerAndProfileAlsoAfterRestart() throws Exception {
		// the record store lives in files under user.home, so it outlives the MIDlet
		System.setProperty("user.home", Files.createTempDirectory("phone").toString());
		HttpServer server = DonorServer.start(0);
		String url = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			Phone.start(url, "file");
			Phone.waitFor("Register");
			Phone.fillRegister("Asha", "2025550100", "O+");
			Phone.press("Register");
			Phone.waitFor("Find Donar");

			Phone.press("Edit Details");
			Phone.waitFor("Edit Details");
			assertEquals("2025550100", ((TextField) Phone.item("Mobile No(No Country Code)")).getString());
			assertEquals("O+", ((ChoiceGroup) Phone.item("Blood Group")).getString(0));
			Phone.type("Name", "");
			Phone.press("Save");
			assertEquals("Missing Information.Please fill all the information.", Phone.alert());
			Phone.press("OK");
			Phone.waitFor("Edit Details");
			Phone.press("Back");
			Phone.waitFor("Find Donar");

			Phone.press("Edit Details");
			Phone.waitFor("Edit Details");
			Phone.type("City", "Pokhara");
			Phone.choose("Country", "Nepal");
			Phone.press("Save");
			Phone.waitFor("Find Donar");
			assertEquals("Nepal", ((ChoiceGroup) Phone.item("Country")).getString(0));
			assertEquals("+9772025550100", Rms.getRecord(7));

			Phone.start(url, "file");
			Phone.waitFor("Find Donar");
			Phone.press("Edit Details");
			Phone.waitFor("Edit Details");
			assertEquals("Nepal", ((ChoiceGroup) Phone.item("Country")).getString(0));
			Phone.type("City", "Kathmandu");
			Phone.press("Save");
			Phone.waitFor("Find Donar");
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Donars><Donar Name=\"Asha\" PhoneNo=\"+9772025550100\"/></Donars>",
					Phone.ask(url, "find?bloodgroup=O%2B&area=&city=Kathmandu&country=Nepal"));
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Donars></Donars>",
					Phone.ask(url, "find?bloodgroup=O%2B&area=&city=Pokhara&country=Nepal"));
		} finally {
			server.stop(0);
		}
	}
}
