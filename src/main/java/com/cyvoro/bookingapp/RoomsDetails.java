/*
 * Lists one row per free room and numbers the rows for the user. The room count arrives as the
 * "freeRooms" string extra and is kept in roomsNum, which the adapter and both click handlers
 * read. onCreate also rebuilds the shared Constants.roomsAddedValues list with one entry per room,
 * so the per-room screen (AddKeyValues) can find its entry by the row position it receives. The
 * bottom button forwards the price and the room count to BookingInfo.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import models.RoomsAddedValues;

public class RoomsDetails extends Activity {
    String roomsNum = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rooms);
        // roomsNum must hold a decimal integer, because getCount and the loop below parse it with
        // Integer.valueOf, which throws on anything else.
        roomsNum = getIntent().getStringExtra("freeRooms");
        ListView listView = (ListView)findViewById(R.id.listView2);
        listView.setAdapter(new listAdapter(this));
        Button gotoCustomerInfo = (Button)findViewById(R.id.customerInfoButton);
        gotoCustomerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RoomsDetails.this,BookingInfo.class);
                intent.putExtra("roomPrice",getIntent().getStringExtra("roomPrice"));
                intent.putExtra("roomsNum",roomsNum);
                startActivity(intent);
            }
        });
        // A non-empty list is replaced rather than reused, so the entries always start empty and
        // the loop below is the only thing that fills them.
        if(Constants.roomsAddedValues.size()!=0)
            Constants.roomsAddedValues = new ArrayList<>();
        // Example: roomsNum "3" adds entries with roomnum 0, 1 and 2, matching adapter positions 0
        // to 2, while the rows show 1 to 3.
        for(int i=0;i<Integer.valueOf(roomsNum);i++) {
            RoomsAddedValues values = new RoomsAddedValues();
            values.setRoomnum(i);
            Constants.roomsAddedValues.add(values);
        }
    }
    class listAdapter extends BaseAdapter {
        Context context ;
      public listAdapter(Context context){
          this.context = context;
      }

        @Override
        public int getCount() {
            // The string is parsed again on every call, so the row count always follows roomsNum.
            return Integer.valueOf(roomsNum);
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
            View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.room_num, null);

            TextView roomnum = (TextView)view.findViewById(R.id.room_num);
            // Position 0 is labelled with the room_num string followed by ": 1".
            roomnum.setText(context.getResources().getString(R.string.room_num)+": "+(position+1));

            Button details = (Button)view.findViewById(R.id.go_book);
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(context,AddKeyValues.class);
                      // The zero-based position is passed so that it matches the roomnum index
                      // stored in Constants.roomsAddedValues.
                      intent.putExtra("position",position);
                      intent.putExtra("size",roomsNum);
                    // The inner class calls the enclosing activity's startActivity, using that
                    // activity as the launch context.
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
