package belneFen;

class UserDetails

{
	String name;
	// mobile number with country code
	String mobileno;
	// mobile number as entered
	String MobileNo;
	String bloodgroup;
	String area=null;
	String city;
	String country;
	
	public UserDetails(String name, String mobileno, String MobileNo, String bloodgroup, 
			String area, String city, String country)
	{
		this.name = name;
		this.mobileno = mobileno;
		this.MobileNo = MobileNo;
		this.bloodgroup = bloodgroup;
		this.area = area;
		this.city = city;
		this.country = country;
	}
	
	public String getName()
	{
		return(name);
	}
	
	/**
	 * Returns the number with the country prefix, despite the capitalised name.
	 */
	public String getMobileNo()
	{
		return(mobileno);
	}
	
	/**
	 * Returns the number as typed, with any leading zero kept.
	 */
	public String getMobileno()
	{
		return(MobileNo);
	}
	
	public String getBloodGroup()
	{
		return(bloodgroup);
	}
	
	public String getCity()
	{
		return(city);
	}
	
	public String getCountry()
	{
		return(country);
	}
	
	public String getArea()
	{
		return(area);
	}
}
