/*
 * Shows one entry's title and text in the assets font. The record and the list's title arrive
 * through the "Poems" and "Title" extras that BhajanListActivity sets. Back navigation first
 * passes through the StartApp ad hook.
 */
package com.brinerex.bhajanaarti;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class DetailBhajanActivity extends AppCompatActivity {

    private TextView tvPoemTitle, tvDesc;
    private Typeface tpe;
    private BhajanInfo mBhajanInfo;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_detail_bhajan);
        getSupportActionBar().hide();
        tpe = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");

        tvPoemTitle = findViewById(R.id.TV_title);
        tvDesc = findViewById(R.id.TV_ContentName);
        // A missing "Poems" extra gives null here, and the setText calls below would then throw.
        mBhajanInfo = (BhajanInfo) getIntent().getSerializableExtra("Poems");
        mTitle = getIntent().getExtras().getString("Title");

        tvDesc.setText(mBhajanInfo.content);
        tvPoemTitle.setText(mBhajanInfo.name);
        tvDesc.setTypeface(tpe);
        tvPoemTitle.setTypeface(tpe);

        // The action bar was hidden above, so this title is stored but not shown.
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        super.onBackPressed();
        finish();
    }
}
