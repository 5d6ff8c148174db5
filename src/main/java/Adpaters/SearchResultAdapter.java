/*
 * Binds a list of hotels to rows of a list view. Each row shows the hotel's name, address and
 * rating, its first matching image and up to three room type names, all looked up in the shared
 * lists held by Constants. Each row's book button opens SingleHotelBooking with the hotel id and
 * the positions found in Constants.images and Constants.roomTypes for that row, or -1 where
 * nothing matched. The adapter reads Constants.images and Constants.roomTypes but never changes
 * them, so those lists must be loaded before rows are drawn.
 */
package Adpaters;

import Utils.Constants;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ornolfr.ratingview.RatingView;
import com.cyvoro.bookingapp.R;
import com.cyvoro.bookingapp.SingleHotelBooking;
import com.squareup.picasso.Picasso;

import java.util.List;

import models.Hotels;

public class SearchResultAdapter extends BaseAdapter {

    Context context;
    List<Hotels> list;
    int imageIndex = 0;
    /**
     * Scratch values reset for every row in getView; between calls they only hold what was found
     * for the last row drawn.
     */
    int roomType1index, roomType2index, roomType3index;

    public SearchResultAdapter(Context context, List<Hotels> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own views and its own click listener.
        View view = inflater.inflate(R.layout.single_hotel_view,null);
        TextView title = (TextView)view.findViewById(R.id.hotelTitle);
        title.setText(list.get(position).getName());

        TextView address = (TextView)view.findViewById(R.id.address);
        address.setText(list.get(position).getAddress());

        ImageView imageView = (ImageView)view.findViewById(R.id.hotelImage);

        RatingView ratingView = (RatingView) view.findViewById(R.id.rating);
        ratingView.setRating(Float.valueOf(list.get(position).getRating()));

        TextView roomType1 = (TextView)view.findViewById(R.id.roomType1);
        TextView roomType2 = (TextView)view.findViewById(R.id.roomType2);
        TextView roomType3 = (TextView)view.findViewById(R.id.roomType3);

        Button book_now = (Button)view.findViewById(R.id.book_now_button);

        // -1 marks "not found" and is what SingleHotelBooking receives when a hotel has no image
        // or fewer than three room types.
        imageIndex = -1;
        roomType1index = roomType2index = roomType3index = -1;

        for(int i=0;i<Constants.images.size();i++){
            if(Constants.images.get(i).getHotelId().equals(list.get(position).getId())){
                imageIndex = i;
                Picasso.with(context).load("http://booking-media.example/media/com_solidres/assets/images/system/"+Constants.images.get(i).getName()).into(imageView);
                break;
            }
        }

        // Room types of one hotel are read as a run of neighbours: after the first match, only the
        // next two entries are checked. For example, with hotel ids [h1, h2, h2, h2, h2] and this
        // row's hotel h2, the indexes become 1, 2 and 3, and the fifth entry is not shown.
        for(int i=0;i<Constants.roomTypes.size();i++){
            if(Constants.roomTypes.get(i).getHotel_id().equals(list.get(position).getId())){
                roomType1index = i;
                roomType1.setText(Constants.roomTypes.get(i).getName());
                if(i+1<Constants.roomTypes.size() && Constants.roomTypes.get(i+1).getHotel_id().equals(list.get(position).getId())){
                    roomType2index = i+1;
                    roomType2.setText(Constants.roomTypes.get(i+1).getName());
                }
                if(i+2<Constants.roomTypes.size() && Constants.roomTypes.get(i+2).getHotel_id().equals(list.get(position).getId())){
                    roomType3index = i+2;
                    roomType3.setText(Constants.roomTypes.get(i+2).getName());
                }
                break;
            }
        }

        // keep this row's indexes; the fields are overwritten when later rows are drawn
        final int rowImageIndex = imageIndex;
        final int rowType1Index = roomType1index;
        final int rowType2Index = roomType2index;
        final int rowType3Index = roomType3index;

        book_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,SingleHotelBooking.class);
                i.putExtra("hotelId",list.get(position).getId());
                i.putExtra("imageIndex",rowImageIndex);
                i.putExtra("type1Index",rowType1Index);
                i.putExtra("type2Index",rowType2Index);
                i.putExtra("type3Index",rowType3Index);
                context.startActivity(i);
            }
        });

        return view;
    }
}
