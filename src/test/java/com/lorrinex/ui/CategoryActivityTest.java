package com.lorrinex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.records.RecordTab;
import app.db.records.TableDao;
import app.dialogs.PrefsManager;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryActivityTest extends AppTestCase {

    static void insert(int id, String name, String category) {
        RecordTab record = new RecordTab();
        record.id = id;
        record.name = name;
        record.relation = category;
        ((TableDao) MyApp.getDatabase().getDataAccess()).insertRecord(record);
    }

    static CategoryActivity start() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The rows a list shows, each row's texts joined by "|". */
    static List<String> rows(CategoryActivity activity, int listId) {
        List<String> rows = new ArrayList<>();
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            rows.add(texts(items.getChildAt(i)));
        }
        return rows;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        String joined = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = texts(((ViewGroup) view).getChildAt(i));
            joined += joined.isEmpty() || t.isEmpty() ? t : "|" + t;
        }
        return joined;
    }

    /** A finger tap in the middle of the view that shows text, delivered to the window. */
    static void tap(CategoryActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        float x = at[0] + found.get(0).getWidth() / 2f, y = at[1] + found.get(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static int highlighted(CategoryActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.categoryRecycler.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return ((TextView) found.get(0)).getCurrentTextColor();
    }

    @Test
    public void homeSeedsTheCategoriesOnceAndListsTheTappedCategorysRecordsInIdOrder() {
        insert(7, "zeta", "Vaccine Certificate");
        insert(2, "alpha", "Vaccine Certificate");
        insert(5, "mid", "Vaccine Certificate");
        insert(9, "pass", "Boarding Pass");
        CategoryActivity home = start();
        List<String> names = Arrays.asList("Vaccine Certificate", "Boarding Pass", "Travel Ticket", "Aadhar Card",
                "Pan Card", "Ration Card", "Birth Certificate", "Insurance", "Medical Certificates", "Other");
        assertEquals(names, rows(home, R.id.categoryRv));
        assertTrue(PrefsManager.prefs.getBoolean("false", false));
        assertEquals(Color.WHITE, highlighted(home, "Vaccine Certificate"));
        assertEquals(Color.BLACK, highlighted(home, "Boarding Pass"));
        assertEquals(View.VISIBLE, home.recordsRecycler.getVisibility());
        assertEquals(Arrays.asList("A|alpha", "M|mid", "Z|zeta"), rows(home, R.id.rvUser));

        tap(home, "Boarding Pass");
        assertEquals(Color.BLACK, highlighted(home, "Vaccine Certificate"));
        assertEquals(Color.WHITE, highlighted(home, "Boarding Pass"));
        assertEquals(Arrays.asList("P|pass"), rows(home, R.id.rvUser));
        tap(home, "pass");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewDocumentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(9, ((RecordTab) open.getSerializableExtra("user_data")).id);

        tap(home, "Travel Ticket");
        assertEquals(View.GONE, home.recordsRecycler.getVisibility());

        // A second launch finds the flag and adds no categories.
        assertEquals(names, rows(start(), R.id.categoryRv));
    }

    @Test
    public void shareOffersTheAppLinkThroughAChooser() {
        CategoryActivity home = start();
        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Store it at Single Place")
                && send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void addOpensTheFormForTheSelectedCategory() {
        CategoryActivity home = start();
        tap(home, "Insurance");
        home.findViewById(R.id.btnAdd).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Insurance", add.getStringExtra("category_name"));
    }
}
