/*
 * Tests CategoryActivity's home screen: the category strip, the record list for the selected
 * category, and the share and add buttons. insert writes records with chosen ids straight to the
 * database, and start runs the activity through setup. rows and texts turn a list into strings of
 * its TextView texts. find and tap locate a view by its exact text and send a real down/up touch
 * at its centre, so taps take the same path as a finger, including scrolling into sight. The
 * selected category shows in white and the others in black.
 */
package com.lorrinex.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.records.RecordTab;
import app.dialogs.PrefsManager;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryActivityTest extends AppTestCase {

    /** The categories home seeds, in their order. */
    static final List<String> DEFAULTS = Arrays.asList("Vaccine Certificate", "Boarding Pass", "Travel Ticket",
            "Aadhar Card", "Pan Card", "Ration Card", "Birth Certificate", "Insurance", "Medical Certificates", "Other");

    static void insert(int id, String name, String category) {
        RecordTab record = new RecordTab();
        record.id = id;
        record.name = name;
        record.relation = category;
        MyApp.getDatabase().getDataAccess().insertRecord(record);
    }

    static ActivityController<CategoryActivity> start() {
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class).setup();
        idle();
        return controller;
    }

    /** The rows a list shows, each as its texts joined by "|". */
    static List<String> rows(View list) {
        List<String> rows = new ArrayList<>();
        // Items are the children of the list's first child's first child, so the cast fails if the
        // list does not nest its rows two groups deep.
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) rows.add(texts(items.getChildAt(i)));
        return rows;
    }

    /**
     * A TextView gives its text; a group joins its children's texts with "|", e.g. "A|alpha"; any
     * other view gives "".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        String joined = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            joined += (joined.isEmpty() ? "" : "|") + texts(((ViewGroup) view).getChildAt(i));
        return joined;
    }

    static TextView find(CategoryActivity home, String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings regardless of case, so "pass" would also catch
        // "Boarding Pass"; only exact matches are kept. The cast assumes every match is a
        // TextView, and get(0) throws if none is left.
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        return (TextView) found.get(0);
    }

    /** A finger tap on the middle of the text, scrolled into sight and sent to the window. */
    static void tap(CategoryActivity home, String text) {
        View view = find(home, text);
        // Asking for the rectangle immediately scrolls the strip or list until the view is on
        // screen before its location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View decor = home.getWindow().getDecorView();
        // Down at 0 ms and up at 50 ms, well under the long-press timeout, so the pair counts as a
        // click.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void homeShowsTheCategoriesAndTheTappedOnesRecordsInIdOrder() {
        // Ids 7, 2, 5 are inserted out of order, and the list must show them as 2, 5, 7.
        insert(7, "zeta", "Vaccine Certificate");
        insert(2, "alpha", "Vaccine Certificate");
        insert(5, "mid", "Vaccine Certificate");
        insert(9, "pass", "Boarding Pass");
        CategoryActivity home = start().get();
        View list = home.findViewById(R.id.rvUser);
        assertEquals(DEFAULTS, rows(home.categoryRecycler));
        // Starting home sets the boolean stored under key "false" to true.
        assertTrue(PrefsManager.prefs.getBoolean("false", false));
        // The first category is selected on start.
        assertEquals(Color.WHITE, find(home, "Vaccine Certificate").getCurrentTextColor());
        assertEquals(Color.BLACK, find(home, "Boarding Pass").getCurrentTextColor());
        // Each row shows a letter, the upper-case first letter of the name in this data, then the
        // name.
        assertEquals(Arrays.asList("A|alpha", "M|mid", "Z|zeta"), rows(list));

        tap(home, "Boarding Pass");
        assertEquals(Color.BLACK, find(home, "Vaccine Certificate").getCurrentTextColor());
        assertEquals(Color.WHITE, find(home, "Boarding Pass").getCurrentTextColor());
        assertEquals(Arrays.asList("P|pass"), rows(list));
        tap(home, "pass");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewDocumentActivity.class.getName(), open.getComponent().getClassName());
        // The record travels as the serializable "user_data" extra.
        assertEquals(9, ((RecordTab) open.getSerializableExtra("user_data")).id);

        tap(home, "Travel Ticket");
        // A category with no records hides the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void returningHomeReloadsTheSelectedCategory() {
        ActivityController<CategoryActivity> controller = start();
        View list = controller.get().recordsRecycler;
        tap(controller.get(), "Travel Ticket");
        insert(4, "train", "Travel Ticket");
        // The pause and resume must reload the still-selected category, picking up the record
        // inserted after the tap.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("T|train"), rows(list));
        MyApp.getDatabase().getDataAccess().deleteById(4);
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void shareOffersTheAppLinkThroughAChooser() {
        CategoryActivity home = start().get();
        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Store it at Single Place") && text.contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void addOpensTheFormForTheSelectedCategory() {
        CategoryActivity home = start().get();
        tap(home, "Insurance");
        // After the tap the selected category is still on screen.
        assertTrue(find(home, "Insurance").getGlobalVisibleRect(new Rect())); // the strip kept its scroll position
        home.findViewById(R.id.btnAdd).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Insurance", add.getStringExtra("category_name"));
    }
}
