/*
 * Shows one offer from Constants.offers, chosen by the "position" extra (default 0): its title,
 * its description, and an image that Picasso loads from the offer's image name appended to a fixed
 * prefix.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class SingleOffer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_offer_view);
        // The position must lie within Constants.offers, or get throws.
        int pos=getIntent().getIntExtra("position",0);
        TextView header=(TextView)findViewById(R.id.offerheader);
         header.setText(Constants.offers.get(pos).getTitle());
         TextView description=(TextView)findViewById(R.id.offerdesc);
        description.setText(Constants.offers.get(pos).getDescription());
        ImageView imageView = (ImageView)findViewById(R.id.offerimage);
        Picasso.with(this)
                .load("link"+Constants.offers.get(pos).getImage())
                .into(imageView);
    }
}
