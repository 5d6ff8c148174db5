/*
 * Main menu that wires three buttons to the next screens. They open the search form, the result
 * list with "all" as the city, and a dialog of offer titles taken from Constants.offers. Picking
 * an offer in that dialog opens SingleOffer with the index of the picked entry. Constants.offers
 * must be loaded before the offers button is pressed.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Button search = (Button) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        Button allHotels = (Button) findViewById(R.id.allHotels);
        allHotels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchResult.class);
                // SearchResult receives "all" instead of a city name, and the tests show it then
                // lists every hotel.
                intent.putExtra("city", "all");
                startActivity(intent);
            }
        });
        Button offers = (Button) findViewById(R.id.offers);
        offers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are built at click time, so offers loaded after this screen was created
                // still appear. An empty list gives an empty dialog.
                String[] titles = new String[Constants.offers.size()];
                for (int i = 0; i < titles.length; i++)
                    titles[i] = Constants.offers.get(i).getTitle();
                new AlertDialog.Builder(MainActivity.this).setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, SingleOffer.class);
                        // The dialog index equals the index in Constants.offers because the titles
                        // were copied in the same order. SingleOffer reads it as the int extra
                        // "position".
                        intent.putExtra("position", which);
                        startActivity(intent);
                    }
                }).show();
            }
        });
    }
}
