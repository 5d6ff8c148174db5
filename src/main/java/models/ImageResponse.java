/*
 * Holds a list of Images, and getImages returns that same list object.
 */
package models;

import java.util.ArrayList;

public class ImageResponse {

ArrayList<Images> images;

public ArrayList<Images> getImages() {
	return images;
}

}
