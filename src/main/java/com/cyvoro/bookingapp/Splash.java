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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
 if(checkNetwork()) {
     setData();
     Intent intent = new Intent(Splash.this, MainActivity.class);
     startActivity(intent);

 }else
     Toast.makeText(this,getResources().getString(R.string.network),Toast.LENGTH_LONG).show();
    }
    void setData(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("endpoint", "http://hotel-group.example/androidservices/")) //  Getting the Base URL
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .build();

        api = adapter.create(Retrofit_2.class);
        api.GetHotels(new Callback<HotelResponse>() {
            @Override
            public void success(HotelResponse configuration, Response response) {
                Constants.hotels=configuration.getResults();
            }
            @Override
            public void failure(RetrofitError error) {
                Log.d("tag",  error.toString());

            }
        });
        api.GetImages(new Callback<ImageResponse>() {
            @Override
            public void success(ImageResponse configuration, Response response) {

                Constants.images=configuration.getImages();
            }
            @Override
            public void failure(RetrofitError error) {
                Log.d("tag",  error.toString());

            }
        });
        api.GetRoomsTypes(new Callback<RoomTypesResponse>() {
            @Override
            public void success(RoomTypesResponse roomTypesResponse, Response response) {
                Constants.roomTypes=roomTypesResponse.getRoomstypes();


            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        api.GetRoomsExtras(new Callback<RoomExtraResponse>() {
            @Override
            public void success(RoomExtraResponse roomExtraResponse, Response response) {

                 Constants.roomExtras=roomExtraResponse.getExtras();
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        api.GetOffers(new Callback<OffersResponse>() {
            @Override
            public void success(OffersResponse offersResponse, Response response) {

                Constants.offers=offersResponse.getOffers();
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        api.GetFeeds(new Callback<EventsResponse>() {
            @Override
            public void success(EventsResponse eventsResponse, Response response) {

                Constants.feeds=eventsResponse.getEvents();
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
    boolean checkNetwork() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
