/*
 * Gives access to a prebuilt SQLite file shipped in assets instead of a schema built in code.
 * CopyDataBaseFromAsset overwrites the device copy with the asset on every call. openDataBase
 * keeps a handle in db, which close() releases. getAllValuesFromTable opens its own readable
 * connection and returns every row as a JSON array of strings keyed by column name.
 */
package com.brinerex.bhajanaarti;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    /**
     * Static and overwritten by each constructor, so every instance shares the path. The path is
     * empty until a helper is built.
     */
    private static String DATABASE_PATH = "";

    private static final String DATABASE_NAME = "gujaratibhajan.sqlite";
    private static final int DATABASE_VERSION = 1;
    private static final int DATABASE_VERSION2 = 2;

    private SQLiteDatabase db;
    Context ctx;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Holds the app's databases directory with a trailing slash, so appending DATABASE_NAME
        // gives the full file path.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

        this.ctx = context;


    }

    /**
     * Left empty because the tables come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private boolean isDatabaseExist() {
        File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
        return dbFile.exists();
    }

    // Always replaces the local database with a fresh copy from the assets
    public void CopyDataBaseFromAsset() throws IOException {

        // Removes the existing file first, so the check below passes and the copy always runs.
        this.ctx.deleteDatabase(DATABASE_NAME);
        if (!isDatabaseExist()) {

            InputStream myInput = this.ctx.getAssets().open(DATABASE_NAME);

            String outFileName = DATABASE_PATH + DATABASE_NAME;

            // Creates the directory when it is missing, since FileOutputStream fails if the parent
            // directory does not exist.
            File f = new File(DATABASE_PATH);
            if (!f.exists()) {
                f.mkdir();
            }

            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. A
            // 2500-byte file takes reads of 1024, 1024 and 452.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
            myOutput.close();
            myInput.close();

        }
    }

    public String getAllValuesFromTable(String myTable) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The table name is joined directly into the SQL, so callers pass one of the fixed table
        // names.
        Cursor cursor = db.rawQuery("SELECT * from " + myTable + ";", null);
        JSONArray jsonArray = new JSONArray();

        if (cursor.moveToFirst()) {
            do {
                JSONObject jsonObj = new JSONObject();
                for (int i = 0;
                     i < cursor.getColumnCount();
                     i++) {
                    try {
                        // Each value is read as a string, so a row becomes for example
                        // {"id":"1","title":"…","desc":"…"}.
                        jsonObj.put(cursor.getColumnName(i), cursor.getString(i));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jsonArray.put(jsonObj);
            } while (cursor.moveToNext());
            db.close();
        }

        cursor.close();
        db.close();
        // An empty table gives "[]".
        return jsonArray.toString();
    }

    public void openDataBase() throws SQLException {
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY makes an empty file if the copy is missing, rather than throwing.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public synchronized void close() {

        // Does nothing when openDataBase was never called, so the helper's own connection is left
        // open in that case.
        if (db != null) {
            db.close();
            super.close();
        }

    }

}
