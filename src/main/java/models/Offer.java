/*
 * Offer record with a title, a description and an image name, all read-only strings.
 */
package models;

public class Offer {

String title, description, image;

public String getTitle() {
	return title;
}

public String getDescription() {
	return description;
}

public String getImage() {
	return image;
}

}
