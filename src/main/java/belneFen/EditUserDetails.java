package belneFen;

/**
 * Holds one user's profile fields; the constructor stores each argument as given.
 */
class EditUserDetails {

    String name;
    String mobileno;
    String MobileNo;
    String bloodgroup;
    String area;
    String city;
    String country;

    public EditUserDetails(String name, String mobileno, String MobileNo, String bloodgroup, String area, String city, String country) {
        this.name = name;
        this.mobileno = mobileno;
        this.MobileNo = MobileNo;
        this.bloodgroup = bloodgroup;
        this.area = area;
        this.city = city;
        this.country = country;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter names are crossed against the fields: getMobileNo returns mobileno, and
     * getMobileno returns MobileNo.
     */
    public String getMobileNo() {
        return mobileno;
    }

    public String getMobileno() {
        return MobileNo;
    }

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
