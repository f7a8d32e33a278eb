/*
 * Turns an incoming contact URI into a chat. It queries the URI and reads the "data1" and "data2"
 * columns of the first row as the room name and user. It then starts a back stack that ends in
 * ChatActivity with those values as extras, and finishes itself.
 */
package com.ixravo.ixravo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ContactActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri contactUri = intent.getData();
        // A null or Uri.EMPTY data URI skips the query entirely and leaves this activity open.
        if (contactUri != null && !Uri.EMPTY.equals(contactUri)) {
            ContentResolver cr = getContentResolver();
            Cursor c = cr.query(contactUri,null,null,null,null);
            // Only the first row is read; with no rows nothing is started and finish is not
            // called.
            if (c.moveToNext()) {
                String contactName = c.getString(c.getColumnIndex("data1"));
                String contactPhone = c.getString(c.getColumnIndex("data2"));
                Intent intent1 = new Intent(getApplicationContext(), ChatActivity.class);
                intent1.putExtra("room", contactName);
                intent1.putExtra("user", contactPhone);
                Intent intent2 = new Intent(getApplicationContext(), DefaultActivity.class);
                Intent intent3 = new Intent(getApplicationContext(), PostListActivity.class);
                intent3.putExtra("type", "chat");
                // The array order sets the back stack: DefaultActivity at the bottom,
                // PostListActivity with type "chat" above it, and ChatActivity on top, shown
                // first.
                startActivities(new Intent[]{intent2, intent3, intent1});
                finish();
            }
            c.close();
        }
    }
}
