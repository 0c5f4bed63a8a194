/*
 * Drives the app's screens under Robolectric along each path a user takes. The launcher opens
 * CategoryActivity, whose three buttons start BhajanListActivity with a category key under the
 * "Poems" extra. The list shows that key's rows under the category title. Tapping a row starts
 * DetailBhajanActivity with the chosen BhajanInfo under "Poems" and the title under "Title", so
 * the same extra name carries a String in one hop and an entry in the next. Each test builds fresh
 * activities and shares only the application context.
 */
package com.brinerex.bhajanaarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test for each thing a user does with the app, run as the phone runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The application context is used both to build intents and to read the manifest's launcher
     * entry through the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its list is already filled
     * when this returns.
     */
    private BhajanListActivity list(String key) {
        Intent intent = new Intent(context, BhajanListActivity.class).putExtra("Poems", key);
        return Robolectric.buildActivity(BhajanListActivity.class, intent).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if no view under it has that id.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsThreeCategoriesThatOpenTheirLists() {
        // The launch intent comes from the manifest, so this pins which activity the manifest
        // marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CategoryActivity.class.getName(), launch.getComponent().getClassName());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, launch).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the buttons to sit directly in the first child of the content root.
        ViewGroup buttons = (ViewGroup) content.getChildAt(0);
        // Each pair is a button label and the key it must send: the "Aarti" button, for example,
        // sends "Friend".
        String[][] expected = {{"Bhajan", "Child"}, {"Aarti", "Friend"}, {"Chalisa", "Love"}};
        assertEquals(expected.length, buttons.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(expected[i][0], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(BhajanListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[i][1], started.getStringExtra("Poems"));
        }
    }

    @Test
    public void eachCategoryListsItsOwnTableUnderItsTitle() {
        // Each row holds the key sent, the expected action bar title and the title of the third
        // entry.
        String[][] expected = {
                {"Child", "Bhajan", "સાચો સાથી"},
                {"Friend", "Aarti", "મંગળ આરતી"},
                {"Love", "Chalisa", "અંબે માની સ્તુતિ"}};
        for (String[] category : expected) {
            BhajanListActivity activity = list(category[0]);
            assertEquals(category[1], activity.getSupportActionBar().getTitle().toString());
            ListView listView = activity.findViewById(R.id.lvBhajanList);
            assertEquals(3, listView.getAdapter().getCount());
            // Passing null as the convertView makes the adapter build row 2 afresh; its number is
            // shown 1-based with a dot, so "3.".
            View last = listView.getAdapter().getView(2, null, listView);
            assertEquals("3.", text(last, R.id.txt_id));
            assertEquals(category[2], text(last, R.id.txt_viw));
        }
    }

    @Test
    public void tappingARowShowsThatEntry() {
        BhajanListActivity activity = list("Friend");
        ListView listView = activity.findViewById(R.id.lvBhajanList);
        View screen = null;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            listView.performItemClick(listView.getChildAt(i), i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailBhajanActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Aarti", started.getStringExtra("Title"));
            // Ids are 1-based, so position 0 must carry id "1".
            BhajanInfo entry = (BhajanInfo) started.getSerializableExtra("Poems");
            assertEquals(String.valueOf(i + 1), entry.id);

            // screen keeps the last detail view built, so after the loop it holds the entry for
            // position 2.
            screen = Robolectric.buildActivity(DetailBhajanActivity.class, started).setup().get().getWindow().getDecorView();
            assertEquals(entry.name, text(screen, R.id.TV_title));
            assertEquals(entry.content, text(screen, R.id.TV_ContentName));
        }
        assertEquals("મંગળ આરતી", text(screen, R.id.TV_title));
        assertTrue(text(screen, R.id.TV_ContentName).endsWith("સૌના મુખે તારું નામ રહે."));
    }

    @Test
    public void backFinishesEachScreen() {
        // A hand-built entry lets the detail screen open without reading the database.
        BhajanInfo entry = new BhajanInfo();
        entry.id = "1";
        entry.name = "title";
        entry.content = "text";
        Intent detail = new Intent(context, DetailBhajanActivity.class).putExtra("Poems", entry).putExtra("Title", "Bhajan");
        Activity[] screens = {
                Robolectric.buildActivity(CategoryActivity.class).setup().get(),
                list("Child"),
                Robolectric.buildActivity(DetailBhajanActivity.class, detail).setup().get()};
        for (Activity screen : screens) {
            // onBackPressed is called directly on each screen, without the system handling back.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
