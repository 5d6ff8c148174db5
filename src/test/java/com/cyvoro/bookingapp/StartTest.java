/*
 * Covers startup and the main menu. With the service, Splash fills every shared list and opens
 * MainActivity. With no network, or with an endpoint nothing listens on, it shows the network
 * toast and starts nothing. The remaining tests check that the menu buttons and the offers dialog
 * open the right screens.
 */
package com.cyvoro.bookingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Utils.Constants;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startLoadsTheServiceDataAndOpensTheMainScreen() throws Exception {
        App.start();
        // These index-based checks depend on the order of the entries in the data file.
        assertEquals("Colosseo Palace", Constants.hotels.get(2).getName());
        assertEquals(7, Constants.images.size());
        assertEquals("3", Constants.roomTypes.get(4).getFreerooms());
        assertEquals("110", Constants.roomExtras.get(1).getPrice());
        assertEquals("Roman weekend", Constants.offers.get(1).getTitle());
        assertEquals(2, Constants.feeds.size());
        assertEquals(MainActivity.class, App.next().getClass());
    }

    @Test
    public void withoutNetworkTheStartShowsTheMessageAndGoesNoFurther() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes Splash treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(app.getString(R.string.network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void whenTheServiceFailsTheStartShowsTheMessageAndGoesNoFurther() throws Exception {
        // Binding to port 0 and closing at once leaves a local port with no listener, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("endpoint", "http://127.0.0.1:" + closed.getLocalPort() + "/androidservices/");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The failure arrives later on the main looper, so the test waits for the toast before
        // checking it.
        App.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splash.getString(R.string.network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mainScreenLeadsToSearchAllHotelsAndTheOffers() throws Exception {
        MainActivity main = App.main();
        App.click(main, R.id.search);
        assertEquals(SearchActivity.class, App.next().getClass());
        // The main screen stays usable after an earlier button has opened another screen.
        App.click(main, R.id.allHotels);
        SearchResult all = App.next();
        assertEquals(3, ((ListView) all.findViewById(R.id.listView)).getCount());
        App.click(main, R.id.offers);
        AlertDialog offers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, offers.getListView().getCount());
        assertEquals("Winter in Paris", offers.getListView().getItemAtPosition(0));
    }

    @Test
    public void offerShowsTheTitleAndDescriptionOfThePickedOne() throws Exception {
        App.click(App.main(), R.id.offers);
        // Clicking item 1 picks the second offer, which SingleOffer then receives as position 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        SingleOffer offer = App.next();
        assertEquals("Roman weekend", App.text(offer, R.id.offerheader));
        assertEquals("Free airport transport with any two-night stay.", App.text(offer, R.id.offerdesc));
    }
}
