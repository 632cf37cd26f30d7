package belneFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import donorserver.DonorServer;

/** Find Donar, the donor list and Send Message, for a donor registered as O+ of Pune. */
public class FindDonarTest {

	HttpServer server;
	String url;

	@Before
	public void registerDonor() throws Exception {
		server = DonorServer.start(0);
		url = "http://localhost:" + server.getAddress().getPort() + "/";
		Phone.start(url, "memory");
		Phone.waitFor("Register");
		Phone.fillRegister("Asha", "2025550100", "O+");
		Phone.press("Register");
		Phone.waitFor("Find Donar");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	void find(String bloodGroup, String city) throws Exception {
		Phone.choose("Blood Group", bloodGroup);
		Phone.type("City", city);
		Phone.press("Find Donar");
	}

	@Test
	public void findListsDonarsTenAtATime() throws Exception {
		for (int i = 1; i < 25; i++) {
			Phone.ask(url, "register?name=Donar+" + i + "&mobile=%2B9120255501" + (10 + i)
					+ "&bloodgroup=O%2B&area=&city=PUNE&country=India");
		}
		Phone.ask(url, "register?name=Ravi&mobile=%2B912025550200&bloodgroup=A%2B&area=&city=Pune&country=India");
		find("O+", "pune");
		List list = (List) Phone.waitFor("Donar List");
		assertEquals(10, list.size());
		assertEquals("Asha", list.getString(0));
		assertEquals("Donar 9", list.getString(9));
		Phone.press("More Donars");
		assertEquals(20, list.size());
		Phone.press("More Donars");
		assertEquals(25, list.size());
		assertEquals("Donar 24", list.getString(24));
		Phone.press("Select All");
		boolean[] selected = new boolean[25];
		assertEquals(25, list.getSelectedFlags(selected));
		Phone.press("Back");
		Phone.waitFor("Find Donar");
	}

	@Test
	public void findWithoutMatchOrCity() throws Exception {
		find("A-", "Pune");
		Form none = (Form) Phone.waitFor("Donar List");
		assertEquals("No donar found as per specified criteria.", ((StringItem) none.get(0)).getText());
		Phone.press("Back");
		Phone.waitFor("Find Donar");
		find("O+", "");
		assertEquals("Missing Information.Please enter city name.", Phone.alert());
	}

	@Test
	public void findShowsErrorForListWithoutPhoneNo() throws Exception {
		server.createContext("/find", exchange -> {
			byte[] xml = "<Donars><Donar Name=\"Asha\"/></Donars>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		Vector uncaught = new Vector();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.addElement(e));
		find("O+", "Pune");
		Phone.waitFor("Error");
		Thread.sleep(500);
		assertEquals("[]", uncaught.toString());
		assertEquals("Error", Phone.current().getTitle());
	}

	@Test
	public void sendMessageToSelectedDonars() throws Exception {
		Phone.ask(url, "register?name=Ravi&mobile=%2B912025550200&bloodgroup=O%2B&area=&city=Pune&country=India");
		find("O+", "Pune");
		List list = (List) Phone.waitFor("Donar List");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Phone.press("Send Message");
			assertEquals("Please check list whom you want to send message.", Phone.alert());
			Phone.waitFor("Donar List");
			list.setSelectedIndex(0, true);
			list.setSelectedIndex(1, true);
			Phone.press("Send Message");
		} finally {
			System.setOut(out);
		}
		Form sent = (Form) Phone.waitFor("Send Message");
		assertEquals("+912025550100", ((StringItem) sent.get(1)).getText());
		assertEquals("+912025550200", ((StringItem) sent.get(3)).getText());
		String text = ": I need Blood for the Blood Group:-O+ve.Please contact me urgently\n\nThanks \nAsha\nPune\n";
		assertTrue(printed.toString(), printed.toString().contains("SMS to sms://+912025550100" + text));
		assertTrue(printed.toString().contains("SMS to sms://+912025550200" + text));
		Phone.press("Back");
		Phone.waitFor("Find Donar");
	}
}
