/*
 * Shows a swipeable presentation pager, then leaves it for the app's normal screens with a back
 * stack chosen by the "mType" and "mId" extras. onCreate passes the slider id, type and id to
 * PresentationActivityAdapter and listens for page changes; reaching page 1 calls goToDefault.
 * goToDefault always puts DefaultActivity at the bottom of the new stack, adds list and detail
 * screens for shop, play or chat types, and then finishes this activity.
 */
package com.ixravo.ixravo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.PresentationActivityAdapter;

public class PresentationActivity extends AppCompatActivity {

    private String mId, mType;

    /**
     * The view argument is not read, so the page listener can call this with null.
     */
    public void goToDefault(View view) {
        // Shows the splash layout while the target screens start.
        setContentView(R.layout.activity_splash);
        Intent defaultIntent = new Intent(this, DefaultActivity.class);
        defaultIntent.putExtra("showTolTips", true);
        // Without both a type and an id only DefaultActivity starts; "product" and "fun" are
        // treated as "shop" and "play".
        if (mType != null && mId != null) {
            switch (mType) {
                case "product":
                case "shop":
                    Intent postListIntent = new Intent(this, PostListActivity.class);
                    postListIntent.putExtra("type", "shop");
                    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent detailIntent = new Intent(this, PostDetailActivity.class);
                    detailIntent.putExtra("type", "shop");
                    detailIntent.putExtra("id", mId);
                    // Starting the three intents together builds the stack DefaultActivity, list,
                    // detail, so back from the detail returns to that section's list and then
                    // home.
                    startActivities(new Intent[]{defaultIntent, postListIntent, detailIntent});
                    break;
                case "fun":
                case "play":
                    Intent postListIntent1 = new Intent(this, PostListActivity.class);
                    postListIntent1.putExtra("type", "play");
                    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent detailIntent1 = new Intent(this, PostDetailActivity.class);
                    detailIntent1.putExtra("type", "play");
                    detailIntent1.putExtra("id", mId);
                    startActivities(new Intent[]{defaultIntent, postListIntent1, detailIntent1});
                    break;
                case "chat":
                    Intent postListIntent3 = new Intent(this, PostListActivity.class);
                    postListIntent3.putExtra("type", "chat");
                    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivities(new Intent[]{defaultIntent, postListIntent3});
                    break;
                case "cart":
                    // A cart link opens DefaultActivity only, with no list or detail above it.
                    startActivities(new Intent[]{defaultIntent});
                    break;
                case "personal":
                    // The personal type hands its id to DefaultActivity as the "user" extra
                    // instead of opening a list.
                    defaultIntent.putExtra("user", mId);
                    startActivities(new Intent[]{defaultIntent});
                    break;
                default:
                    startActivity(defaultIntent);
                    break;
            }
        } else {
            startActivity(defaultIntent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation);

        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives the same type and id that goToDefault later uses for navigation.
        String sliderId = getIntent().getStringExtra("sliderUUID");
        mType = getIntent().getStringExtra("mType");
        mId = getIntent().getStringExtra("mId");

        PresentationActivityAdapter adapter = new PresentationActivityAdapter();
        adapter.sliderUUID = sliderId;
        adapter.mType = mType;
        adapter.mId = mId;
        adapter.mContext = this;
        viewPager.setAdapter(adapter);

        // Swiping to the second page leaves the presentation
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 1 triggers navigation; page 0 remains the presentation.
                if (position == 1)
                    goToDefault(null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
