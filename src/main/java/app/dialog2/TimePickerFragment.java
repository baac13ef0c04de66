/*
 * Shows a time picker page and reports times to the listener given at creation. newInstance stores
 * the type and title arguments, which onCreate copies into fields. onViewCreated attaches the
 * listener and then at once reports the current hour and minute. An instance built with the empty
 * constructor has a null listener, so nothing is reported.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TimePickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TimePickerFragment extends androidx.fragment.app.Fragment {

    private String type;
    private String title;

    TimePicker timePicker;
    TimePicker.OnTimeChangedListener timeChangedListener;

    public TimePickerFragment()
    {
    }

    public TimePickerFragment(
            TimePicker.OnTimeChangedListener timeChangedListener)
    {
        this.timeChangedListener = timeChangedListener;
    }

    public static TimePickerFragment newInstance
            (String param1, String param2, TimePicker.OnTimeChangedListener timeChangedListener) {
        TimePickerFragment fragment = new TimePickerFragment(timeChangedListener);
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
        return inflater.inflate(
                LayoutIds.timeLayout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timePicker = view.findViewById(ResourceIds.timePicker);
        // Unlike the date page, no API level check is needed, since TimePicker has had this setter
        // from its first release.
        timePicker.setOnTimeChangedListener(timeChangedListener);
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, so at 3:07 pm this reports (picker, 15, 7).
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if (timeChangedListener != null)
        {
            // Called directly, so the listener gets the starting time before the user changes
            // anything.
            timeChangedListener.onTimeChanged(timePicker, hour, minute);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // An instance built directly with a constructor has no arguments, which leaves type and
        // title null.
        if (getArguments() != null)
        {
            type = getArguments().getString("param1");
            title = getArguments().getString("param2");
        }
    }
}
