/*
 * Tests for the record list of one category. Records are inserted straight through the app
 * database's DataAccess, the screen is opened with a category_name extra, and rows are read from
 * the children nested inside rvRecordList. They check that only records whose relation matches the
 * category appear, and that row buttons open the PDF viewer, image viewer or edit form carrying
 * the record. They also check that empty slots toast, that the menu starts view, share and market
 * intents, and that delete asks first. store, rows and text are reused by the other screens'
 * tests.
 */
package com.lorrinex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.records.DataAccess;
import app.db.records.RecordTab;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RecordActivityTest extends AppTestCase {

    private static DataAccess dao() {
        return MyApp.getDatabase().getDataAccess();
    }

    /**
     * Inserts one record with two document slots. A null path and type leave a slot empty, as
     * Bala's first slot shows below.
     */
    static void store(String name, String relation, String image1, String type1, String image2, String type2) {
        RecordTab record = new RecordTab();
        record.name = name;
        record.relation = relation;
        record.image1 = image1;
        record.image1Type = type1;
        record.image2 = image2;
        record.image2Type = type2;
        dao().insertRecord(record);
    }

    /**
     * Idles before returning so work posted while the activity starts has run before the list is
     * read.
     */
    private static RecordActivity open(String category) {
        Intent intent = new Intent().putExtra("category_name", category);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The item rows the list shows. */
    static ViewGroup rows(RecordActivity activity) {
        // Goes two levels down, to rvRecordList's first child and then its first child, whose
        // children are the rows. This depends on how the layout nests those views.
        ViewGroup list = activity.findViewById(R.id.rvRecordList);
        return (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view inside one row and returns the intent it started, or null if it started none.
     */
    private static Intent click(RecordActivity activity, View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsTheCategorysRecordsAndTheirActions() {
        store("Asha", "Vaccine", "/docs/a.pdf", "pdf", "/docs/a.jpg", "jpeg");
        store("Ravi", "Other", "/docs/r.pdf", "pdf", null, null);
        store("Bala", "Vaccine", null, null, "/docs/b.pdf", "pdf");
        RecordActivity activity = open("Vaccine");
        ViewGroup rows = rows(activity);
        // Ravi's relation is Other, so only the two Vaccine records are listed, in the order they
        // were inserted.
        assertEquals(2, rows.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        View asha = rows.getChildAt(0), bala = rows.getChildAt(1);
        assertEquals("Asha", text(asha, R.id.tvName));
        assertEquals("Vaccine", text(asha, R.id.tvRelative));
        assertEquals("Bala", text(bala, R.id.tvName));

        // btn1 opens slot 1. A pdf type goes to PdfViewActivity, with the slot number as a string,
        // the path and the whole record as extras.
        Intent pdf = click(activity, asha, R.id.btn1);
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("1", pdf.getStringExtra("Document"));
        assertEquals("/docs/a.pdf", pdf.getStringExtra("Path"));
        assertEquals("Asha", ((RecordTab) pdf.getSerializableExtra("data")).name);
        // Asha's slot 2 is a jpeg, so ImageViewActivity opens for slot "2".
        Intent image = click(activity, asha, R.id.btn2);
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("2", image.getStringExtra("Document"));
        // Bala has no slot-1 document, so nothing starts and a toast says the document is empty.
        assertNull(click(activity, bala, R.id.btn1));
        assertEquals("Document is Empty", ShadowToast.getTextOfLatestToast());
        Intent edit = click(activity, bala, R.id.imgEdit);
        assertEquals(AddRecordActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Bala", ((RecordTab) edit.getSerializableExtra("update")).name);

        // The add button passes the current category on to the form.
        activity.findViewById(R.id.btnAddnew).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Vaccine", add.getStringExtra("category_name"));
    }

    @Test
    public void emptyCategoryShowsTheEmptyTextAndMenuStartsItsIntents() {
        RecordActivity activity = open("Vaccine");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        // Each menu item starts one intent: how-to starts a VIEW, share starts one wrapping a SEND
        // in EXTRA_INTENT, and rate starts one with a market URI.
        shadowOf(activity).clickMenuItem(R.id.menu_howto);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    /**
     * Clicks the delete icon of the given row, then the given dialog button, and idles so any
     * deletion and list refresh finish before assertions.
     */
    private static void delete(RecordActivity activity, int row, int button) {
        rows(activity).getChildAt(row).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void deleteAsksFirstAndTheLastOneLeavesTheEmptyText() {
        store("Asha", "Vaccine", "/docs/a.pdf", "pdf", null, null);
        store("Bala", "Vaccine", "/docs/b.pdf", "pdf", null, null);
        RecordActivity activity = open("Vaccine");
        // The negative button cancels, so both rows remain.
        delete(activity, 1, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, rows(activity).getChildCount());
        delete(activity, 1, AlertDialog.BUTTON_POSITIVE);
        // Confirming removes Bala from both the database and the list, and Asha stays first.
        assertEquals(1, dao().getRecordsByRelation("Vaccine").size());
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("Asha", text(rows(activity).getChildAt(0), R.id.tvName));
        // Removing the last row brings the empty text back.
        delete(activity, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void detailsScreenOpens() {
        // Built with no extras, and it only checks that the screen does not finish straight away.
        RecordDetailsActivity details = Robolectric.buildActivity(RecordDetailsActivity.class).setup().get();
        assertFalse(details.isFinishing());
    }
}
