/*
 * Computes the booking total from the room price times the room count, plus each room's chosen
 * extras, and shows it. On confirm it sends the customer, the payment method and the total to
 * Splash.api. Only after that request succeeds does it send one room request per entry of
 * Constants.roomsAddedValues, each carrying that room's extra prices. The shared
 * Constants.reservationInfo and roomsAddedValues must already be filled by earlier screens, and
 * Splash.api must already be set. The booked toast appears as soon as the room requests are
 * started, without waiting for their replies.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import models.Customer;
import models.RoomsAddedValues;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Billing extends Activity {
    /**
     * Computed once in onCreate and read again by the click handler, which sends it as the price
     * string.
     */
    int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing);
        // Both extras arrive as strings and are parsed with Integer.valueOf, so a missing or
        // non-numeric extra throws and onCreate stops here. For example, roomPrice "90" and
        // roomsNum "2" give 180. The int multiplication wraps silently on overflow.
        total = Integer.valueOf(getIntent().getStringExtra("roomPrice")) * Integer.valueOf(getIntent().getStringExtra("roomsNum"));
        for (RoomsAddedValues values : Constants.roomsAddedValues) {
            // Each room adds the flat price of every extra it chose, once per room. In the booking
            // test, 90 × 2 plus one room's airport fee gives 190.
            total += fee(values.isAirport(), Constants.airport) + fee(values.isAddbed(), Constants.bed) + fee(values.isAddmeal(), Constants.meal)
                    + fee(values.isMeetings(), Constants.meeting) + fee(values.isWedding(), Constants.wedding);
        }
        TextView totalView = (TextView) findViewById(R.id.total);
        // The label is the total string resource followed by ": " and the number, which the test
        // sees as "Total: 190".
        totalView.setText(getResources().getString(R.string.total) + ": " + total);
        // Final so that the listener can read the selection at click time rather than at creation.
        final Spinner payment = (Spinner) findViewById(R.id.payment);
        Button confirm = (Button) findViewById(R.id.confirmBooking);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the customer must have been stored in the reservation
                // info before confirm is pressed.
                final Customer customer = Constants.reservationInfo.getCustomer();
                // Payment is the text of the selected spinner item, and the total is sent as a
                // decimal string.
                Splash.api.InsertCustomer(customer.getName(), customer.getNotes(), customer.getAddress(), customer.getPhone(),
                        customer.getCity(), customer.getCountry(), customer.getCompany(), customer.getEmail(),
                        payment.getSelectedItem().toString(), "" + total,
                        Constants.reservationInfo.getDateFrom(), Constants.reservationInfo.getDateTo(), new Callback<String>() {
                            @Override
                            public void success(String reply, Response response) {
                                // Each room is linked to the customer only by name, and each fee
                                // is sent as "0" or the full price.
                                for (RoomsAddedValues values : Constants.roomsAddedValues) {
                                    Splash.api.InsertRoom(Constants.reservationInfo.getRoomtype(), customer.getName(),
                                            "" + fee(values.isAirport(), Constants.airport), "" + fee(values.isAddbed(), Constants.bed),
                                            "" + fee(values.isAddmeal(), Constants.meal), "" + fee(values.isMeetings(), Constants.meeting),
                                            "" + fee(values.isWedding(), Constants.wedding), new Callback<String>() {
                                                @Override
                                                public void success(String reply, Response response) {
                                                }

                                                @Override
                                                public void failure(RetrofitError error) {
                                                    // Each failing room request shows its own network
                                                    // toast, while successful replies do nothing.
                                                    failed();
                                                }
                                            });
                                }
                                // Reached as soon as all room requests have been started, so it
                                // shows even if some of them fail later.
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.booked), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // When the customer insert fails, no room request is sent.
                                failed();
                            }
                        });
            }
        });
    }

    /**
     * Shared by both failure paths; it shows the network message as a long toast.
     */
    void failed() {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.network), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the price when the extra is chosen and 0 otherwise, for example fee(true, 10) = 10
     * and fee(false, 10) = 0.
     */
    static int fee(boolean chosen, int price) {
        return chosen ? price : 0;
    }
}
