/*
 * Read-only hotel record whose values, including rating, are all strings. It has getters only, and
 * nothing here assigns the fields.
 */
package models;

public class Hotels {

String id, name, address, city, description, rating;

public String getId() {
	return id;
}

public String getName() {
	return name;
}

public String getAddress() {
	return address;
}

public String getCity() {
	return city;
}

public String getDescription() {
	return description;
}

public String getRating() {
	return rating;
}

}
