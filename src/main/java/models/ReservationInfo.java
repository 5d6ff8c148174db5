/*
 * Mutable booking in progress, made of a room type, two dates and the customer, and shared between
 * screens through Constants.reservationInfo. Billing reads the customer and both dates from it.
 * The tests show the dates stored as "10/Mar" style strings with no year.
 */
package models;

public class ReservationInfo {

String roomtype, dateFrom, dateTo;
/**
 * Stays null until setCustomer runs, and Billing's confirm handler dereferences it.
 */
Customer customer;

public String getRoomtype() {
	return roomtype;
}

public void setRoomtype(String roomtype) {
	this.roomtype = roomtype;
}

public String getDateFrom() {
	return dateFrom;
}

public void setDateFrom(String dateFrom) {
	this.dateFrom = dateFrom;
}

public String getDateTo() {
	return dateTo;
}

public void setDateTo(String dateTo) {
	this.dateTo = dateTo;
}

public Customer getCustomer() {
	return customer;
}

public void setCustomer(Customer customer) {
	this.customer = customer;
}

}
