/*
 * Shows a date picker page whose allowed range depends on its title, and reports dates to the
 * listener given at creation. newInstance stores the type and title as arguments, onCreate copies
 * them into fields, and onViewCreated then reads the title to set a max or min date, attaches the
 * listener and at once reports today's date. The listener is kept only in a field, so an instance
 * built with the empty constructor has none.
 */
package app.dialog2;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

/**
 *
 * A simple {@link Fragment} subclass.
 * Use the {@link DatePickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DatePickerFragment extends androidx.fragment.app.Fragment {

    private String type;
    /**
     * Read in onViewCreated, which runs after onCreate has copied it from the arguments.
     */
    private String title;

    DatePicker datePicker;
    DatePicker.OnDateChangedListener dateChangedListener;

    public DatePickerFragment(
            DatePicker.OnDateChangedListener dateChangedListener)
    {
        this.dateChangedListener = dateChangedListener;
    }

    public DatePickerFragment()
    {
    }

    public static DatePickerFragment newInstance
            (String param1, String param2, DatePicker.OnDateChangedListener dateChangedListener) {
        DatePickerFragment fragment = new DatePickerFragment(dateChangedListener);
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.dateLayout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePicker = view.findViewById(ResourceIds.datePicker);

        // A title containing "DAILY LOG" allows today and earlier; any other title allows today
        // and later, with the minimum set one second before now.
        if(this.title.contains("DAILY LOG")){
            datePicker.setMaxDate(calendar.getTimeInMillis());
        }else{
            datePicker.setMinDate(System.currentTimeMillis() - 1000);
        }

        // DatePicker.setOnDateChangedListener exists only from API 26; older versions attach the
        // listener through init, which also sets the shown date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            datePicker.setOnDateChangedListener(dateChangedListener);
        }
        else
        {
            datePicker.init(year, month, day, dateChangedListener);

        }
        //report the initial date to the listener right away
        if (dateChangedListener != null)
        {
            // Calendar months start at 0, as DatePicker's do, so on 5 March this reports (picker,
            // year, 2, 5).
            dateChangedListener.onDateChanged(datePicker, year, month, day);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            type = getArguments().getString("param1");
            title = getArguments().getString("param2");
        }
    }
}
