/*
 * Lets the user pick extra services for one room of the booking, identified by the position extra,
 * and stores the choice in Constants.roomsAddedValues. Each checkbox enables its spinner when
 * ticked and adds its fixed charge from Constants to the shared Constants.price, subtracting it
 * again when unticked, so the running price follows every toggle while the screen is open. Confirm
 * builds a new RoomsAddedValues from the ticked boxes, replaces the entry already stored for that
 * room number, then closes the screen.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import models.RoomsAddedValues;

public class AddKeyValues extends Activity {

    Spinner addMeal, addBed, meetings, weddingServices, airportTransport;
    CheckBox chooseAirport, chooseMettings, chooseWedding, chooseAddBed, chooseAddMeal;
    Button confirm;
    int position;
    String size;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_key_value);

        // Defaults to room 0 when the extra is missing; on confirm, this value is matched against
        // getRoomnum of the stored entries.
        position = getIntent().getIntExtra("position",0);
        size = getIntent().getStringExtra("size");

        Toast.makeText(getApplicationContext(),position+"",Toast.LENGTH_LONG).show();

        airportTransport = (Spinner)findViewById(R.id.airportTrans);
        addBed = (Spinner)findViewById(R.id.addBed);
        addMeal = (Spinner)findViewById(R.id.addMeal);
        weddingServices = (Spinner)findViewById(R.id.wedding);
        meetings = (Spinner)findViewById(R.id.meetings);

        chooseAddBed = (CheckBox)findViewById(R.id.choose);
        chooseAirport = (CheckBox)findViewById(R.id.chooseairport);
        chooseMettings = (CheckBox)findViewById(R.id.choosemeetings);
        chooseAddMeal = (CheckBox)findViewById(R.id.chooseaddmeal);
        chooseWedding = (CheckBox)findViewById(R.id.choosewedding);

        confirm = (Button)findViewById(R.id.confirmAddValues);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // A fresh object is built each time, so a service is only set to true by a ticked
                // box; unticked services keep whatever value the new object starts with.
                RoomsAddedValues roomsAddedValues = new RoomsAddedValues();
                roomsAddedValues.setRoomnum(position);
                if(chooseAirport.isChecked()){
                    roomsAddedValues.setAirport(true);
                }
                if(chooseMettings.isChecked()){
                    roomsAddedValues.setMeetings(true);
                }
                if(chooseAddMeal.isChecked()){
                    roomsAddedValues.setAddmeal(true);
                }
                if(chooseAddBed.isChecked()){
                    roomsAddedValues.setAddbed(true);
                }

                if(chooseWedding.isChecked()){
                    roomsAddedValues.setWedding(true);
                }

                // Only existing entries are replaced: if no entry has this room number, the list
                // is unchanged and the choice is not kept. Every entry with that number is
                // overwritten, not just the first.
                for(int i=0; i<Constants.roomsAddedValues.size(); i++){
                    if(Constants.roomsAddedValues.get(i).getRoomnum() == position){
                        Constants.roomsAddedValues.set(i,roomsAddedValues);
                    }
                }

                // Closing returns to the previous screen; the charges added to Constants.price
                // while ticking stay in place.
                finish();

            }
        });


        // Spinners start disabled to match the unticked boxes and are enabled only while their box
        // is ticked.
        airportTransport.setEnabled(false);
        addBed.setEnabled(false);
        addMeal.setEnabled(false);
        weddingServices.setEnabled(false);
        meetings.setEnabled(false);


        ArrayList<String> list = new ArrayList<String>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        airportTransport.setAdapter(dataAdapter);
        ArrayList<String> list2 = new ArrayList<String>();
        list2.add("1");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        addBed.setAdapter(dataAdapter2);
        addMeal.setAdapter(dataAdapter2);
        weddingServices.setAdapter(dataAdapter2);


        ArrayList<String> list3 = new ArrayList<String>();
        list3.add("1");
        list3.add("2");
        list3.add("3");
        list3.add("4");
        list3.add("5");

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
        meetings.setAdapter(dataAdapter3);


        // Ticking adds the fixed charge and unticking subtracts the same amount, so ticking then
        // unticking leaves the price where it was: with price at 100, ticking gives 110 and
        // unticking returns it to 100. The spinner's value does not change the amount.
        chooseAddBed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    addBed.setEnabled(true);
                    Constants.price += Constants.bed;
                    Toast.makeText(getApplicationContext(),Constants.price+"",Toast.LENGTH_LONG).show();
                }
                else {
                    addBed.setEnabled(false);
                    Constants.price -= Constants.bed;
                }
            }
        });


        chooseWedding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    weddingServices.setEnabled(true);
                    Constants.price += Constants.wedding;
                }
                else {
                    weddingServices.setEnabled(false);
                    Constants.price -= Constants.wedding;
                }
            }
        });


        chooseAddMeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    addMeal.setEnabled(true);
                    Constants.price += Constants.meal;
                }
                else {
                    addMeal.setEnabled(false);
                    Constants.price -= Constants.meal;
                }
            }
        });


        chooseMettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    meetings.setEnabled(true);
                    Constants.price += Constants.meeting;
                }
                else {
                    meetings.setEnabled(false);
                    Constants.price -= Constants.meeting;
                }
            }
        });


        // The airport charge is a flat amount; picking a larger number on its spinner does not
        // raise it.
        chooseAirport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    airportTransport.setEnabled(true);
                    Constants.price += Constants.airport;
                }
                else {
                    airportTransport.setEnabled(false);
                    Constants.price -= Constants.airport;
                }
            }
        });


    }
}
