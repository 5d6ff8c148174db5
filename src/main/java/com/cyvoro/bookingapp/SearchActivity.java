/*
 * Runs the search screen. Hotel cities go into a spinner, and the check-in and check-out dates can
 * be changed in two date picker dialogs. Check-in starts as today and check-out as tomorrow. Each
 * date is kept as display text and as a day number, and the night count is the difference of the
 * two day numbers. Only the check-out listener recomputes that count. Searching writes the
 * displayed dates as "day/Mon" into Constants.reservationInfo and opens SearchResult with the
 * chosen city.
 */
package com.cyvoro.bookingapp;

import Utils.Constants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SearchActivity extends Activity {
    TextView dayNumFrom, dayNumTo, dayWeekFrom, dayWeekTo, monthFrom, monthTo, nights;
    Calendar calendar1, calendar2;
    ArrayList<String> cities = new ArrayList<>();
    Spinner citySpinner;
    public static long currentTime = 0;
    /**
     * Indexed by the zero-based month from Calendar or the date picker, 0 to 11.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Day numbers from dayNumber. nightsEnd stays 0 until a check-out date is picked.
     */
    int nightsStart = 0, nightsEnd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        citySpinner = (Spinner) findViewById(R.id.citySpinner);
        // Keeps the first appearance of each city and drops repeats: hotels in A, B, A give [A,
        // B].
        for (int i = 0; i < Constants.hotels.size(); i++) {
            if (!cities.contains(Constants.hotels.get(i).getCity()))
                cities.add(Constants.hotels.get(i).getCity());
        }
        nights = (TextView) findViewById(R.id.nightsCount);
        // Until a check-out date is chosen, the label shows only the night string, with no number.
        nights.setText(getResources().getString(R.string.night));
        calendar1 = Calendar.getInstance();
        nightsStart = dayNumber(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
        Button search_now = (Button) findViewById(R.id.search_now);


        // "EEEE" formats the full weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date d = new Date();
        String dayOfTheWeek = sdf.format(d);
        dayNumFrom = (TextView) findViewById(R.id.dayNumFrom);
        dayNumFrom.setText("" + calendar1.get(Calendar.DAY_OF_MONTH));
        dayWeekFrom = (TextView) findViewById(R.id.dayWeekFrom);
        dayWeekFrom.setText(dayOfTheWeek);
        monthFrom = (TextView) findViewById(R.id.monthFrom);
        monthFrom.setText(MONTHS[calendar1.get(Calendar.MONTH)]);
        dayNumTo = (TextView) findViewById(R.id.dayNumTo);
        // From here on calendar1 holds tomorrow, and add rolls over month ends: 31 Jan becomes 1
        // Feb, so monthTo can differ from monthFrom.
        calendar1.add(Calendar.DAY_OF_MONTH, 1);
        dayNumTo.setText("" + calendar1.get(Calendar.DAY_OF_MONTH));
        dayWeekTo = (TextView) findViewById(R.id.dayWeekTo);
        Date d2 = calendar1.getTime();
        String dayOfTheWeek2 = sdf.format(d2);
        dayWeekTo.setText(dayOfTheWeek2);
        monthTo = (TextView) findViewById(R.id.monthTo);
        monthTo.setText(MONTHS[calendar1.get(Calendar.MONTH)]);
        calendar2 = Calendar.getInstance();
        search_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only day and month are stored, for example "5/Mar", with no year.
                Constants.reservationInfo.setDateFrom(dayNumFrom.getText().toString() + "/" + monthFrom.getText().toString());
                Constants.reservationInfo.setDateTo(dayNumTo.getText().toString() + "/" + monthTo.getText().toString());
                Intent intent = new Intent(getApplicationContext(), SearchResult.class);
                // The spinner needs at least one city; with no hotels, getSelectedItem returns
                // null.
                intent.putExtra("city", citySpinner.getSelectedItem().toString());
                startActivity(intent);
            }
        });
        LinearLayout dayFrom = (LinearLayout) findViewById(R.id.dayFrom);
        LinearLayout dayTo = (LinearLayout) findViewById(R.id.dayTo);
        dayFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With showDialog, the activity builds each dialog once per id through
                // onCreateDialog and shows that same dialog again later.
                showDialog(999);
            }
        });
        dayTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(111);
            }
        });
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, cities);
        citySpinner.setAdapter(dataAdapter);
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int year, int month, int day) {
            Calendar date1 = Calendar.getInstance();
            date1.add(Calendar.DAY_OF_MONTH, 1);
            // Tomorrow's time in milliseconds is kept in the static currentTime.
            currentTime = date1.getTime().getTime();

            // The night label is not refreshed here; it changes only when a check-out date is
            // picked.
            nightsStart = dayNumber(year, month, day);

            dayNumFrom.setText(day + "");
            monthFrom.setText(MONTHS[month]);
            SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
            // The Date constructor takes the year minus 1900 and a zero-based month, which is the
            // month form the picker already gives.
            Date date = new Date(year - 1900, month, day);
            String dayOfWeek = simpledateformat.format(date);
            dayWeekFrom.setText(dayOfWeek);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, myDateListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH));
        // Id 999 opens the check-in picker at today. Any other id, such as 111, opens the
        // check-out picker with the day of month one ahead.
        if (id == 999)
            datePickerDialog = new DatePickerDialog(this, myDateListener, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH));
        else {
            datePickerDialog = new DatePickerDialog(this, myDateListener2, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH) + 1);
        }
        // The minimum date is the moment the dialog is built, so neither picker accepts a past
        // day.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        return datePickerDialog;
    }

    private DatePickerDialog.OnDateSetListener myDateListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int year, int month, int day) {
            nightsEnd = dayNumber(year, month, day);
            // Example: check-in 30 Jan and check-out 2 Feb give day numbers three apart, so the
            // label reads "3 night(s)".
            nights.setText(((nightsEnd - nightsStart) + " night(s)"));
            dayNumTo.setText(day + "");
            monthTo.setText(MONTHS[month]);
            SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE");
            Date date = new Date(year - 1900, month, day);
            String dayOfWeek = simpledateformat.format(date);
            dayWeekTo.setText(dayOfWeek);
        }
    };

    /** The date as days since 1 January 1970, so that nights count across months and years. */
    static int dayNumber(int year, int month, int day) {
        // Date.UTC takes the fields as UTC midnight, so no daylight-saving offset shifts the
        // division by 86,400,000 ms. For (70, 0, 2) it returns 86,400,000, which gives 1.
        return (int) (Date.UTC(year - 1900, month, day, 0, 0, 0) / (24 * 60 * 60 * 1000));
    }
}
