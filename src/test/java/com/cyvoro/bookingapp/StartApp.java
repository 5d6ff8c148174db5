/*
 * Runs the startup path against the BookingService and prints which screen opened, how many
 * hotels, room types, offers and feeds were loaded, and from which endpoint. It has no assertions,
 * so it fails only when startup throws, for example when no next screen was started.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (mvn -q test -Dtest=StartApp): the app from its launcher, Splash, against the booking service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        App.start();
        Activity screen = App.next();
        System.out.println("Opened " + screen.getClass().getSimpleName() + " with " + Constants.hotels.size() + " hotels, "
                + Constants.roomTypes.size() + " room types, " + Constants.offers.size() + " offers and "
                + Constants.feeds.size() + " feeds from " + System.getProperty("endpoint"));
    }
}
