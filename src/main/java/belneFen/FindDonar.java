/*
 * Builds the main search screen and sends every command on it to one listener. The constructor
 * fills a form with a blood-group popup, area and city text fields, and a country popup, attaches
 * the commands and makes the form current. commandAction compares the incoming command with the
 * stored Command instances, so the same objects must be the ones added to the screens. Find checks
 * the city field and passes the four selected strings to belneFen.findDonar. The same listener
 * also handles the exit-confirmation alert and the Back command on the Help and About forms.
 */
package belneFen;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class FindDonar implements CommandListener {

    /**
     * Static so that other screens, such as Messaging's Back, can return to the search form. Each
     * new FindDonar replaces it.
     */
    public static Form find_donar_form;
    Form aboutForm;
    Form helpForm;
    StringItem strAbout;
    StringItem strHelp;
    private Spacer spacer1;
    private Spacer spacer2;
    private Spacer spacer3;
    public BelneFen belneFen;
    private Command find_donar;
    private Command edit_detail;
    private Command exit;
    private Command yesCommand;
    private Command noCommand;
    private Command help;
    private Command about;
    private Command back;
    TextField area;
    TextField city;
    ChoiceGroup blood_group;
    ChoiceGroup country;
    /**
     * Replaced with a new EditDetails each time Edit Details is chosen.
     */
    EditDetails ed = null;

    public FindDonar(BelneFen belneFen1) {
        belneFen = belneFen1;
        find_donar_form = new Form("Find Donar");
        aboutForm = new Form("About");
        helpForm = new Form("Help");
        // Both parts start as null and the text is filled in with setText, so the item shows only
        // the text and no label.
        strAbout = new StringItem(null, null);
        String aboutCompany = "Website:\n www.samplesoftworks.example";
        String aboutInfo = "Developer Name: \nSample Softworks pvt. ltd.\n \nApplication Name:\nBlood Donar \n \nVersion:\n1.1.0 \n \n";
        strAbout.setText(aboutInfo + aboutCompany);
        aboutForm.append(strAbout);
        String helpInfo = "Register User:You need to register first as a blood donar in order to access the details of other blood donar.\nOnly your name will be displayed to other users.\nYour information will not be used for any other purpose.\n\n\nFind Donar: Please select the needed blood group and enter Area/City where required.\nPlease do not enter short form for the city.Area is optional & may be ommitted for smaller cities.\n\n\nEdit Details:You may also edit your details later by goto Options-> EditDetails.\n\n\nDonar List: The application will send SMS to the listed donars from your mobile phone.Network charges will apply.However the messages will not appear in your send items folder.Only names of the donars will be visible to you.\n\n\nNote:The information provided by the donars may not be accurate & we are not responsible for the same.";
        strHelp = new StringItem(null, null);
        strHelp.setText(helpInfo);
        helpForm.append(strHelp);
        // Each field accepts at most 15 characters of any kind.
        area = new TextField("Area", "", 15, TextField.ANY);
        city = new TextField("City", "", 15, TextField.ANY);
        // The popup's labels are the values sent on, because Find passes getString of the selected
        // index rather than the index itself.
        blood_group = new ChoiceGroup("Blood Group", Choice.POPUP);
        blood_group.append("A+", null);
        blood_group.append("A-", null);
        blood_group.append("A1+", null);
        blood_group.append("A1-", null);
        blood_group.append("A2+", null);
        blood_group.append("A2-", null);
        blood_group.append("A1B+", null);
        blood_group.append("A1B-", null);
        blood_group.append("A2B+", null);
        blood_group.append("A2B-", null);
        blood_group.append("AB+", null);
        blood_group.append("AB-", null);
        blood_group.append("B+", null);
        blood_group.append("B-", null);
        blood_group.append("O+", null);
        blood_group.append("O-", null);
        country = new ChoiceGroup("Country", Choice.POPUP);
        // The country popup gets a single entry read from Rms record 6, so index 0 is always the
        // selection that is sent.
        country.append(Rms.getRecord(6), null);
        spacer1 = new Spacer(10, 10);
        spacer2 = new Spacer(10, 10);
        spacer3 = new Spacer(10, 10);
        // All commands are created once and reused. Back serves both the Help and About forms, and
        // Yes and No serve the exit alert.
        find_donar = new Command("Find Donar", Command.SCREEN, 0);
        edit_detail = new Command("Edit Details", Command.SCREEN, 1);
        help = new Command("Help", Command.HELP, 2);
        about = new Command("About", Command.SCREEN, 3);
        exit = new Command("Exit", Command.EXIT, 1);
        yesCommand = new Command("Yes", Command.SCREEN, 0);
        back = new Command("Back", Command.BACK, 0);
        noCommand = new Command("No", Command.EXIT, 1);
        find_donar_form.append(blood_group);
        find_donar_form.append(spacer1);
        find_donar_form.append(area);
        find_donar_form.append(spacer2);
        find_donar_form.append(city);
        find_donar_form.append(spacer3);
        find_donar_form.append(country);
        find_donar_form.addCommand(find_donar);
        find_donar_form.addCommand(edit_detail);
        find_donar_form.addCommand(exit);
        find_donar_form.addCommand(help);
        find_donar_form.addCommand(about);
        find_donar_form.setCommandListener(this);
        // The form becomes current as soon as the object is built.
        Display.getDisplay(belneFen1).setCurrent(find_donar_form);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == find_donar) {
            // Only the city is required. An empty area is passed on as an empty string.
            if (city.getString().equals("")) {
                Alert alert = new Alert("Find Donar", "Missing Information.Please enter city name.", null, AlertType.WARNING);
                // When an Alert is set current by itself, the display returns to the search form
                // after the alert is dismissed, so the user's entries stay in place.
                Display.getDisplay(belneFen).setCurrent(alert);
            } else {
                // Example: choosing "O-" with area "" and city "Pune" calls findDonar("O-", "",
                // "Pune", <country entry>).
                belneFen.findDonar(blood_group.getString(blood_group.getSelectedIndex()), area.getString(), city.getString(), country.getString(country.getSelectedIndex()));
            }
        } else if (c == edit_detail) {
            ed = new EditDetails(belneFen);
        } else if (c == exit) {
            // The alert gets Yes and No and uses this object as its listener, so the user's choice
            // comes back into this method.
            Alert exitAlert = new Alert("Blood Donar", "Do you really want to exit?", null, AlertType.WARNING);
            exitAlert.addCommand(yesCommand);
            exitAlert.addCommand(noCommand);
            exitAlert.setCommandListener(this);
            Display.getDisplay(belneFen).setCurrent(exitAlert);
        } else if (c == yesCommand) {
            try {
                // Ends the MIDlet. If the call throws, the search form is shown again.
                belneFen.notifyDestroyed();
            } catch (Exception ex) {
                Display.getDisplay(belneFen).setCurrent(find_donar_form);

            }
        } else if (c == noCommand) {
            // No returns to the search form.
            Display.getDisplay(belneFen).setCurrent(find_donar_form);
        } else if (c == help) {
            // Back is added again on every visit, but adding a Command that a Displayable already
            // has has no effect in MIDP, so it appears only once.
            helpForm.addCommand(back);
            helpForm.setCommandListener(this);
            Display.getDisplay(belneFen).setCurrent(helpForm);

        } else if (c == about) {
            aboutForm.addCommand(back);
            aboutForm.setCommandListener(this);
            Display.getDisplay(belneFen).setCurrent(aboutForm);
        } else if (c == back) {
            // The same Back command leaves both the Help and About forms for the search form.
            Display.getDisplay(belneFen).setCurrent(find_donar_form);
        }


    }
}
