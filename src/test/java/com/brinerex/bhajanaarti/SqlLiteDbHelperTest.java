/*
 * Checks SqlLiteDbHelper against the bundled database asset. Before each test,
 * CopyDataBaseFromAsset overwrites the on-device copy, so rows written in one test do not reach
 * the next. getAllValuesFromTable returns a JSON array string with one object per row, keyed by
 * column name, with every value as text and null columns left out.
 */
package com.brinerex.bhajanaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the list rests on: the asset replaces the on-device copy, and rows come out as JSON. */
@RunWith(RobolectricTestRunner.class)
public class SqlLiteDbHelperTest {

    private SqlLiteDbHelper helper;

    @Before
    public void copyAsset() throws Exception {
        helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        // Each table starts with the asset's three rows.
        helper.CopyDataBaseFromAsset();
    }

    @Test
    public void rowsComeOutAsTextUnderTheirColumnNamesAndNullsAreLeftOut() throws Exception {
        // The new row leaves desc null, and its id is bound as a number.
        helper.getWritableDatabase().execSQL("INSERT INTO Chalisa_Table (id, title) VALUES (?, ?)", new Object[] {4, "નવું"});
        JSONArray rows = new JSONArray(helper.getAllValuesFromTable("Chalisa_Table"));
        assertEquals(4, rows.length());
        JSONObject first = rows.getJSONObject(0);
        assertEquals(3, first.length());
        // The integer id comes back as the string "1".
        assertEquals("1", first.get("id"));
        assertEquals("ગણેશ ચાલીસા", first.get("title"));
        // desc spans several lines, so only its second line is compared.
        assertEquals("વિઘ્ન હરો તમે તતખેવ.", first.getString("desc").split("\n")[1]);
        JSONObject added = rows.getJSONObject(3);
        assertEquals("4", added.get("id"));
        // A null column is absent from the object, not present as JSON null.
        assertFalse(added.has("desc"));
    }

    @Test
    public void emptyTableGivesEmptyArrayUntilTheAssetIsCopiedBack() throws Exception {
        helper.getWritableDatabase().execSQL("DELETE FROM Aarti_Table");
        // An empty table gives "[]", not an empty string or null.
        assertEquals("[]", helper.getAllValuesFromTable("Aarti_Table"));

        // This copy comes after the helper has already written through its open database, yet
        // reads afterward see the asset's rows again.
        helper.CopyDataBaseFromAsset();
        assertEquals(3, new JSONArray(helper.getAllValuesFromTable("Aarti_Table")).length());
    }
}
