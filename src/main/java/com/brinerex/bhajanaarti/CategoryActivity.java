/*
 * Category menu screen. Each of its three handlers opens BhajanListActivity with a fixed "Poems"
 * key: "Child" opens Bhajan, "Friend" opens Aarti and "Love" opens Chalisa. Handlers take a View,
 * the form used for click callbacks. Any exception thrown while starting the activity is printed
 * and the menu stays open.
 */
package com.brinerex.bhajanaarti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_category);
        getSupportActionBar().hide();
    }

    public void methodKids(View v) {
        try {
            Intent intent = new Intent(CategoryActivity.this, BhajanListActivity.class);
            intent.putExtra("Poems", "Child");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void methodFriends(View v) {
        try {
            Intent intent = new Intent(CategoryActivity.this, BhajanListActivity.class);
            intent.putExtra("Poems", "Friend");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void methodLove(View v) {
        try {
            Intent intent = new Intent(CategoryActivity.this, BhajanListActivity.class);
            intent.putExtra("Poems", "Love");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
