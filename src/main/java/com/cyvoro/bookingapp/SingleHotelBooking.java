/*
 * Shows one hotel's details. The intent carries hotelId, plus up to three indexes into
 * Constants.roomTypes (type1Index to type3Index) and imageIndex into Constants.images; a negative
 * index hides that room label or skips the image. The three labels show whatever room type names
 * their indexes select. Tapping a label stores its text as the room type in
 * Constants.reservationInfo and opens RoomBooking with that type's id and free room count. The
 * more-images button forwards hotelId to MoreImages.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class SingleHotelBooking extends Activity {
    TextView doubleRoom, triplrRoom, quadRoom,discription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_hotel_booking);
        Button moreImages = (Button) findViewById(R.id.more_images_button);
        moreImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MoreImages.class);
                intent.putExtra("hotelId", getIntent().getStringExtra("hotelId"));
                startActivity(intent);
            }
        });
        doubleRoom = (TextView) findViewById(R.id.double_room);
        triplrRoom = (TextView) findViewById(R.id.triple_room);
        quadRoom = (TextView) findViewById(R.id.quad_room);
        discription=(TextView)findViewById(R.id.description);
        // Every hotel is checked, so if ids repeat, the last match sets the description; with no
        // match, the layout text stays.
        for(int i=0;i<Constants.hotels.size();i++ )
            if(Constants.hotels.get(i).getId().equals(getIntent().getStringExtra("hotelId")))
                discription.setText( Constants.hotels.get(i).getDescription());
        // A missing extra defaults to 0 and so shows the first room type. Only an explicit
        // negative value, such as -1, hides the label.
        if(getIntent().getIntExtra("type1Index",0) < 0)
            doubleRoom.setVisibility(View.GONE);
        else
            doubleRoom.setText(Constants.roomTypes.get(getIntent().getIntExtra("type1Index",0)).getName());
        if(getIntent().getIntExtra("type2Index",0) < 0)
            triplrRoom.setVisibility(View.GONE);
        else
            triplrRoom.setText(Constants.roomTypes.get(getIntent().getIntExtra("type2Index",0)).getName());
        if(getIntent().getIntExtra("type3Index",0) < 0)
            quadRoom.setVisibility(View.GONE);
        else
            quadRoom.setText(Constants.roomTypes.get(getIntent().getIntExtra("type3Index",0)).getName());
        ImageView imageView = (ImageView)findViewById(R.id.bookingImage);
        // The image URL is a fixed base path followed by the image's name.
        if(getIntent().getIntExtra("imageIndex",0) >= 0)
            Picasso.with(this).load("http://hotel-group.example/media/com_solidres/assets/images/system/"+Constants.images.get(getIntent().getIntExtra("imageIndex",0)).getName()).into(imageView);
        doubleRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.reservationInfo.setRoomtype(doubleRoom.getText().toString());
                Intent intent = new Intent(getApplicationContext(), RoomBooking.class);
                // The index is read from the intent again at tap time; a label set to GONE
                // receives no taps, so a negative index never reaches roomTypes here.
                intent.putExtra("roomtype",Constants.roomTypes.get(getIntent().getIntExtra("type1Index",0)).getId());
                intent.putExtra("freeRooms",Constants.roomTypes.get(getIntent().getIntExtra("type1Index",0)).getFreerooms());
                startActivity(intent);
            }
        });
        triplrRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.reservationInfo.setRoomtype(triplrRoom.getText().toString());
                Intent intent = new Intent(getApplicationContext(), RoomBooking.class);
                intent.putExtra("roomtype",Constants.roomTypes.get(getIntent().getIntExtra("type2Index",0)).getId());
                intent.putExtra("freeRooms",Constants.roomTypes.get(getIntent().getIntExtra("type2Index",0)).getFreerooms());
                startActivity(intent);
            }
        });
        quadRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.reservationInfo.setRoomtype(quadRoom.getText().toString());
                Intent intent = new Intent(getApplicationContext(), RoomBooking.class);
                intent.putExtra("roomtype",Constants.roomTypes.get(getIntent().getIntExtra("type3Index",0)).getId());
                intent.putExtra("freeRooms",Constants.roomTypes.get(getIntent().getIntExtra("type3Index",0)).getFreerooms());
                startActivity(intent);
            }
        });
    }
}
