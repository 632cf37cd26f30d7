/*
 * SAX handler that turns each Donar element into a Person from its Name and PhoneNo attributes,
 * keeping them in document order. startDocument clears the collected list, so a reused handler
 * starts empty. A nested Donar or a missing attribute throws and aborts the parse. getPeople
 * copies the result into an array once parsing is done.
 */
package belneFen;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DonarDetailsHandler extends DefaultHandler 
{
			
    public DonarDetailsHandler(BelneFen bd) 
	{
		belneFen = bd;
		donardetail = new Vector();

	}
    BelneFen belneFen;
    Vector donardetail;
	
    private Person currentPerson;
    boolean parsingInProgress;
    
	public Person[] getPeople() 
	{

		// The array is a fresh copy sized to the list, so zero Donar elements yield an empty
		// array, not null.
		Person[] persons = new Person[donardetail.size()];
		donardetail.copyInto(persons);
		return persons;

	}
    
    public void startDocument() throws SAXException 
	{

         parsingInProgress = true;
         donardetail.removeAllElements();
         
	}
    
	public void endDocument() throws SAXException 
	{

		 parsingInProgress = false;

	}
    
	public void startElement(String uri, String localName,String qName, Attributes attributes) throws SAXException 
	{
		
		
		if (qName.equals("Donar")) 
		{
                
                if (currentPerson != null) 
				{
                      throw new IllegalStateException("already processing a Donar");
				}
				String Name = attributes.getValue("Name");
                String PhoneNo = attributes.getValue("PhoneNo");

				if (Name == null || PhoneNo == null) 
				{
					throw new IllegalArgumentException("Person requires both givenname and " +
                        "familyname");

				}
                currentPerson = new Person(Name,PhoneNo);
    
		}
		
	}
    
	public void endElement(String uri, String localName,String qName) throws SAXException 
	{
        if (qName.equals("Donar")) 
		{
			// currentPerson was set by the matching startElement and is cleared so the next Donar
			// passes the nesting check.
			donardetail.addElement(currentPerson);
	        currentPerson = null;
		}
	}
	public void characters(char[] ch, int start, int length)throws SAXException 
	{
			
	}
}
