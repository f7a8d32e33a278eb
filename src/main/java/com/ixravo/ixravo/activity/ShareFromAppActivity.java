/*
 * Forwards a share from another app by starting DefaultActivity with PostListActivity on top, both
 * in a new, cleared task, and then finishing itself.
 */
package com.ixravo.ixravo.activity;

import android.content.Intent;
import android.os.Bundle;

public class ShareFromAppActivity extends ScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();

        Intent home = new Intent(getApplicationContext(), DefaultActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent intent1 = new Intent(getApplicationContext(), PostListActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The action and extras are copied only for ACTION_SEND, which makes PostListActivity open
        // its chat section with the shared content.
        if (action.equals(Intent.ACTION_SEND)) {
            intent1.setAction(action);
            intent1.putExtras(intent.getExtras());
        }
        startActivities(new Intent[]{home, intent1});

        finish();
    }

}
