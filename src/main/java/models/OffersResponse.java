/*
 * Holds a list of Offer, and getOffers returns that same list object.
 */
package models;

import java.util.ArrayList;

public class OffersResponse {

ArrayList<Offer> offers;

public ArrayList<Offer> getOffers() {
	return offers;
}

}
