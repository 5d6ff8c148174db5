/*
 * Picture record that links a picture name to a hotel through hotelId, the value MoreImages
 * filters on.
 */
package models;

public class Images {

String hotelId, name;

public String getHotelId() {
	return hotelId;
}

public String getName() {
	return name;
}

}
