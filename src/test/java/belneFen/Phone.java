package belneFen;

import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's Headless as the README's start command does, with the
 * project's JAD pointed at the test's donor server, and presses the commands of its screens.
 */
class Phone {

	static void start(String serverUrl, String rms) throws Exception {
		Path jad = Files.createTempFile("BelneFen", ".jad");
		String text = new String(Files.readAllBytes(Paths.get("BelneFen.jad")), "UTF-8");
		Files.write(jad, text.replaceAll("Server-URL: .*", "Server-URL: " + serverUrl).getBytes("UTF-8"));
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--propertiesjad",
				jad.toString(), "--impl", "smsnetwork.SmsNetwork", "belneFen.BelneFen"});
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** Waits until a screen with this title is shown. */
	static Displayable waitFor(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			Displayable d = current();
			if (d != null && title.equals(d.getTitle())) {
				return d;
			}
			Thread.sleep(50);
		}
		fail("no screen " + title + ", showing " + (current() == null ? null : current().getTitle()));
		return null;
	}

	/** Waits for an alert and returns its text. */
	static String alert() throws InterruptedException {
		for (int i = 0; i < 200 && !(current() instanceof Alert); i++) {
			Thread.sleep(50);
		}
		return ((Alert) current()).getString();
	}

	/** Presses the command with this label on the current screen, as the phone's soft key does. */
	static void press(String label) throws Exception {
		Displayable d = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector all = (Vector) commands.invoke(d);
		for (int i = 0; i < all.size(); i++) {
			Command c = (Command) all.elementAt(i);
			if (c.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
				return;
			}
		}
		fail("no command " + label + " on " + d.getTitle());
	}

	static Item item(String label) {
		Form form = (Form) current();
		for (int i = 0; i < form.size(); i++) {
			if (label.equals(form.get(i).getLabel())) {
				return form.get(i);
			}
		}
		fail("no item " + label + " on " + form.getTitle());
		return null;
	}

	static void type(String label, String text) {
		((TextField) item(label)).setString(text);
	}

	static void choose(String label, String choice) {
		ChoiceGroup group = (ChoiceGroup) item(label);
		for (int i = 0; i < group.size(); i++) {
			if (group.getString(i).equals(choice)) {
				group.setSelectedIndex(i, true);
				return;
			}
		}
		fail("no choice " + choice + " in " + label);
	}

	/** Asks the donor server directly, as a second phone would. */
	static String ask(String serverUrl, String query) throws Exception {
		try (java.io.InputStream in = new java.net.URL(serverUrl + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** Fills the Register form with a valid donor of Pune, India. */
	static void fillRegister(String name, String mobile, String bloodGroup) {
		type("Name", name);
		type("Mobile No(No Country Code)", mobile);
		choose("Blood Group", bloodGroup);
		type("City", "Pune");
	}
}
