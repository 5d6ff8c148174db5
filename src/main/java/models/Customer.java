/*
 * Mutable holder of the booking customer's details, filled through setters. Billing reads most of
 * the fields back to send the customer request.
 */
package models;

public class Customer {

/**
 * All fields start as null, so a getter returns null until its setter has run.
 */
String name, fullName, phone, address, city, country, company, email, notes;

public String getName() {
	return name;
}

public void setName(String name) {
	this.name = name;
}

/**
 * fullName can only be written; nothing in this class reads it back, and Billing does not send it.
 */
public void setFullName(String fullName) {
	this.fullName = fullName;
}

public String getPhone() {
	return phone;
}

public void setPhone(String phone) {
	this.phone = phone;
}

public String getAddress() {
	return address;
}

public void setAddress(String address) {
	this.address = address;
}

public String getCity() {
	return city;
}

public void setCity(String city) {
	this.city = city;
}

public String getCountry() {
	return country;
}

public void setCountry(String country) {
	this.country = country;
}

public String getCompany() {
	return company;
}

public void setCompany(String company) {
	this.company = company;
}

public String getEmail() {
	return email;
}

public void setEmail(String email) {
	this.email = email;
}

public String getNotes() {
	return notes;
}

public void setNotes(String notes) {
	this.notes = notes;
}

}
