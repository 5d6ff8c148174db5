/*
 * Shows one hotel's pictures as a list. onCreate copies every entry of Constants.images whose
 * hotelId equals the "hotelId" extra into the images field. The adapter then reads that list by
 * position and loads each picture by its name into a new ImageView with Picasso.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import models.Images;

public class MoreImages extends Activity {
    /**
     * Filled once in onCreate and only read by the adapter afterwards.
     */
    ArrayList<Images> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listed_view);
        String hotelId = getIntent().getStringExtra("hotelId");
        for (int i = 0; i < Constants.images.size(); i++) {
            // equals is called on each stored hotelId, so an image with a null hotelId throws. A
            // missing extra matches nothing and leaves the list empty.
            if (Constants.images.get(i).getHotelId().equals(hotelId))
                images.add(Constants.images.get(i));
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ImagesAdapter(this));
    }

    /**
     * An inner class, so it reads the enclosing activity's filtered images list.
     */
    class ImagesAdapter extends BaseAdapter {

        Context context;

        public ImagesAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the list has no stable ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds a fresh view and nothing is recycled.
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            // Picasso loads asynchronously from a fixed server path plus the picture's name, and
            // fills the view once the image arrives.
            Picasso.with(context).load("http://hotel-group.example/media/com_solidres/assets/images/system/" + images.get(position).getName()).into(imageView);
            return imageView;
        }
    }
}
