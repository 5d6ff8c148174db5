/*
 * Plain holder of four String values: id, roomType_id, extra and price.
 */
package models;

public class RoomExtra {
	
/**
 * Fields are package-private and all String, so price is kept as text and stays null until set.
 */
String id, roomType_id, extra, price;

public String getId() {
	return id;
}

public void setId(String id) {
	this.id = id;
}

public String getRoomType_id() {
	return roomType_id;
}

public void setRoomType_id(String roomType_id) {
	this.roomType_id = roomType_id;
}

public String getExtra() {
	return extra;
}

public void setExtra(String extra) {
	this.extra = extra;
}

public String getPrice() {
	return price;
}

public void setPrice(String price) {
	this.price = price;
}

}
