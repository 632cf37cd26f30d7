package belneFen;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import donorserver.DonorServer;

public class RegisterTest {

	HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	String startServer() throws Exception {
		server = DonorServer.start(0);
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	@Test
	public void firstStartShowsRegisterWithHelpAboutAndExit() throws Exception {
		Phone.start("http://localhost:1/", "memory");
		Phone.waitFor("Register");
		Phone.press("Help");
		Phone.waitFor("Help");
		Phone.press("Back");
		Phone.waitFor("Register");
		Phone.press("About");
		Phone.waitFor("About");
		Phone.press("Back");
		Phone.waitFor("Register");
		Phone.press("Exit");
		assertEquals("Do you really want to exit?", Phone.alert());
		Phone.press("No");
		Phone.waitFor("Register");
	}

	@Test
	public void registerRefusesMissingInformation() throws Exception {
		Phone.start("http://localhost:1/", "memory");
		Phone.waitFor("Register");
		String[][] entries = {
			{"", "2025550123", "O+", "Pune"},
			{"Asha", "2025550123", "", "Pune"},
			{"Asha", "2025550123", "O+", ""},
			{"Asha", "0987654321", "O+", "Pune"},
		};
		for (int i = 0; i < entries.length; i++) {
			Phone.fillRegister(entries[i][0], entries[i][1], entries[i][2]);
			Phone.type("City", entries[i][3]);
			Phone.press("Register");
			assertEquals("Missing Information.Please fill all the information.", Phone.alert());
			Phone.press("OK");
			Phone.waitFor("Register");
		}
	}

	@Test
	public void registerSendsDonorAndStoresProfile() throws Exception {
		String url = startServer();
		Phone.start(url, "memory");
		Phone.waitFor("Register");
		Phone.fillRegister("Asha & Co", "02025550123", "O+");
		Phone.type("City", "New Delhi");
		Phone.press("Register");
		Phone.waitFor("Find Donar");
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Donars><Donar Name=\"Asha &amp; Co\" PhoneNo=\"+912025550123\"/></Donars>",
				Phone.ask(url, "find?bloodgroup=O%2B&area=&city=new+delhi&country=India"));
		String[] profile = {"Asha & Co", "02025550123", "O+", null, "New Delhi", "India", "+912025550123"};
		for (int i = 0; i < profile.length; i++) {
			assertEquals(profile[i], Rms.getRecord(i + 1));
		}
	}

	@Test
	public void unreachableServerShowsErrorScreen() throws Exception {
		Phone.start("http://localhost:1/", "memory");
		Phone.waitFor("Register");
		Phone.fillRegister("Asha", "2025550123", "O+");
		Phone.press("Register");
		Phone.waitFor("Error");
		Phone.press("Back");
		Phone.waitFor("Register");
		assertEquals(0, Rms.getNoRecords());
	}
}
