/*
 * Collects the customer's contact details and stores them as a Customer on the shared
 * Constants.reservationInfo. It then shows a summary dialog listing every room in
 * Constants.roomsAddedValues with the charge of each chosen extra. Confirming the dialog opens
 * Billing, passing on the roomPrice and roomsNum extras this screen was started with. Name, full
 * name, phone and address must be filled before anything is stored; the other fields may stay
 * empty.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import models.Customer;

public class BookingInfo extends Activity {

    EditText name, fullname, email;
    EditText city, country,company;
    EditText phone, address, notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_info);

        Button confirm = (Button) findViewById(R.id.confirmInfo);
        // The listener is set before the text fields are looked up below; this works because it
        // only runs on a click, after onCreate has assigned them.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(formValidation()){
                    Customer customer = new Customer();
                    customer.setAddress(address.getText().toString());
                    customer.setName(name.getText().toString());
                    customer.setCountry(country.getText().toString());
                    customer.setEmail(email.getText().toString());
                    customer.setFullName(fullname.getText().toString());
                    customer.setCity(city.getText().toString());
                    customer.setCompany(company.getText().toString());
                    customer.setPhone(phone.getText().toString());
                    customer.setNotes(notes.getText().toString());

                    // Each valid confirm replaces the customer on the shared reservation, so
                    // confirming again after editing overwrites the earlier details.
                    Constants.reservationInfo.setCustomer(customer);

                    final Dialog dialog = new Dialog(BookingInfo.this);
                    dialog.setContentView(R.layout.final_view);

                    ListView roomsinfo = (ListView)dialog.findViewById(R.id.roomsinfo);
                    roomsinfo.setAdapter(new listAdapter(BookingInfo.this));

                    Button confirmandgo = (Button)dialog.findViewById(R.id.confirmandgo);
                    confirmandgo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(getApplicationContext(),Billing.class);
                            // These extras are forwarded unchanged from the intent that started
                            // this activity; if that intent lacked them, Billing receives null.
                            intent.putExtra("roomPrice",getIntent().getStringExtra("roomPrice"));
                            intent.putExtra("roomsNum",getIntent().getStringExtra("roomsNum"));
                            startActivity(intent);

                        }
                    });

                    dialog.show();
                }

                else
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.missinginfo),Toast.LENGTH_LONG).show();
            }
        });


        name = (EditText)findViewById(R.id.CustomerName);
        fullname = (EditText)findViewById(R.id.CustomerFullName);
        phone = (EditText)findViewById(R.id.CustomerPhone);
        city = (EditText)findViewById(R.id.CustomerCity);
        country = (EditText)findViewById(R.id.CustomerCountry);
        company = (EditText)findViewById(R.id.CustomerCompany);
        email = (EditText)findViewById(R.id.CustomerEmail);
        address = (EditText)findViewById(R.id.CustomerAddress);
        notes = (EditText)findViewById(R.id.Notes);


    }

    /**
     * Returns false when any of the four required fields is empty; text made only of spaces counts
     * as filled, because it is compared without trimming.
     */
    boolean formValidation(){

        if(name.getText().toString().equals("") || fullname.getText().toString().equals("") ||
                phone.getText().toString().equals("")
                || address.getText().toString().equals("")){

            return false;

        }

        return true;

    }

    /**
     * Builds one summary row per entry in Constants.roomsAddedValues, showing the row's number,
     * the reservation's single room type and the charge for each extra.
     */
    class listAdapter extends BaseAdapter{

        Context context;

        public listAdapter(Context context){
            this.context = context;
        }


        @Override
        public int getCount() {
            // The count is read from the shared list, so it reflects whatever rooms are stored
            // when the dialog is shown.
            return Constants.roomsAddedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.room_reservation,null);

            TextView air = (TextView)view.findViewById(R.id.airportprice);
            TextView bed = (TextView)view.findViewById(R.id.addbedprice);
            TextView meal = (TextView)view.findViewById(R.id.addmealprice);
            TextView meeting = (TextView)view.findViewById(R.id.meetingprice);
            TextView wedding = (TextView)view.findViewById(R.id.weddingprice);
            TextView roomnum = (TextView)view.findViewById(R.id.roomnuber);
            // Numbering follows list position, not the stored room number: position 0 shows as
            // room 1.
            roomnum.setText(context.getResources().getString(R.string.room_num)+": "+(position+1));
            TextView roomtype = (TextView)view.findViewById(R.id.roomtype);
            // Every row shows the same room type, taken from the shared reservation rather than
            // from the room's own entry.
            roomtype.setText(context.getResources().getString(R.string.room_type)+": "+Constants.reservationInfo.getRoomtype());

            // Each extra shows its fixed charge from Constants when chosen and 0 otherwise; a room
            // with only airport and meal chosen shows 10, 0, 10, 0, 0 in the order airport, bed,
            // meal, meeting, wedding.
            if(Constants.roomsAddedValues.get(position).isAirport()){
                air.setText(Constants.airport+"");
            }
            else
                air.setText("0");

            if(Constants.roomsAddedValues.get(position).isAddbed()){
                bed.setText(Constants.bed+"");
            }
            else
                bed.setText("0");

            if(Constants.roomsAddedValues.get(position).isAddmeal()){
                meal.setText(Constants.meal+"");
            }
            else
                meal.setText("0");

            if(Constants.roomsAddedValues.get(position).isMeetings()){
                meeting.setText(Constants.meeting+"");
            }
            else
                meeting.setText("0");

            if(Constants.roomsAddedValues.get(position).isWedding()){
                wedding.setText(Constants.wedding+"");
            }
            else
                wedding.setText("0");

            return view;
        }
    }
}
