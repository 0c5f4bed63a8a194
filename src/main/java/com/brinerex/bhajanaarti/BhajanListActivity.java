/*
 * Lists the entries of one category and opens the chosen entry in DetailBhajanActivity. The
 * "Poems" extra picks the category. The helper copies and opens the database first, then reads one
 * table as a JSON string. Gson turns that string into records that feed the adapter. The action
 * bar title set for the category is passed along with the selected record.
 */
package com.brinerex.bhajanaarti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BhajanListActivity extends AppCompatActivity {

    private SqlLiteDbHelper mSqlLiteDbHelper;
    private ListView lvPoemList;
    private String mCategory;
    private BhajanAdapter bhajanAdapter;
    private ArrayList<BhajanInfo> mArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_bhajan_list);
        getSupportActionBar().hide();

        lvPoemList = findViewById(R.id.lvBhajanList);

        // The database must be ready before getBhajans reads from it; if it can't be copied, the
        // screen closes.
        initDatabase();
        // initDatabase calls finish() when the copy fails, and this check stops the rest of setup
        // from running after that.
        if (isFinishing()) {
            return;
        }

        // The category key comes from CategoryActivity and must be present, or getExtras() or
        // equals() fails.
        mCategory = getIntent().getExtras().getString("Poems");

        bhajanAdapter = new BhajanAdapter(BhajanListActivity.this);
        lvPoemList.setAdapter(bhajanAdapter);

        getBhajans();

        lvPoemList.setOnItemClickListener(new clickEvent());

    }

    private void initDatabase() {
        mSqlLiteDbHelper = new SqlLiteDbHelper(BhajanListActivity.this);
        try {
            mSqlLiteDbHelper.CopyDataBaseFromAsset();
            mSqlLiteDbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void getBhajans() {

        String json = "";

        // Only "Child", "Friend" and "Love" select a table (Bhajan_Table, Aarti_Table,
        // Chalisa_Table), and each also sets the matching title that the click handler passes on.
        if (mCategory.equals("Child")) {
            getSupportActionBar().setTitle("Bhajan");
            json = mSqlLiteDbHelper.getAllValuesFromTable("Bhajan_Table");
        } else if (mCategory.equals("Friend")) {
            getSupportActionBar().setTitle("Aarti");
            json = mSqlLiteDbHelper.getAllValuesFromTable("Aarti_Table");
        } else if (mCategory.equals("Love")) {
            getSupportActionBar().setTitle("Chalisa");
            json = mSqlLiteDbHelper.getAllValuesFromTable("Chalisa_Table");
        }

        // The JSON is an array of objects keyed by column name. Gson fills BhajanInfo from the id,
        // title and desc columns and ignores any other keys.
        mArrayList = new Gson().fromJson(json, new gsonArray().getType());
        bhajanAdapter.AddAll(mArrayList);
    }


    /**
     * An anonymous subclass of TypeToken keeps the List<BhajanInfo> type argument, which Gson
     * needs to build the list elements as BhajanInfo.
     */
    class gsonArray extends TypeToken<List<BhajanInfo>> {
    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in initDatabase. The helper's close() does nothing if
        // openDataBase never ran.
        mSqlLiteDbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class clickEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(BhajanListActivity.this, DetailBhajanActivity.class);
            Bundle mBundle = new Bundle();
            // The record goes as a Serializable under "Poems" and the current action bar title
            // goes under "Title". DetailBhajanActivity reads both keys.
            mBundle.putSerializable("Poems", (BhajanInfo) bhajanAdapter.getItem(position));
            intent.putExtra("Title", getSupportActionBar().getTitle().toString());
            intent.putExtras(mBundle);
            startActivity(intent);
        }
    }

}
