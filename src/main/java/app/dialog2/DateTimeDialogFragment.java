/*
 * Shows a dialog with DATE and TIME tabs over a two-page pager and passes the chosen values to the
 * caller's listeners. The listeners and label are held only in fields set by the constructor.
 * onCreateView finds the tab bar, pager and title. onViewCreated then builds the pager adapter
 * once, binds the tabs and wires OK and Cancel, each of which reports to the action listener with
 * the type "DateTimeDialog" and then closes the dialog. Without an action listener the dialog
 * closes as soon as its view exists.
 */
package app.dialog2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.share2.LayoutIds;
import app.share2.ResourceIds;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DateTimeDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DateTimeDialogFragment extends androidx.fragment.app.DialogFragment
{
    /**
     * Passed to the date page as its title, so a label containing "DAILY LOG" limits the date
     * picker to today and earlier.
     */
    private final String label;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView titleText;
    Button okButton;
    Button cancelButton;
    /**
     * Created once in onViewCreated and kept, so a recreated view reuses the same adapter and its
     * page fragments.
     */
    DateTimePagerAdapter pagerAdapter;
    DatePicker.OnDateChangedListener dateListener;
    TimePicker.OnTimeChangedListener timeListener;
    DialogActionListener actionListener;

    /**
     * A fragment rebuilt by the system has no listeners and closes at once.
     */
    public DateTimeDialogFragment()
    {
        this(null, null, null, null);
    }

    public DateTimeDialogFragment(
            DatePicker.OnDateChangedListener dateListener,
            TimePicker.OnTimeChangedListener timeListener,
            DialogActionListener actionListener, String label)
    {
        this.dateListener = dateListener;
        this.timeListener = timeListener;
        this.actionListener = actionListener;
        this.label = label;
    }

    private void setClickListeners()
    {
        // Both buttons call the action listener before closing; onViewCreated has already closed
        // the dialog when that listener is null.
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                actionListener.onConfirm("DateTimeDialog");
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                actionListener.onCancel("DateTimeDialog");
                dismiss();
            }
        });
    }

    /**
     * Needs viewPager and tabLayout from onCreateView and pagerAdapter from onViewCreated, so it
     * must run after both.
     */
    private void bindViews(View v) {
        cancelButton = v.findViewById(ResourceIds.cancelButton);
        okButton = v.findViewById(ResourceIds.okButton);
        viewPager.setAdapter(pagerAdapter);
        // The tabs take their titles from the adapter's getPageTitle method, which is why the adapter must be
        // set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DateTimeDialogFragment.
     */
    public static DateTimeDialogFragment newInstance(
            DatePicker.OnDateChangedListener dateListener, TimePicker.OnTimeChangedListener timeListener,
            DialogActionListener actionListener, String label)
    {
        // The bundle stays empty; every input goes through the constructor, so none of them comes
        // back if the system rebuilds the fragment.
        Bundle args = new Bundle();
        DateTimeDialogFragment fragment = new DateTimeDialogFragment(
                dateListener, timeListener, actionListener, label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.dateTimeLayout, container, false);
        tabLayout = v.findViewById(ResourceIds.tabLayout);
        // The first color is for unselected tabs, the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));
        viewPager = v.findViewById(ResourceIds.viewPager);
        titleText = v.findViewById(ResourceIds.titleText);
        return v;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons call the action listener, so without one the dialog closes before anything
        // is bound.
        if (actionListener == null)
        {
            dismiss();
            return;
        }
        if (pagerAdapter == null)
        {
            // getChildFragmentManager() supplies the FragmentManager that holds the two page fragments.
            pagerAdapter = new DateTimePagerAdapter(getChildFragmentManager(),
                    dateListener, timeListener, label);
        }
        bindViews(view);
        setClickListeners();
    }

    /**
     * Supplies exactly two pages: position 0 is a DatePickerFragment titled by the label and any
     * other position a TimePickerFragment, with tab titles from getPageTitle.
     */
    public static class DateTimePagerAdapter extends FragmentPagerAdapter
    {
        DatePicker.OnDateChangedListener dateChangedListener;
        TimePicker.OnTimeChangedListener timeChangedListener;
        String label;

        public DateTimePagerAdapter(@NonNull FragmentManager fm,
                                    DatePicker.OnDateChangedListener dateChangedListener,
                                    TimePicker.OnTimeChangedListener timeChangedListener,
                                    String label)
        {
            super(fm);
            this.dateChangedListener = dateChangedListener;
            this.timeChangedListener = timeChangedListener;
            this.label = label;
        }

        @Override
        public int getCount()
        {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled "TIME".
            return position == 0 ? "DATE" : "TIME";
        }

        @NonNull
        @Override
        public Fragment getItem(int position)
        {
            if (position == 0)
            {
                // "date" fills the type argument, and the label becomes the title that sets the
                // date range.
                return DatePickerFragment.newInstance(
                        "date", label, dateChangedListener);
            }
            // The time page's type and title are both the fixed string "time".
            return TimePickerFragment.newInstance(
                    "time", "time", timeChangedListener);
        }
    }


}
