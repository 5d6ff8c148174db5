/*
 * Wraps a list of RoomExtra objects; the setter stores the given list reference.
 */
package models;

import java.util.ArrayList;

public class RoomExtraResponse {

	
ArrayList<RoomExtra> extras;

public ArrayList<RoomExtra> getExtras() {
	return extras;
}

public void setExtras(ArrayList<RoomExtra> extras) {
	this.extras = extras;
}
	
}
