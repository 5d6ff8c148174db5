/*
 * Holds a room number plus five yes/no flags, each with a getter and setter.
 */
package models;

public class RoomsAddedValues {

	
/**
 * Stays 0 when never set, since int fields start at zero.
 */
int roomnum;
/**
 * Every flag starts false; the boolean getters use the is prefix rather than get.
 */
boolean addbed, addmeal, wedding, meetings, airport;

public int getRoomnum() {
	return roomnum;
}
public void setRoomnum(int roomnum) {
	this.roomnum = roomnum;
}
public boolean isAirport() {
	return airport;
}
public void setAirport(boolean airport) {
	this.airport = airport;
}
public boolean isAddbed() {
	return addbed;
}
public void setAddbed(boolean addbed) {
	this.addbed = addbed;
}
public boolean isAddmeal() {
	return addmeal;
}
public void setAddmeal(boolean addmeal) {
	this.addmeal = addmeal;
}
public boolean isWedding() {
	return wedding;
}
public void setWedding(boolean wedding) {
	this.wedding = wedding;
}
public boolean isMeetings() {
	return meetings;
}
public void setMeetings(boolean meetings) {
	this.meetings = meetings;
}
	
}
