/*
 * Room type record tied to a hotel by hotel_id. The free room count is held as a string, such as
 * "3".
 */
package models;

public class RoomTypes {

String id, hotel_id, name, freerooms;

public String getId() {
	return id;
}

public String getHotel_id() {
	return hotel_id;
}

public String getName() {
	return name;
}

public String getFreerooms() {
	return freerooms;
}

}
