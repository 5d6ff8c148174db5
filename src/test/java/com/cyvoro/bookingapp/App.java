/*
 * Drives the app under Robolectric the way a launch would. start resets the global Constants
 * lists, points the "endpoint" property at the BookingService, runs Splash and waits until it asks
 * for the next activity. next then builds whichever activity the last intent named. The remaining
 * helpers click views and read text from activities and list rows. start, or main, must run before
 * next.
 */
package com.cyvoro.bookingapp;

import static org.robolectric.Shadows.shadowOf;

import Utils.Constants;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import service.BookingService;

/** Runs the app as it starts here: Splash against the booking service stand-in, then screen after screen. */
class App {
    /**
     * Kept across calls, so the service is created only on the first start.
     */
    static BookingService service;

    /** Starts the stand-in once, points the endpoint setting at it and runs Splash until it opened the next screen. */
    static Splash start() throws Exception {
        if (service == null)
            service = new BookingService("stubs/service/booking-data.json");
        // Set before Splash is built; a later test shows that Splash connects to whatever this
        // property names.
        System.setProperty("endpoint", service.endpoint());
        // Every shared list is replaced with an empty one, so each start begins without data from
        // an earlier run.
        Constants.hotels = new ArrayList<>();
        Constants.images = new ArrayList<>();
        Constants.roomTypes = new ArrayList<>();
        Constants.roomExtras = new ArrayList<>();
        Constants.offers = new ArrayList<>();
        Constants.feeds = new ArrayList<>();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Gives up after five seconds without failing; a following next call would then find no
        // intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return splash;
    }

    /** Runs the main looper, where Retrofit hands its replies, until done or five seconds passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms make the five-second limit. The condition is checked before each
        // sleep, so the loop returns at once when it already holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs every task posted to the main thread, including the reply callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity that the app last asked for, built from its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws ClassNotFoundException {
        // Taking the intent removes it, so successive calls walk through the started activities in
        // order. With none started, the next line throws on null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is unchecked, so asking for the wrong type fails at the caller with a
        // ClassCastException.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity main() throws Exception {
        start();
        return next();
    }

    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
