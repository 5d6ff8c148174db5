/*
 * Wraps a list of Hotels objects, exposed as results though stored in hotels.
 */
package models;

import java.util.ArrayList;

public class HotelResponse {
 
	private ArrayList<Hotels> hotels;

	public ArrayList<Hotels> getResults() {
		return hotels;
	}

	public void setResults(ArrayList<Hotels> results) {
		this.hotels = results;
	}


	
}
