/*
 * Wraps an Event list, stored in feeds but exposed as events.
 */
package models;

import java.util.ArrayList;

public class EventsResponse {

	
ArrayList<Event> feeds;

public ArrayList<Event> getEvents() {
	return feeds;
}

public void setEvents(ArrayList<Event> events) {
	feeds = events;
}


}
