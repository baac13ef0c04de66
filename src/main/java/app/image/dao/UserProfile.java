/*
 * Mutable bag of profile strings plus an age, filled field by field through setters and read
 * through a smaller set of getters. Several accessors at the end return an existing field under
 * another name: getDeleteFloorPath reads company, getCreateMarkerAPI avatarUrl, getDeleteMarkerAPI
 * role, getMarkerAPI firstName and getRoute zip. Setting one of those fields therefore changes two
 * getters at once, so a change to either the field or its getter affects both uses.
 */
package app.image.dao;

/**
 * DTO representing the user data.
 */
public class UserProfile {

    private String serverUrl;
    private String userName;
    /**
     * The only numeric field; it stays 0, not null, when never set.
     */
    private int age;
    private String lastName;
    private String phone;
    private String description;
    private String firstName;
    private String street;
    private String state;
    private String email;
    private String city;
    private String note;
    private String address;

    private String subtitle;
    private String title;
    private String avatarUrl;
    private String bio;
    private String nickname;
    private String website;
    private String company;
    private String department;
    private String role;
    private String fax;

    /**
     * token has a setter but no getter here, as do age, description, street, state, city, note,
     * address, bio, website, fax and country.
     */
    private String token;

    private String zip;
    private String country;

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getAvatarUrl() { return avatarUrl; }

    public String getNickname() { return nickname; }

    /**
     * Same field getDeleteFloorPath returns; setCompany changes both.
     */
    public String getCompany() { return company; }

    public String getDepartment() { return department; }

    public String getRole() { return role; }

    public String getServerUrl() { return serverUrl; }

    public String getUserName() { return userName; }

    public String getLastName() { return lastName; }

    public String getPhone() { return phone; }

    public String getFirstName() { return firstName; }

    public String getEmail() { return email; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public void setTitle(String title) { this.title = title; }

    /**
     * Sets the value that getAvatarUrl and getCreateMarkerAPI both return.
     */
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public void setBio(String bio) { this.bio = bio; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public void setWebsite(String website) { this.website = website; }

    public void setCompany(String company) { this.company = company; }

    public void setDepartment(String department) { this.department = department; }

    public void setRole(String role) { this.role = role; }

    public void setFax(String fax) { this.fax = fax; }


    public void setToken(String token) {this.token = token;}

    public void setZip(String zip) {this.zip = zip;}

    public void setCountry(String country) {this.country = country;}



    // The tour's $DELETE.FloorPlan template.
    public String getDeleteFloorPath() { return company; }

    // The tour's $Add.Marker, $DELETE.Marker, $APIMarker and $APIFloorImages templates.
    public String getCreateMarkerAPI() { return avatarUrl; }

    /**
     * Returns role, the same value as getRole; setRole changes both.
     */
    public String getDeleteMarkerAPI() { return role; }

    /**
     * Returns firstName, the same value as getFirstName.
     */
    public String getMarkerAPI() { return firstName; }

    /**
     * Returns zip, which no other getter exposes; setZip is its only writer.
     */
    public String getRoute() { return zip; }
}
