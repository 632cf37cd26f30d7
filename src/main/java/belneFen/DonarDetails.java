/*
 * Parses an XML string of donors on a worker thread and shows their names in a multiple-choice
 * list, ten at a time. The constructor starts run and then joins it, so parsing ends before the
 * list is built. run fills donar_name and phoneno at matching indices. commandAction relies on
 * that pairing to turn the checked list rows into phone numbers for Messaging. The fields i and j
 * hold the next page window [i, j) for the More Donars command. When no names are shown, a form
 * with only Back takes the list's place.
 */
package belneFen;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class DonarDetails implements CommandListener,Runnable
{
	private Command send_message,exit,back;
	private Command yesCommand,noCommand;
	private Command next,selectAll;
	List donar_list = null;
	BelneFen belneFen = null;
	Messaging m = null;
	Vector selectedPhoneno;
	Vector phoneno = null;
	Vector donar_name = null;
	Person people[]=null;
	String in=null;
	Displayable d;
	int i=10;
	int j=20;
	String bloodgroup,area,city,country;
	Form donar_list_form;
	public DonarDetails(BelneFen bd,String in,String bloodgroup,String area,String city,String country)
	{
		
	     belneFen = bd;
	     this.in =in;
	     this.bloodgroup=bloodgroup;
	     this.area=area;
	     this.city=city;
	     this.country=country;
	     donar_list_form = new Form("Donar List");
	     // Captures the screen shown before this one, so it can be passed to ErrorScreen with any
	     // error message.
	     d=Display.getDisplay(bd).getCurrent();
	     next = new Command("More Donars",Command.SCREEN,0);
	     selectAll = new Command("Select All",Command.SCREEN,1);
	     System.out.println(in);
	        donar_list = new List("Donar List",List.MULTIPLE);
			Thread t = new Thread(this);
			t.start();
			try
			{
				// join blocks the caller until run returns, so donar_name and phoneno are either
				// filled or still null when the code below reads them.
				t.join();
			}
			catch(InterruptedException ex)
			{
				ex.printStackTrace();
				new ErrorScreen(bd,ex.getMessage(),d);
			}
			
			// A failed parse has shown its error screen and filled no list, so that screen stays.
			if(donar_name==null)
				return;
			if(donar_name.size()!=0)
			{
				// Only the first ten names are appended here; the rest wait for More Donars.
				if(donar_name.size()>10)
				{
					for(int k=0;k<10;k++)
					{
						donar_list.append((String)donar_name.elementAt(k),null);
						donar_list.addCommand(next);
					}
				}
				else
				{
					for(int k=0;k<donar_name.size();k++)
					donar_list.append((String)donar_name.elementAt(k),null);
				}
			}
		 
		 
		send_message = new Command("Send Message",Command.SCREEN,0);
		exit = new Command("Exit",Command.EXIT,1);
		back = new Command("Back",Command.BACK,2);
		yesCommand = new Command("Yes",Command.EXIT,1);
		noCommand = new Command("No",Command.BACK,2);
		donar_list.addCommand(send_message);
		donar_list.addCommand(exit);
		donar_list.addCommand(back);
		donar_list.addCommand(selectAll);
		donar_list.setCommandListener(this);
		// An empty list means zero people were parsed, and run has already written the "No donar
		// found" text onto the form.
		if(donar_list.size()!=0)
		{
			Display.getDisplay(bd).setCurrent(donar_list);
		}   
		else
		{
			    donar_list_form.addCommand(back);
			    donar_list_form.setCommandListener(this);
			    Display.getDisplay(bd).setCurrent(donar_list_form);
		}

		
	}
    
     public void commandAction(Command c,Displayable d)
     {
         if(c==send_message)
		{
			selectedPhoneno = new Vector();
            // The checked flags follow list order, which is donar_name order, so index i in
            // phoneno is that row's number; only rows appended so far can be checked.
            boolean[] selected = new boolean[donar_list.size()];
            donar_list.getSelectedFlags(selected);
            for(int i=0;i<donar_list.size();i++)
            {
                    if(selected[i])
                    {
                          selectedPhoneno.addElement(phoneno.elementAt(i));
                          System.out.println(phoneno.elementAt(i));
                    }
            }
            m = new Messaging(belneFen,selectedPhoneno,bloodgroup,area,city,country);
        }
		else if(c==back)
		{
		   Display.getDisplay(belneFen).setCurrent(FindDonar.find_donar_form);
		}
		else if(c==exit)
        {
           Alert exitAlert = new Alert("Blood Donar","Do you really want to exit?",null,AlertType.WARNING);
           exitAlert.addCommand(yesCommand);
           exitAlert.addCommand(noCommand);
           exitAlert.setCommandListener(this);
           Display.getDisplay(belneFen).setCurrent(exitAlert);
        }
        else if(c==yesCommand)
        {
            try
            {
                    belneFen.notifyDestroyed();
            }
            catch(Exception ex)
            {
              Display.getDisplay(belneFen).setCurrent(donar_list);
            }
         }
        else if(c==noCommand)
        {
            Display.getDisplay(belneFen).setCurrent(donar_list);
        }
        else if(c==next)
        {
           // Show the next page of ten donors; drop the command after the last page
           if(donar_name.size()>j)
            {
               // With 25 names, the first press appends 10..19 and moves the window to [20, 30);
               // the second press finds 25 not above 30 and appends 20..24.
               for(int l=i;l<j;l++)
                {
				  
                 donar_list.append((String)donar_name.elementAt(l),null);
				 System.out.println(" apeending donar_list executed");
				}
			
			  j=j+10;
			  i=i+10;
				System.out.println("Value increased");
				
				 return;
		    }
		  else
		    {
		     for(int l=i;l<donar_name.size();l++)
                {
				 donar_list.append((String)donar_name.elementAt(l),null);
				 System.out.println("Second ly executed executed");
				 donar_list.removeCommand(next);
                }
				 return; 
				}
		}
        else if(c==selectAll)
		{
			// Marks only the rows appended so far; later pages come in unchecked.
			for(int k=0;k<donar_list.size();k++)
			{
			  donar_list.setSelectedIndex(k,true);
			}
			
			
		}
          	
	}
	public void run()
	{
		try 
        {
			
			DonarDetailsHandler peopleHandler = new DonarDetailsHandler(belneFen);

			SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
                 InputStream is = 
                    new ByteArrayInputStream(in.getBytes("UTF-8"));
                try {
                 parser.parse(is, peopleHandler);
                 } finally {
                  is.close();
                 }

				             
					people = peopleHandler.getPeople();
					System.out.println("People is="+people.length);
					// Both vectors are built in the same loop so a name and its number share one
					// index.
					phoneno = new Vector(people.length);
					donar_name = new Vector(people.length);
					
					
					if(people.length>0)
					{
						for(int i=0;i<people.length;i++)
						{
							donar_name.addElement(people[i].getName());
						    phoneno.addElement(people[i].getNo());   
						  
					     }
					}
					else
					{
						donar_list_form.append("No donar found as per specified criteria.");
					}

			
			}
			catch(Exception ex)
			{
				System.out.println(ex.getMessage());
				ex.printStackTrace();
				// Any failure leaves donar_name null, which the constructor checks before it
				// builds the list.
				new ErrorScreen(belneFen,ex.getMessage(),d);
			}
			
	}
}
