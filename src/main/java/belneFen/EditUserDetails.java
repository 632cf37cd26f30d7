/*
 * Holds one user's profile fields (name, country dialling code, mobile number, blood group, area,
 * city, country) exactly as given to the constructor. The getters return them unchanged, and no
 * method shown here changes them after construction.
 */
package belneFen;

class EditUserDetails {

    String name;
    String countryMobNo;
    String mobileNo;
    String bloodgroup;
    String area;
    String city;
    String country;

    /**
     * Stores each argument as given, with no checks, so null or empty values pass straight through
     * to the getters.
     */
    public EditUserDetails(String name, String countryMobNo, String mobileNo, String bloodgroup, String area, String city, String country) {
        this.name = name;
        this.countryMobNo = countryMobNo;
        this.mobileNo = mobileNo;
        this.bloodgroup = bloodgroup;
        this.area = area;
        this.city = city;
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public String getCountryMobNo() {
        return countryMobNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Reads the lowercase-named bloodgroup field.
     */
    public String getBloodGroup() {
        return bloodgroup;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getArea() {
        return area;
    }
}
