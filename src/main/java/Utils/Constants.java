/*
 * Holds the app's shared mutable state in static fields: the lists loaded from the backend, the
 * per-room extras the user picked, the reservation being built, and a running price that screens
 * add to and subtract from.
 */
package Utils;

import java.util.ArrayList;

import models.Event;
import models.Hotels;
import models.Images;
import models.Offer;
import models.ReservationInfo;
import models.RoomExtra;
import models.RoomTypes;
import models.RoomsAddedValues;

public class Constants {
    public static ArrayList<Hotels> hotels = new ArrayList<>();
    public static ArrayList<Images> images = new ArrayList<>();
    public static ArrayList<RoomTypes> roomTypes = new ArrayList<>();
    public static ArrayList<RoomExtra> roomExtras = new ArrayList<>();
    public static ArrayList<Offer> offers = new ArrayList<>();
    public static ArrayList<Event> feeds = new ArrayList<>();
    public static ArrayList<RoomsAddedValues> roomsAddedValues = new ArrayList<>();
    public static ReservationInfo reservationInfo = new ReservationInfo();
    public static int price = 0;

    /**
     * Fixed charge for each extra service, added to price when its checkbox is ticked.
     */
    public static final int airport = 10;
    public static final int bed = 10;
    public static final int meal = 10;
    public static final int meeting = 10;
    public static final int wedding = 10;

}
