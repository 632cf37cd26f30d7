package belneFen;

/**
 * One donor of a search result: the name shown in the list and the number the SMS goes to.
 */
public class Person
{
	String name;
	String phoneNo;

	public Person(String name, String phoneNo)
	{
		this.name = name;
		this.phoneNo = phoneNo;
	}

	public String getName()
	{
		return(name);
	}

	public String getNo()
	{
		return(phoneNo);
	}
}
