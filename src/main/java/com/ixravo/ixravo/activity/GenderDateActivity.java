/*
 * Collects the user's gender and birth date on one or two pager pages, showing only what the
 * loaded profile lacks. onCreate asks the view model for the current user, and
 * onPersonalDataLoaded either finishes, when both values exist, or sets the page count and
 * installs the adapter. The adapter builds pages on demand. The gender page enables its button
 * only after a gender is chosen and both agreement boxes are checked. The date page writes each
 * picked date straight into the shared personalData, and each page's button hands off to its own
 * click listener class.
 */
package com.ixravo.ixravo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.Calendar;

public class GenderDateActivity extends AppCompatActivity {
    /**
     * Two pages when both gender and birth date are missing, one when exactly one is missing; set
     * in onPersonalDataLoaded before the adapter is created.
     */
    int pageCount = 2;
    ViewPager pageList;
    private GenderDateAdapter gdAdapter;
    /**
     * The profile being edited; the date listener writes BirthDate into it, and instantiateItem
     * and setCalendar read it.
     */
    public PersonModel personalData;
    final PersonalViewModel vm = new PersonalViewModel();

    public class GenderDateAdapter extends PagerAdapter {
        public Context mContext;
        /**
         * 0 until a gender image is tapped, then 1 after tapping male or 2 after tapping female;
         * the Next button stays disabled while it is 0.
         */
        int genderId;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return GenderDateActivity.this.pageCount;
        }

        /**
         * Returns the pager's current index plus one, so the first page gives 1 and the second
         * gives 2.
         */
        final int getItem() {
            return GenderDateActivity.this.pageList.getCurrentItem() + 1;
        }

        // POSITION_NONE: pages are rebuilt whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        private View getDateView(LayoutInflater inflater) {
            // Inflated without a parent; instantiateItem adds the page to the pager container.
            View layout = inflater.inflate(R.layout.birthday_fragment, null);
            DatePicker calendar = layout.findViewById(R.id.date_calendar);
            Localisation.setString(layout.findViewById(R.id.what_is_your_birthday), "What is your birthday?");
            setCalendar(calendar);
            layout.findViewById(R.id.button).setOnClickListener(new BirthdaySaveClickListener(GenderDateActivity.this));
            return layout;
        }

        private View getGenderView(LayoutInflater inflater) {
            View layout = inflater.inflate(R.layout.gender_fragment, null);
            Button mNext = layout.findViewById(R.id.button);
            ImageView mMale = layout.findViewById(R.id.male);
            ImageView mFemale = layout.findViewById(R.id.female);
            CheckBox checked1 = layout.findViewById(R.id.checked1);
            CheckBox checked2 = layout.findViewById(R.id.checked2);
            Localisation.setString(layout.findViewById(R.id.select_your_gender), "Select your Gender");
            Localisation.setString(layout.findViewById(R.id.male_text), "male");
            Localisation.setString(layout.findViewById(R.id.female_text), "female");
            Localisation.setString(layout.findViewById(R.id.text1), "I agree with processing of personal data");
            Localisation.setString(layout.findViewById(R.id.text2), "I agree with the rules Loyalty program");
            mMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMale.setImageResource(R.drawable.male);
                    mFemale.setImageResource(R.drawable.female_grey);
                    GenderDateAdapter.this.genderId = 1;
                    // The same three-part condition appears in all four listeners: both boxes
                    // checked and a gender picked.
                    mNext.setEnabled(checked1.isChecked() && checked2.isChecked() && GenderDateAdapter.this.genderId != 0);
                }
            });
            mFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFemale.setImageResource(R.drawable.female);
                    mMale.setImageResource(R.drawable.male_grey);
                    GenderDateAdapter.this.genderId = 2;
                    mNext.setEnabled(checked1.isChecked() && checked2.isChecked() && GenderDateAdapter.this.genderId != 0);
                }
            });
            // Starts disabled because genderId is 0 and neither box is checked on a fresh page.
            mNext.setEnabled(false);
            checked1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the reported isChecked for this box, since it is the new state, and
                    // queries the other box directly.
                    mNext.setEnabled(isChecked && checked2.isChecked() && GenderDateAdapter.this.genderId != 0);
                }
            });
            checked2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mNext.setEnabled(isChecked && checked1.isChecked() && GenderDateAdapter.this.genderId != 0);
                }
            });
            // The listener gets both the activity and this adapter, so it can reach genderId and
            // the pager.
            mNext.setOnClickListener(new GenderNextClickListener(GenderDateActivity.this, this));
            return layout;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name; mContext must already
            // be set, which onPersonalDataLoaded does before setAdapter.
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
            // With a single page, its content depends on the profile. For example, GenderID 2 with
            // a null BirthDate gives the date page, while GenderID 0 gives the gender page. With
            // two pages, position 0 is gender and position 1 is date.
            if (GenderDateActivity.this.pageCount == 1) {
                if (GenderDateActivity.this.personalData.GenderID > 0) {
                    page = getDateView(inflater);
                } else {
                    page = getGenderView(inflater);
                }
            } else if (position == 1) {
                page = getDateView(inflater);
            } else {
                page = getGenderView(inflater);
            }
            // The page's view id is set to its pager position.
            page.setId(position);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setCalendar(final DatePicker datePicker) {
            String dob = null;
            PersonModel personModel = GenderDateActivity.this.personalData;
            if (personModel != null) {
                dob = personModel.BirthDate;
            }
            Calendar calendar = Calendar.getInstance();
            // Calendar field constants: 1 is YEAR, 2 is MONTH (zero-based), 5 is DAY_OF_MONTH.
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            if (dob != null) {
                // Takes the date part before "T" and splits it on "-". For example,
                // "1990-05-17T00:00:00" gives year 1990, month 5 and day 17.
                String[] debited = dob.split("T")[0].split("-");
                year = Integer.parseInt(debited[0]);
                month = Integer.parseInt(debited[1]);
                day = Integer.parseInt(debited[2]);
            }
            if (datePicker != null) {
                // DatePicker months are zero-based, so a parsed month 5 is passed as 4.
                datePicker.updateDate(year, month - 1, day);
                datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Pads month and day to two digits: year 1990, monthOfYear 4 and
                        // dayOfMonth 7 become "1990-05-07T00:00:00".
                        String mStDay = "" + dayOfMonth;
                        String mstMonth = "" + (monthOfYear + 1);
                        if (monthOfYear + 1 < 10) {
                            mstMonth = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            mStDay = "0" + dayOfMonth;
                        }
                        GenderDateActivity.this.personalData.BirthDate = year + "-" + mstMonth + "-" + mStDay + "T00:00:00";
                    }
                });
                // Latest selectable date is 18 years ago, earliest is 90 years before that
                Calendar c = Calendar.getInstance();
                // Field 1 is YEAR; with the current year Y this gives a maximum of today's month
                // and day in year Y-18.
                c.set(1, c.get(1) - 18);
                datePicker.setMaxDate(c.getTimeInMillis());
                // Reuses the already-shifted calendar, so the minimum lands in year Y-108 on the
                // same month and day.
                c.set(1, c.get(1) - 90);
                datePicker.setMinDate(c.getTimeInMillis());
            }
        }
    }

    private void onPersonalDataLoaded(PersonModel data) {
        // Finishes only when data is present, BirthDate is set and GenderID is positive; every
        // other case shows the pager.
        if (data == null || data.BirthDate == null || data.GenderID <= 0) {
            if (data == null) {
                data = new PersonModel();
            }
            // Both values missing gives two pages; any other incomplete combination gives one.
            if (data.BirthDate == null && data.GenderID == 0) {
                this.pageCount = 2;
            } else {
                this.pageCount = 1;
            }
            this.personalData = data;
            this.gdAdapter = new GenderDateAdapter();
            // mContext must be set before setAdapter, because the pager may call instantiateItem
            // right away.
            this.gdAdapter.mContext = this;
            this.pageList.setAdapter(this.gdAdapter);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_date);
        this.pageList = findViewById(R.id.pager);
        // The rest of setup happens in onPersonalDataLoaded once the view model returns the user.
        this.vm.getUserMe(true, this::onPersonalDataLoaded);
    }
}
