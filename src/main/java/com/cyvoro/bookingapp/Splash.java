/*
 * Startup screen. When a network is active, it starts six asynchronous Retrofit requests: hotels,
 * images, room types, room extras, offers and feeds. Each success stores its list in a static
 * field of Constants and bumps a counter, and the sixth success opens MainActivity. Any failure,
 * or having no network at all, only shows the network toast. Other screens read those Constants
 * lists, so they rely on this loading having completed.
 */
package com.cyvoro.bookingapp;

import Retrofit.Retrofit_2;

import Utils.Constants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import models.EventsResponse;
import models.HotelResponse;
import models.ImageResponse;
import models.OffersResponse;
import models.RoomExtraResponse;
import models.RoomTypesResponse;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Splash extends Activity {
    static Retrofit_2 api;
    ProgressBar progressBar;
    /**
     * Counts successful responses. Retrofit delivers callbacks on the main thread on Android, so
     * these increments do not overlap.
     */
    int loaded = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
 if(checkNetwork()) {
     setData();

 }else
     failed();
    }
    void setData(){
        // The base URL can be overridden with the "endpoint" system property. FULL logging writes
        // request and response headers and bodies to the log.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("endpoint", "http://hotel-group.example/androidservices/")) //  Getting the Base URL
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();

        api = adapter.create(Retrofit_2.class);
        // Each call returns at once, and the six responses can arrive in any order, so no callback
        // may rely on another list already being set.
        api.GetHotels(new Callback<HotelResponse>() {
            @Override
            public void success(HotelResponse hotelResponse, Response response) {
                Constants.hotels=hotelResponse.getResults();
                loaded();
            }
            @Override
            public void failure(RetrofitError error) {
                Log.d("tag",  error.toString());
                // A failure neither retries nor cancels the other calls; the counter then stays
                // below 6, so this instance never opens the main screen.
                failed();

            }
        });
        api.GetImages(new Callback<ImageResponse>() {
            @Override
            public void success(ImageResponse imageResponse, Response response) {

                Constants.images=imageResponse.getImages();
                loaded();
            }
            @Override
            public void failure(RetrofitError error) {
                Log.d("tag",  error.toString());
                failed();

            }
        });
        api.GetRoomsTypes(new Callback<RoomTypesResponse>() {
            @Override
            public void success(RoomTypesResponse roomTypesResponse, Response response) {
                Constants.roomTypes=roomTypesResponse.getRoomstypes();
                loaded();


            }

            @Override
            public void failure(RetrofitError error) {
                failed();
            }
        });
        api.GetRoomsExtras(new Callback<RoomExtraResponse>() {
            @Override
            public void success(RoomExtraResponse roomExtraResponse, Response response) {

                 Constants.roomExtras=roomExtraResponse.getExtras();
                loaded();
            }

            @Override
            public void failure(RetrofitError error) {
                failed();
            }
        });
        api.GetOffers(new Callback<OffersResponse>() {
            @Override
            public void success(OffersResponse offersResponse, Response response) {

                Constants.offers=offersResponse.getOffers();
                loaded();
            }

            @Override
            public void failure(RetrofitError error) {
                failed();
            }
        });
        api.GetFeeds(new Callback<EventsResponse>() {
            @Override
            public void success(EventsResponse eventsResponse, Response response) {

                Constants.feeds=eventsResponse.getEvents();
                loaded();
            }

            @Override
            public void failure(RetrofitError error) {
                failed();
            }
        });
    }
    /** Opens the main screen once all six lists have arrived. */
    void loaded() {
        // The pre-increment means the sixth success makes the count 6 and opens the main screen.
        // The counter belongs to this activity instance and is never reset.
        if (++loaded == 6) {
            Intent intent = new Intent(Splash.this, MainActivity.class);
            startActivity(intent);
        }
    }
    void failed() {
        Toast.makeText(this,getResources().getString(R.string.network),Toast.LENGTH_LONG).show();
    }
    boolean checkNetwork() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
