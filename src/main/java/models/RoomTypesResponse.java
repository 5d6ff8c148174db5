/*
 * Wraps a RoomTypes list in roomstypes, which stays null until setRoomstypes is called.
 */
package models;

import java.util.ArrayList;

public class RoomTypesResponse {
	
ArrayList<RoomTypes> roomstypes;

public ArrayList<RoomTypes> getRoomstypes() {
	return roomstypes;
}

public void setRoomstypes(ArrayList<RoomTypes> roomstypes) {
	this.roomstypes = roomstypes;
}



}
