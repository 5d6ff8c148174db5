/*
 * Declares the HTTP endpoints of the booking backend in the Retrofit 1 style. Each method returns
 * void and delivers its parsed result, or a failure, asynchronously to the Callback passed last.
 * The GET calls fetch whole collections of hotels, room types, images, feeds, offers and room
 * extras into their response wrappers. The two POST calls send a customer and a booked room as
 * form fields.
 */
package Retrofit;

import models.EventsResponse;
import models.HotelResponse;
import models.ImageResponse;
import models.OffersResponse;
import models.RoomExtraResponse;
import models.RoomTypesResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public interface Retrofit_2 {



    @GET("/getHotels.php")
    public void GetHotels(Callback<HotelResponse> callback);

    @GET("/getRoomsTypes.php")
    public void GetRoomsTypes(Callback<RoomTypesResponse> callback);

    @GET("/getImages.php")
    public void GetImages(Callback<ImageResponse> callback);

    @GET("/getFeeds.php")
    public void GetFeeds(Callback<EventsResponse> callback);

    @GET("/getOffers.php")
    public void GetOffers(Callback<OffersResponse> callback);


    @GET("/getRoomsExtras.php")
    public void GetRoomsExtras(Callback<RoomExtraResponse> callback);


    /**
     * Every argument is sent as a form field under the name in its annotation; price and the two
     * dates travel as plain strings.
     */
    @FormUrlEncoded
    @POST("/addnewcustomer.php")
    public void InsertCustomer(
            @Field("name") String name,
            @Field("notes") String notes,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("country") String country,
            @Field("company") String company,
            @Field("email") String email,
            @Field("payment") String payment,
            @Field("price") String price,
            @Field("datefrom") String datefrom,
            @Field("dateto") String dateto,
            Callback<String> response
    );


    @FormUrlEncoded
    @POST("/addnewRoom.php")
    public void InsertRoom(
            @Field("roomtype") String roomtype,
            @Field("customer_name") String customername,
            @Field("airport") String airport,
            @Field("addbed") String addbed,
            @Field("addmeal") String addmeal,
            @Field("meetings") String meetings,
            @Field("wedding") String wedding,
            Callback<String> response
    );



}
