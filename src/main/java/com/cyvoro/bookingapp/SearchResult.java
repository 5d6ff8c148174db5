/*
 * Lists the hotels whose city exactly matches the "city" extra, or every hotel when that extra is
 * "all", and shows them through SearchResultAdapter.
 */
package com.cyvoro.bookingapp;

import Adpaters.SearchResultAdapter;

import Utils.Constants;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import models.Hotels;

public class SearchResult extends Activity {
    ArrayList<Hotels> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listed_view);
        TextView header = (TextView)findViewById(R.id.header);
        header.setText(getResources().getString(R.string.search_result));
        ListView listView = (ListView)findViewById(R.id.listView);
        String city = getIntent().getStringExtra("city");
        // The city extra must be present, since equals is called on it.
        if(!city.equals("all")){
            for(int i=0;i<Constants.hotels.size();i++) {
                if (city.equals(Constants.hotels.get(i).getCity()))
                         results.add(Constants.hotels.get(i));
            }
        }else
          results = Constants.hotels;
        listView.setAdapter(new SearchResultAdapter(this,results));
    }

}
