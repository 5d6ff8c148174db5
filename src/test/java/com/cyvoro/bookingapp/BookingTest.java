/*
 * Walks the booking flow screen by screen. The path runs from search to results, hotel, room
 * offers, rooms, room options, the customer form, the summary dialog and billing. Each test starts
 * the app afresh, and the helpers at the end chain the screens, each returning the activity it
 * opened. Expected values come from the service's data file: two cities over three hotels, and a
 * double room priced 90 room-only and 110 with breakfast.
 */
package com.cyvoro.bookingapp;

import static com.cyvoro.bookingapp.App.click;
import static com.cyvoro.bookingapp.App.row;
import static com.cyvoro.bookingapp.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Utils.Constants;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.ornolfr.ratingview.RatingView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import models.Images;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Test
    public void searchOffersEachCityOnceAndKeepsThePickedDates() throws Exception {
        click(App.main(), R.id.search);
        SearchActivity search = App.next();
        Spinner cities = search.findViewById(R.id.citySpinner);
        // Three hotels in two cities give two spinner entries, Paris at 0 and Rome at 1, which the
        // results helper also relies on.
        assertEquals(2, cities.getCount());
        assertEquals("Rome", cities.getItemAtPosition(1));
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        // Only the end date is picked here, a week from today, and the start defaults to today, so
        // the screen shows 7 nights.
        pick(search, R.id.dayTo, week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        assertEquals("7 night(s)", text(search, R.id.nightsCount));
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // January 30 to February 2 crosses a month end and must still count 3 nights.
        pick(search, R.id.dayFrom, year, Calendar.JANUARY, 30);
        pick(search, R.id.dayTo, year, Calendar.FEBRUARY, 2);
        assertEquals("3 night(s)", text(search, R.id.nightsCount));
        // The start is moved past the old end date before the end is set again, and the day, month
        // and weekday fields must follow.
        pick(search, R.id.dayFrom, year, Calendar.MARCH, 10);
        pick(search, R.id.dayTo, year, Calendar.MARCH, 13);
        assertEquals("10", text(search, R.id.dayNumFrom));
        assertEquals("Mar", text(search, R.id.monthFrom));
        // The weekday is computed with the same pattern, because it depends on the year the test
        // runs in.
        String weekday = new SimpleDateFormat("EEEE").format(new GregorianCalendar(year, Calendar.MARCH, 10).getTime());
        assertEquals(weekday, text(search, R.id.dayWeekFrom));
        assertEquals("13", text(search, R.id.dayNumTo));
        assertEquals("3 night(s)", text(search, R.id.nightsCount));
        cities.setSelection(1);
        click(search, R.id.search_now);
        // Dates are stored as day and short month only, with no year.
        assertEquals("10/Mar", Constants.reservationInfo.getDateFrom());
        assertEquals("13/Mar", Constants.reservationInfo.getDateTo());
        assertEquals("Rome", ((SearchResult) App.next()).getIntent().getStringExtra("city"));
    }

    @Test
    public void resultsListTheCitysHotelsWithTheirRoomTypesAndBookOne() throws Exception {
        MainActivity main = App.main();
        ListView rome = results(main, "Rome").findViewById(R.id.listView);
        assertEquals(1, rome.getCount());
        assertEquals("Colosseo Palace", text(row(rome, 0), R.id.hotelTitle));
        click(main, R.id.allHotels);
        ListView all = ((SearchResult) App.next()).findViewById(R.id.listView);
        assertEquals(3, all.getCount());
        // Row 1 of the full list is the second hotel in the data.
        View montmartre = row(all, 1);
        assertEquals("Montmartre Inn", text(montmartre, R.id.hotelTitle));
        assertEquals("3 Rue Lepic", text(montmartre, R.id.address));
        // The rating string "3" must display as exactly three stars, hence the zero tolerance.
        assertEquals(3f, ((RatingView) montmartre.findViewById(R.id.rating)).getRating(), 0);
        assertEquals("Double room", text(montmartre, R.id.roomType1));
        assertEquals("Quad room", text(montmartre, R.id.roomType3));
        montmartre.findViewById(R.id.book_now_button).performClick();
        // The intent is read directly, so its extras are checked without building the booking
        // screen.
        Intent booking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleHotelBooking.class.getName(), booking.getComponent().getClassName());
        assertEquals("2", booking.getStringExtra("hotelId"));
        // The index extras are passed to the booking screen, and imageIndex becomes -1 when the
        // hotel has no pictures, as the next test shows.
        assertEquals(2, booking.getIntExtra("imageIndex", -1));
        assertEquals(3, booking.getIntExtra("type1Index", -1));
        assertEquals(5, booking.getIntExtra("type3Index", -1));
    }

    @Test
    public void aHotelWithoutPicturesOrAllThreeRoomTypesShowsAndBooksOnlyItsOwn() throws Exception {
        MainActivity main = App.main();
        // The shared lists are changed after start but before the results list is built. This
        // drops every picture of hotel 3 and the room type at index 8, after which that hotel's
        // third room type slot shows empty.
        Constants.images.removeIf(image -> image.getHotelId().equals("3"));
        Constants.roomTypes.remove(8);
        click(main, R.id.allHotels);
        ListView all = ((SearchResult) App.next()).findViewById(R.id.listView);
        row(all, 1);
        View colosseo = row(all, 2);
        assertEquals("Triple room", text(colosseo, R.id.roomType2));
        assertEquals("", text(colosseo, R.id.roomType3));
        colosseo.findViewById(R.id.book_now_button).performClick();
        SingleHotelBooking hotel = App.next();
        assertEquals(-1, hotel.getIntent().getIntExtra("imageIndex", 0));
        assertEquals("Triple room", text(hotel, R.id.triple_room));
        // A missing third room type hides its button.
        assertEquals(View.GONE, hotel.findViewById(R.id.quad_room).getVisibility());
    }

    @Test
    public void hotelShowsItsDescriptionAndOpensARoomType() throws Exception {
        // The second Paris hotel, whose room types and description come from the data file.
        SingleHotelBooking hotel = hotel("Paris", 1);
        assertEquals("A family-run inn at the foot of the hill.", text(hotel, R.id.description));
        assertEquals("Double room", text(hotel, R.id.double_room));
        assertEquals("Quad room", text(hotel, R.id.quad_room));
        click(hotel, R.id.triple_room);
        RoomBooking offers = App.next();
        // Opening a room type passes its id and free room count, and stores its name in the shared
        // reservation info.
        assertEquals("22", offers.getIntent().getStringExtra("roomtype"));
        assertEquals("3", offers.getIntent().getStringExtra("freeRooms"));
        assertEquals("Triple room", Constants.reservationInfo.getRoomtype());
    }

    @Test
    public void moreImagesShowsEveryPictureOfThatHotelOnly() throws Exception {
        click(hotel("Rome", 0), R.id.more_images_button);
        ListView pictures = ((MoreImages) App.next()).findViewById(R.id.listView);
        // Hotel 3 owns three of the seven pictures, and every listed entry must belong to it.
        assertEquals(3, pictures.getCount());
        for (int i = 0; i < 3; i++)
            assertEquals("3", ((Images) pictures.getItemAtPosition(i)).getHotelId());
    }

    @Test
    public void roomOffersListTheExtrasAndBookUpToTheFreeRooms() throws Exception {
        click(hotel("Paris", 0), R.id.double_room);
        RoomBooking offers = App.next();
        assertEquals("Double room", text(offers, R.id.header));
        ListView extras = offers.findViewById(R.id.listView);
        // Row 0 is the room-only offer and row 1 the offer with breakfast.
        assertEquals(2, extras.getCount());
        View breakfast = row(extras, 1);
        assertEquals("Stay per night: with breakfast", text(breakfast, R.id.roomDescription));
        assertEquals("110", text(breakfast, R.id.roomprice));
        Spinner quantity = breakfast.findViewById(R.id.quantity);
        // The quantity spinner starts at 1 and has four entries here. Position 2 picks 3 rooms,
        // which RoomsDetails receives under the freeRooms extra together with the breakfast price.
        assertEquals(4, quantity.getCount());
        assertEquals("1", quantity.getItemAtPosition(0));
        quantity.setSelection(2);
        breakfast.findViewById(R.id.button).performClick();
        RoomsDetails rooms = App.next();
        assertEquals("3", rooms.getIntent().getStringExtra("freeRooms"));
        assertEquals("110", rooms.getIntent().getStringExtra("roomPrice"));
    }

    @Test
    public void roomsListOneRowPerRoomThatOpensItsOptions() throws Exception {
        RoomsDetails rooms = rooms(3);
        ListView list = rooms.findViewById(R.id.listView2);
        assertEquals(3, list.getCount());
        assertEquals("Room: 3", text(row(list, 2), R.id.room_num));
        // RoomsDetails keeps one options entry per room in the shared list.
        assertEquals(3, Constants.roomsAddedValues.size());
        assertEquals(1, options(rooms, 1).getIntent().getIntExtra("position", -1));
        click(rooms, R.id.customerInfoButton);
        BookingInfo info = App.next();
        // The room-only price of 90 and the count of 3 reach BookingInfo as strings, and Billing
        // multiplies them later.
        assertEquals("90", info.getIntent().getStringExtra("roomPrice"));
        assertEquals("3", info.getIntent().getStringExtra("roomsNum"));
    }

    @Test
    public void roomOptionsEnableTheirSpinnerChangeThePriceAndAreKeptForThatRoom() throws Exception {
        AddKeyValues options = options(rooms(3), 1);
        // The running price is captured first, so each toggle is checked relative to it.
        int price = Constants.price;
        click(options, R.id.chooseaddmeal);
        // Ticking an option enables its spinner and adds its price, and ticking it again undoes
        // both.
        assertTrue(options.findViewById(R.id.addMeal).isEnabled());
        assertEquals(price + Constants.meal, Constants.price);
        click(options, R.id.chooseaddmeal);
        assertFalse(options.findViewById(R.id.addMeal).isEnabled());
        assertEquals(price, Constants.price);
        click(options, R.id.choosewedding);
        click(options, R.id.confirmAddValues);
        // Confirming writes only room 1's entry, leaves room 0 unchanged and finishes the options
        // screen.
        assertTrue(Constants.roomsAddedValues.get(1).isWedding());
        assertFalse(Constants.roomsAddedValues.get(1).isAddmeal());
        assertFalse(Constants.roomsAddedValues.get(0).isWedding());
        assertTrue(options.isFinishing());
    }

    @Test
    public void aSecondChangeOfARoomsOptionsReplacesTheFirst() throws Exception {
        RoomsDetails rooms = rooms(3);
        AddKeyValues first = options(rooms, 1);
        click(first, R.id.chooseairport);
        click(first, R.id.confirmAddValues);
        AddKeyValues second = options(rooms, 1);
        click(second, R.id.chooseaddmeal);
        click(second, R.id.confirmAddValues);
        // The second options screen does not start from the stored choices, so confirming it
        // replaces the whole entry and the airport choice is lost.
        assertTrue(Constants.roomsAddedValues.get(1).isAddmeal());
        assertFalse(Constants.roomsAddedValues.get(1).isAirport());
    }

    @Test
    public void customerFormNeedsItsRequiredFieldsThenSumsUpTheRooms() throws Exception {
        BookingInfo info = customer();
        // An empty phone must block the form with the missing-info toast and open no dialog.
        fill(info, "");
        click(info, R.id.confirmInfo);
        assertEquals(info.getString(R.string.missinginfo), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        Dialog summary = summary(info);
        ListView rooms = summary.findViewById(R.id.roomsinfo);
        // The summary lists both rooms, and only the second one carries the airport price of 10.
        assertEquals(2, rooms.getCount());
        View second = row(rooms, 1);
        assertEquals("Room: 2", text(second, R.id.roomnuber));
        assertEquals("Room type: Double room", text(second, R.id.roomtype));
        assertEquals("10", text(second, R.id.airportprice));
        assertEquals("0", text(second, R.id.weddingprice));
        assertEquals("0", text(row(rooms, 0), R.id.airportprice));
        summary.findViewById(R.id.confirmandgo).performClick();
        Billing billing = App.next();
        assertEquals("2", billing.getIntent().getStringExtra("roomsNum"));
    }

    @Test
    public void billingShowsTheTotalAndSendsTheBookingToTheService() throws Exception {
        summary(customer()).findViewById(R.id.confirmandgo).performClick();
        Billing billing = App.next();
        // 90 × 2 rooms plus 10 for the airport gives 190.
        assertEquals("Total: 190", text(billing, R.id.total));
        ((Spinner) billing.findViewById(R.id.payment)).setSelection(1);
        List<Map<String, String>> customers = App.service.customers, rooms = App.service.rooms;
        // The service is shared across tests, so only the rooms sent after this count are checked.
        int sentRooms = rooms.size();
        click(billing, R.id.confirmBooking);
        // Rooms are sent only after the customer reply arrives, so reaching two new rooms means
        // the customer was recorded too.
        App.waitFor(() -> rooms.size() == sentRooms + 2);
        Map<String, String> customer = customers.get(customers.size() - 1);
        assertEquals("Anna", customer.get("name"));
        assertEquals("Late arrival", customer.get("notes"));
        assertEquals("Credit card", customer.get("payment"));
        assertEquals("190", customer.get("price"));
        assertEquals(Constants.reservationInfo.getDateTo(), customer.get("dateto"));
        List<String> airport = new ArrayList<>();
        for (Map<String, String> room : rooms.subList(sentRooms, sentRooms + 2)) {
            assertEquals("Double room", room.get("roomtype"));
            assertEquals("Anna", room.get("customer_name"));
            airport.add(room.get("airport"));
        }
        Collections.sort(airport); // the rooms are sent at once and may arrive in either order
        assertEquals(Arrays.asList("0", "10"), airport);
        assertEquals(billing.getString(R.string.booked), ShadowToast.getTextOfLatestToast());
    }

    static void pick(SearchActivity search, int day, int year, int month, int dayOfMonth) {
        // Clicking the day field opens the date dialog. After the date is set and OK is pressed,
        // idling the looper lets the listener update the screen.
        click(search, day);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, dayOfMonth);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SearchResult results(MainActivity main, String city) throws Exception {
        click(main, R.id.search);
        SearchActivity search = App.next();
        Spinner cities = search.findViewById(R.id.citySpinner);
        // Any city other than Paris maps to position 1, which fits only the two-city data.
        cities.setSelection(city.equals("Paris") ? 0 : 1);
        click(search, R.id.search_now);
        return App.next();
    }

    static SingleHotelBooking hotel(String city, int position) throws Exception {
        // Starts the app afresh and books the hotel at the given row of that city's results.
        row(results(App.main(), city).findViewById(R.id.listView), position).findViewById(R.id.book_now_button).performClick();
        return App.next();
    }

    /** Books the room-only offer of the first hotel's double rooms. */
    static RoomsDetails rooms(int count) throws Exception {
        click(hotel("Paris", 0), R.id.double_room);
        View roomOnly = row(((RoomBooking) App.next()).findViewById(R.id.listView), 0);
        ((Spinner) roomOnly.findViewById(R.id.quantity)).setSelection(count - 1);
        roomOnly.findViewById(R.id.button).performClick();
        return App.next();
    }

    static AddKeyValues options(RoomsDetails rooms, int position) throws Exception {
        // Each room row's button opens that room's options screen.
        row(rooms.findViewById(R.id.listView2), position).findViewById(R.id.go_book).performClick();
        return App.next();
    }

    /** Two rooms, the second with airport transport, then the customer form. */
    static BookingInfo customer() throws Exception {
        RoomsDetails rooms = rooms(2);
        AddKeyValues options = options(rooms, 1);
        click(options, R.id.chooseairport);
        click(options, R.id.confirmAddValues);
        click(rooms, R.id.customerInfoButton);
        return App.next();
    }

    static void fill(BookingInfo info, String phone) {
        // The phone is a parameter so one test can leave this required field empty; email and
        // company are never filled.
        int[] ids = {R.id.CustomerName, R.id.CustomerFullName, R.id.CustomerPhone, R.id.CustomerAddress, R.id.CustomerCity, R.id.Notes};
        String[] values = {"Anna", "Anna Berg", phone, "1 Harbour Street", "Oslo", "Late arrival"};
        for (int i = 0; i < ids.length; i++)
            ((EditText) info.findViewById(ids[i])).setText(values[i]);
    }

    static Dialog summary(BookingInfo info) {
        // With a valid phone, confirming opens the summary dialog, and that dialog is the latest
        // one shown.
        fill(info, "555 0100");
        click(info, R.id.confirmInfo);
        return ShadowDialog.getLatestDialog();
    }
}
