/*
 * Builds and runs the registration screen, plus Help and About pages and an exit confirmation, all
 * sharing this one command listener. The constructor creates every form and at once makes the
 * registration form current. commandAction dispatches on the identity of the command object.
 * Register trims a leading zero from the mobile number and checks the required fields. It then
 * puts the selected country's prefix in front of the number, packs everything into a UserDetails
 * and passes it to belneFen.registerUser.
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

public class RegisterUser implements CommandListener

{
	TextField name, mobileNo, city, area;
	ChoiceGroup bloodGroup, country;
	
	Alert alert;
	Alert exitAlert = null;
	
	Command register, help, about, exit, yesCommand, noCommand, back;
	Form registerUserForm, aboutForm, helpForm;
	
	StringItem strAbout;
	StringItem strHelp;
	
	BelneFen belneFen;
	FindDonar fd;
	
	String field = null;
	
	UserDetails userDetails;
	/**
	 * Set to the selected country position each time validation passes; being static, it is one
	 * value for the class rather than per form.
	 */
	static int index;
	private Spacer spacer1;
	private Spacer spacer2;
	private Spacer spacer3;
	private Spacer spacer4;
	private Spacer spacer6;
	
	/**
	 * Creating this object switches the screen, because the constructor ends by showing the
	 * registration form on belneFen1's display.
	 */
	public RegisterUser(BelneFen belneFen1)
	{
		Display d = Display.getDisplay(belneFen1);
		belneFen = belneFen1;
		
		//About Form
		aboutForm = new Form("About");
		
		helpForm = new Form("Help");
		
		strAbout = new StringItem(null, null);
		String aboutCompany = "Website:\n www.sampleapps.example";
		String aboutInfo = "Developer Name: \n"+"Sample Apps Inc.\n \n"+
		"Application Name:\n"+"Blood Donar \n \n" + "Version:\n"+"1.1.0 \n \n";

		strAbout.setText(aboutInfo + aboutCompany);
		aboutForm.append(strAbout);
				
		
		String helpInfo = 
		"Register User:You need to register first as a blood donar in order to access the details of other blood donars."+
		"\nOnly your name will be displayed to other users.\n"+
		"Your information will not be used for any other purpose.\n\n\n"+
		"Find Donar: Please select the needed blood group and "+
		"enter Area/City where required." +
		"\nPlease do not enter short form for the city.Area is optional & may be ommitted for smaller cities.\n\n\n"+
		"Edit Details:You may also edit your details later by goto Options-> EditDetails.\n\n\n"+
		"Donar List: The application will send SMS to the listed donars from your mobile phone."+
		"Network charges will apply.However " +
		"the messages will not appear in your send items folder.Only names of the donars will be visible to you.\n\n\n" +
		"Note:The information provided by the donars may not be accurate & we are not responsible for the same.";

		strHelp = new StringItem(null, null);
		strHelp.setText(helpInfo);
		helpForm.append(strHelp);
		
		
		 //Register New User
		registerUserForm = new Form("Register");

		name = new TextField("Name", "", 30, TextField.ANY);

		// Numeric and limited to 12 characters; after a leading zero is dropped, at least 10
		// digits must remain to pass validation.
		mobileNo = new TextField("Mobile No(No Country Code)", "", 12, TextField.NUMERIC);
		
		// Starts with null text and is never checked by validation, so it may stay empty.
		area = new TextField("Area(Optional)", null, 15, TextField.ANY);
		city = new TextField("City", "", 15, TextField.ANY);
		bloodGroup = new ChoiceGroup("Blood Group", Choice.POPUP);
		
		//Added One Null Field
		bloodGroup.append("",null);
		// The blank entry appended first sits at position 0 and is selected initially, so
		// registration is rejected until a real group is picked.
		bloodGroup.append("A+",null);
		bloodGroup.append("A-",null);
		bloodGroup.append("A1+",null);
		bloodGroup.append("A1-",null);
		bloodGroup.append("A2+",null);
		bloodGroup.append("A2-",null);
		bloodGroup.append("A1B+",null);
		bloodGroup.append("A1B-",null);
		bloodGroup.append("A2B+",null);
		bloodGroup.append("A2B-",null);
		bloodGroup.append("AB+",null);
		bloodGroup.append("AB-",null);
		bloodGroup.append("B+",null);
		bloodGroup.append("B-",null);
		bloodGroup.append("O+",null);
		bloodGroup.append("O-",null);
		
		//COUNTRY
		country =  new ChoiceGroup("Country",Choice.POPUP);		
		
		System.out.println(ChoiceMenu.countries.length);
		// Choice i is labelled from row i of ChoiceMenu.countries, and the selected index later picks
		// the same row for the number prefix, so the two must stay in the same order.
		for(int i=0; i<ChoiceMenu.countries.length; i++)
		{
			country.append(ChoiceMenu.countries[i][0],null);
		}
		
		this.spacer1 = new Spacer(5,5);
		this.spacer2 = new Spacer(5,5);
		this.spacer3 = new Spacer(5,5);
		this.spacer4 = new Spacer(5,5);
		
		this.spacer6 = new Spacer(5,5);
	
		
		register = new Command("Register", Command.SCREEN, 0);
		back = new Command("Back", Command.BACK, 0);
		help=new Command("Help",Command.SCREEN,1);
		about=new Command("About",Command.SCREEN,2);
		exit=new Command("Exit",Command.EXIT,1);

		// Only the exit alert carries these two commands; they reach commandAction because the
		// alert also uses this listener.
		yesCommand = new Command("Yes", Command.SCREEN, 2);
		noCommand = new Command("No", Command.EXIT, 2);
		
		registerUserForm.append(name);
		registerUserForm.append(spacer1);
		registerUserForm.append(mobileNo);
		registerUserForm.append(spacer2);
		registerUserForm.append(bloodGroup);
		registerUserForm.append(spacer3);
		registerUserForm.append(area);
		registerUserForm.append(spacer4);
		registerUserForm.append(city);
		registerUserForm.append(spacer6);
		registerUserForm.append(country);
		
		registerUserForm.addCommand(register);
		registerUserForm.addCommand(help);
		registerUserForm.addCommand(about);
		registerUserForm.addCommand(exit);
		
		registerUserForm.setCommandListener(this);
	
		d.setCurrent(registerUserForm);
	}
	
	/**
	 * Serves the registration, help and about forms and the exit alert, since each has this object
	 * set as its listener.
	 */
	public void commandAction(Command cmd, Displayable displayable)
	{
		if(cmd == exit)
		{
			exitAlert = new Alert("Blood Donar", "Do you really want to exit?", null, AlertType.WARNING);
			exitAlert.addCommand(yesCommand);
			exitAlert.addCommand(noCommand);
			exitAlert.setCommandListener(this);
			Display.getDisplay(belneFen).setCurrent(exitAlert);
		}
		
		else if(cmd == register) 
		{
			String mobString = null;
			//mobile no.correction: drop a leading zero
			if(mobileNo.getString().length() > 0 && mobileNo.getString().charAt(0)=='0')
			{
				// Only one zero is removed: "09876543210" (11 characters) becomes "9876543210"
				// (10), which passes the length check, while "009…" keeps a zero.
				mobString=mobileNo.getString().substring(1,mobileNo.getString().length());
			}
			else
			{
				mobString = mobileNo.getString();				
			}
			//mobile no. correction over
			
		
			if(name.getString().equals("") ||(bloodGroup.getString(bloodGroup.getSelectedIndex()).equals(""))||mobString.equals("")||city.getString().equals("")||!(mobString.length()>=10))
			{
				// No next screen is given, so when the alert is dismissed the registration form
				// comes back with its entries intact.
				alert = new Alert("Registration", "Missing Information.Please fill all the information.", null, AlertType.WARNING);
				Display.getDisplay(belneFen).setCurrent(alert);
			}
			else
			{
				index = this.country.getSelectedIndex();
				System.out.println(ChoiceMenu.countries[country.getSelectedIndex()][1]);
				
				// Column 1 of the selected country row is prefixed to the corrected digits, so a
				// prefix P and "9876543210" give P followed by "9876543210".
				String countryMobNo = ChoiceMenu.countries[index][1].concat(mobString);//mobile no,countries[index][1]-countrycode
				
				// Both the prefixed number and the raw field text (with any leading zero) are
				// stored, together with the country's display label.
				userDetails = new UserDetails(name.getString(), countryMobNo, mobileNo.getString(),
						bloodGroup.getString(bloodGroup.getSelectedIndex()), 
						area.getString(), city.getString(), country.getString(country.getSelectedIndex()));
				belneFen.registerUser(userDetails);
			}
		}
		
		else if(cmd == help)
		{
			// Adding the same Back command on every visit has no further effect once it is already
			// on the form.
			helpForm.addCommand(back);
			helpForm.setCommandListener(this);
			Display.getDisplay(belneFen).setCurrent(helpForm);
		}
		
		else if(cmd == about)
		{
			aboutForm.addCommand(back);
			aboutForm.setCommandListener(this);
			Display.getDisplay(belneFen).setCurrent(aboutForm);
		}
		
		else if(cmd == yesCommand)
		{
			try
			{
				belneFen.notifyDestroyed();
			}
			catch(Exception ex)
			{
				// If ending the application throws, the user is returned to the registration form
				// instead.
				Display.getDisplay(belneFen).setCurrent(registerUserForm);
			}
		}
		
		else if(cmd == noCommand)
		{
			Display.getDisplay(belneFen).setCurrent(registerUserForm);
		}
		
		else if(cmd == back)
		{
			Display.getDisplay(belneFen).setCurrent(registerUserForm);
		}
	}
}
