/*
 * Plain holder for one user's registration fields, filled by the constructor and read back through
 * getters.
 */
package belneFen;

class UserDetails

{
	String name;
	// mobile number with country code
	String countryMobNo;
	// mobile number as entered
	String mobileNo;
	String bloodgroup;
	/**
	 * The null default is always replaced by the constructor argument, which may itself be empty.
	 */
	String area=null;
	String city;
	String country;
	
	/**
	 * Arguments are stored as given, without checks or trimming.
	 */
	public UserDetails(String name, String countryMobNo, String mobileNo, String bloodgroup, 
			String area, String city, String country)
	{
		this.name = name;
		this.countryMobNo = countryMobNo;
		this.mobileNo = mobileNo;
		this.bloodgroup = bloodgroup;
		this.area = area;
		this.city = city;
		this.country = country;
	}
	
	public String getName()
	{
		return(name);
	}
	
	public String getCountryMobNo()
	{
		return(countryMobNo);
	}
	
	public String getMobileNo()
	{
		return(mobileNo);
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
