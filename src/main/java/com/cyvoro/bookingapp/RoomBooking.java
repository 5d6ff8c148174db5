/*
 * Shows the extras offered for one room type, picked from Constants.roomExtras using the roomtype
 * extra. Each extra is listed with its price and a quantity spinner running from 1 to the
 * freeRooms extra. Opening the screen adds the price of every matching extra to the shared
 * Constants.price. Pressing an extra's button opens RoomsDetails with the chosen quantity and that
 * extra's price.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import models.RoomExtra;

public class RoomBooking extends Activity {

    ArrayList<RoomExtra> roomExtras = new ArrayList<>();
    TextView header;
    String freeRooms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listed_view);

        String roomTypeId = getIntent().getStringExtra("roomtype");
        freeRooms = getIntent().getStringExtra("freeRooms");
        header = (TextView)findViewById(R.id.header);
        // The loop does not stop at a match, so if several room types share the id, the last one's
        // name is shown.
        for(int i=0;i<Constants.roomTypes.size();i++){
            if(Constants.roomTypes.get(i).getId().equals(roomTypeId)){
                header.setText(Constants.roomTypes.get(i).getName());
            }
        }


        for(int i=0;i<Constants.roomExtras.size();i++){
            // String.valueOf turns a missing roomtype extra into the text "null", so the
            // comparison still runs and only matches an entry whose room type id is that text.
            if(String.valueOf(roomTypeId).equals(Constants.roomExtras.get(i).getRoomType_id())){
                roomExtras.add(Constants.roomExtras.get(i));
                // Prices are stored as text and parsed here, so a non-integer price throws
                // NumberFormatException. The sum is added again every time onCreate runs.
                Constants.price+=Integer.valueOf(Constants.roomExtras.get(i).getPrice());
            }
        }


        ListView listView = (ListView)findViewById(R.id.listView);
        listView.setAdapter(new ListAdapter(RoomBooking.this));



    }


    class ListAdapter extends BaseAdapter{

        Context context;

        public ListAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return roomExtras.size();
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

            View view = layoutInflater.inflate(R.layout.single_room_offer,null);

            TextView textView = (TextView)view.findViewById(R.id.roomDescription);
            textView.setText(context.getResources().getString(R.string.stay_per_night)+" "+roomExtras.get(position).getExtra());

            TextView roomprice = (TextView)view.findViewById(R.id.roomprice);
            roomprice.setText(roomExtras.get(position).getPrice());

            final Spinner quantity = (Spinner)view.findViewById(R.id.quantity);

            ArrayList<String> list = new ArrayList<String>();
            // freeRooms is parsed as an integer: with "3" the spinner lists 1, 2 and 3, and with
            // "0" it is empty.
            for(int j=1; j<=Integer.valueOf(freeRooms); j++) {
                list.add(j+"");
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
            quantity.setAdapter(dataAdapter);



            Button button = (Button)view.findViewById(R.id.button);

            button.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                // The selected quantity is sent on under the name freeRooms, so RoomsDetails
                // receives the number of rooms chosen rather than the number available.
                String freeRoomsFinal = quantity.getSelectedItem().toString();

               Intent intent = new Intent(context,RoomsDetails.class);
                intent.putExtra("freeRooms",""+freeRoomsFinal);
                   intent.putExtra("roomPrice",roomExtras.get(position).getPrice());
               startActivity(intent);

               }
           });


  return view;
        }
    }
}
