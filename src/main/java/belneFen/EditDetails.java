/*
 * Builds a profile edit form prefilled from Rms records 1 to 6: name, mobile number, blood group,
 * area, city and country. Both popups list the stored value first and then the remaining options,
 * so the default selection at index 0 is the current value. The countrycode Vector is filled in
 * step with the country popup, so a popup index also picks the matching dialling code. On Save,
 * commandAction checks the required fields, drops one leading zero from the mobile number,
 * prefixes the code and hands an EditUserDetails to belneFen.editDetails. Exit asks for
 * confirmation through an alert that uses this same listener, and Back always returns to
 * FindDonar's search form.
 */
package belneFen;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.TextField;

/**
 * Form for editing the stored user profile. It is prefilled from Rms records and handed to
 * BelneFen.editDetails on Save.
 */
public class EditDetails implements CommandListener
{
   TextField name,area,city,mobile_no;
   ChoiceGroup blood_group,country;
   private Alert alert,exitAlert;
   private Command save,exit,back;
   private Command yesCommand,noCommand;
   private Form edit_detail_form;
   BelneFen belneFen;
   FindDonar fd;
   EditUserDetails editUserDetails;
   /**
    * Bloodgroup and Country hold the stored values that the popups list first.
    */
   String Bloodgroup,Country,Area;
   /**
    * Dialling codes in the same order as the country popup entries, so popup index k maps to
    * element k.
    */
   Vector countrycode;
   private Spacer spacer1,spacer2,spacer3,spacer4,spacer6;
	
	public EditDetails(BelneFen bd)
	{
	  belneFen = bd;
      countrycode = new Vector();
		
	  // Record 3 must not be null, because the branches below call equals on it.
	  Bloodgroup = Rms.getRecord(3);
	  Country = Rms.getRecord(6);
		
      edit_detail_form = new Form("Edit Details");
      // Maximum sizes are 30, 12, 15 and 15 characters; under MIDP a stored value longer than its
      // field's maximum makes the TextField constructor throw IllegalArgumentException.
      name = new TextField("Name",Rms.getRecord(1),30,TextField.ANY);
	  mobile_no = new TextField("Mobile No(No Country Code)",Rms.getRecord(2),12,TextField.PHONENUMBER);
	  area = new TextField("Area(Optional)",Rms.getRecord(4),15,TextField.ANY);
	  city = new TextField("City",Rms.getRecord(5),15,TextField.ANY);
	  blood_group = new ChoiceGroup("Blood Group",ChoiceGroup.POPUP);
	 
          // Each branch below appends the other fifteen of the sixteen groups in one fixed order
          // and skips only the stored one. For a stored "B-", the popup reads B-, A+, A-, A1+ and
          // so on, with no second B-. A stored value that matches no branch leaves it as the only
          // choice.
          blood_group.append(Bloodgroup,null);
	  if(Bloodgroup.equals("A+"))
	  {
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	   else if(Bloodgroup.equals("B+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	   else if(Bloodgroup.equals("B-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("AB+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("AB-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("O+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("O-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		
	  }
	  else if(Bloodgroup.equals("A1+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	    else if(Bloodgroup.equals("A1-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A2+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A2-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A1B+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A1B-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A2B+",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A2B+"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B-",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  else if(Bloodgroup.equals("A2B-"))
	  {
		blood_group.append("A+",null);
		blood_group.append("A-",null);
		blood_group.append("A1+",null);
		blood_group.append("A1-",null);
		blood_group.append("A2+",null);
		blood_group.append("A2-",null);
		blood_group.append("A1B+",null);
		blood_group.append("A1B-",null);
		blood_group.append("A2B+",null);
		blood_group.append("B+",null);
		blood_group.append("B-",null);
		blood_group.append("AB+",null);
		blood_group.append("AB-",null);
		blood_group.append("O+",null);
		blood_group.append("O-",null);
		
	  }
	  country = new ChoiceGroup("Country",ChoiceGroup.POPUP);
	  // Country uses the same scheme: the stored country comes first, then every
	  // ChoiceMenu.countries row except that one.
	  country.append(Country,null);

	  // This code pairs with the stored country at popup index 0 and is read from the table row at
	  // RegisterUser.index.
	  countrycode.addElement(ChoiceMenu.countries[RegisterUser.index][1]);

	  for(int i=0;i<ChoiceMenu.countries.length;i++)
	  {
     		// Every row except the stored country's own is added, and its code is added at the
     		// same time. For rows X, Y, Z with Y stored, the popup is Y, X, Z and countrycode
     		// holds the row-index code, then X's code, then Z's. If the stored name matches no
     		// row, all rows follow it.
     		if(!Country.equals(ChoiceMenu.countries[i][0]))
			{
				country.append(ChoiceMenu.countries[i][0],null);
				countrycode.addElement(ChoiceMenu.countries[i][1]);
			}
	  }
          spacer1 = new Spacer(5,5);
          spacer2 = new Spacer(5,5);
          spacer3 = new Spacer(5,5);
          spacer4 = new Spacer(5,5);
          spacer6 = new Spacer(5,5);
          // yesCommand and noCommand appear only on the exit alert, and this form's listener
          // handles them.
          save = new Command("Save",Command.SCREEN,0);
          back = new Command("Back",Command.BACK,1);
	  exit = new Command("Exit",Command.EXIT,1);
	  yesCommand = new Command("Yes",Command.SCREEN,1);
          noCommand = new Command("No",Command.EXIT,1);
          edit_detail_form.append(name);
          edit_detail_form.append(spacer1);
          edit_detail_form.append(mobile_no);
          edit_detail_form.append(spacer2);
          edit_detail_form.append(blood_group);
          edit_detail_form.append(spacer3);
          edit_detail_form.append(area);
          edit_detail_form.append(spacer4);
          edit_detail_form.append(city);
          edit_detail_form.append(spacer6);
          edit_detail_form.append(country);
          edit_detail_form.addCommand(save);
          edit_detail_form.addCommand(back);
          edit_detail_form.addCommand(exit);
          edit_detail_form.setCommandListener(this);
          Display.getDisplay(bd).setCurrent(edit_detail_form);
	}

	public void commandAction(Command cmd,Displayable arg1)
	{
		if(cmd == exit)
		{
			exitAlert = new Alert("Blood Donar","Do you really want to exit?",null,AlertType.WARNING);
			exitAlert.addCommand(yesCommand);
			exitAlert.addCommand(noCommand);
			exitAlert.setCommandListener(this);
			Display.getDisplay(belneFen).setCurrent(exitAlert);
		}
		else if(cmd == save)
		{
                String mobString = null;
                // Strips a single leading zero, so "09876543210" becomes "9876543210"; a number
                // without one is used as typed.
                if(mobile_no.getString().length()>0 && mobile_no.getString().charAt(0)=='0')
                    mobString =  mobile_no.getString().substring(1,mobile_no.getString().length());
                else
                   mobString = mobile_no.getString();
		  // Name and city must be non-empty and the raw mobile text at least ten characters long;
		  // area is optional. The length check uses the text before the zero is stripped, so
		  // "0987654321" passes even though the stripped form has nine digits.
		  if(!name.getString().equals("") && !mobile_no.getString().equals("")
			&& !city.getString().equals("") &&  mobile_no.getString().length()>=10)
		  {
			System.out.println(country.getSelectedIndex());
			
                        int index = country.getSelectedIndex();
                        System.out.println(ChoiceMenu.countries[index][1]);
                        // The prefix comes from countrycode, whose order matches the popup.
                        // ChoiceMenu.countries keeps table order, where the stored country is not first.
                        String countryMobNo = ((String)countrycode.elementAt(index)).concat(mobString);
                	// Carries both the prefixed number and the raw mobile text, which keeps any
                	// leading zero, plus the strings selected in the two popups.
                	editUserDetails = new EditUserDetails(name.getString(),countryMobNo,mobile_no.getString(),
								  blood_group.getString(blood_group.getSelectedIndex()),
								  area.getString(),city.getString(),country.getString(country.getSelectedIndex()));
			belneFen.editDetails(editUserDetails);
		  }
		  else
		  {
			  // The alert has no commands of its own, so once it is dismissed the display returns
			  // to the edit form with the typed values intact.
			  alert = new Alert("Registration","Missing Information.Please fill all the information.",null,AlertType.WARNING);
			  Display.getDisplay(belneFen).setCurrent(alert);
		  }
		}
		else if(cmd == yesCommand)
		{
			 try
			 {
     			  // If notifyDestroyed throws, the edit form is shown again rather than leaving
     			  // the alert on screen.
     			  belneFen.notifyDestroyed();
			 }
			 catch(Exception ex)
			 {
        		 Display.getDisplay(belneFen).setCurrent(edit_detail_form);
			 }
	     }
	     else if(cmd == noCommand)
	     {
			// No returns to the edit form.
			Display.getDisplay(belneFen).setCurrent(edit_detail_form);
		 }
		 else if(cmd == back)
		 {
           // Back goes to FindDonar's static form, whichever screen opened this one, and the edits
           // are dropped without being saved.
           Display.getDisplay(belneFen).setCurrent(FindDonar.find_donar_form);
		 }
	}
}
