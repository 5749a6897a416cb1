/*
 * Exercises the Room DAO against a real SQLite file under Robolectric. It covers creating and
 * reopening the file, the home screen's default categories, relation queries, update and delete,
 * and id conflicts on categories. It also checks that a file whose schema does not match is
 * refused. The base class resets the app before each test, so MyApp.getDatabase() opens a fresh
 * database, and reopen() clears the singleton so the next call opens the file again.
 */
package com.lorrinex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import app.db.records.CategoryTable;
import app.db.records.DataAccess;
import app.db.records.RecordTab;
import app.dialogs.PrefsManager;

import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;
import com.lorrinex.ui.CategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AppDatabaseTest extends AppTestCase {

    /**
     * Goes through MyApp.getDatabase() on every call, so after reopen() it reaches a newly opened
     * database.
     */
    private static DataAccess dao() {
        return MyApp.getDatabase().getDataAccess();
    }

    private static RecordTab record(String name, String relation) {
        RecordTab record = new RecordTab();
        record.name = name;
        record.relation = relation;
        // Gives each record a first document path built from its name, such as "/cache/Asha.jpeg",
        // so a read can be checked against it.
        record.image1 = "/cache/" + name + ".jpeg";
        record.image1Type = "image";
        return record;
    }

    /**
     * Closes the open helper before dropping the reference, so the next open reads the file from
     * disk.
     */
    private static void reopen() {
        MyApp.database.mOpenHelper.close();
        MyApp.database = null;
    }

    @Test
    public void tablesAreMadeOnTheFirstOpenAndCheckedOnTheNext() {
        // This first DAO call opens the database and creates the tables, after which storage.db
        // must exist under the app's database path.
        long id = dao().insertRecord(record("Asha", "Pan Card"));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("storage.db").exists());
        // After reopening, the row must still be there with the same id, which shows that the
        // second open accepted the file.
        reopen();
        List<RecordTab> records = dao().getRecordsByRelation("Pan Card");
        assertEquals(1, records.size());
        assertEquals(id, records.get(0).id);
        assertEquals("/cache/Asha.jpeg", records.get(0).image1);
    }

    @Test
    public void homeStoresTheTenDefaultCategoriesOnce() {
        // The home activity is launched twice, with the main looper drained after each launch, to
        // show that the defaults are stored only once.
        Robolectric.buildActivity(CategoryActivity.class).setup();
        idle();
        Robolectric.buildActivity(CategoryActivity.class).setup();
        idle();
        List<CategoryTable> categories = dao().getAllCategories();
        // Ten rows rather than twenty after two launches; the first is "Vaccine Certificate" with
        // idCategory 1, and the tenth name is "Other".
        assertEquals(10, categories.size());
        assertEquals("Vaccine Certificate", categories.get(0).categoryName);
        assertEquals(1, categories.get(0).idCategory);
        assertEquals("Other", dao().getCategoryNames().get(9));
        // The flag is stored under the key "false"; the read defaults to false, so the check
        // passes only when the flag was written as true.
        assertTrue(PrefsManager.prefs.getBoolean("false", false));
    }

    @Test
    public void recordsOfARelationComeNewestFirstAndNeverWithoutRelation() {
        dao().insertRecord(record("first", "Insurance"));
        dao().insertRecord(record("other", "Pan Card"));
        // A null relation is stored, but "relation = :relation" with a null value is never true in
        // SQL, so no relation query returns this row, not even the null query below.
        dao().insertRecord(record("none", null));
        dao().insertRecord(record("second", "Insurance"));
        List<RecordTab> records = dao().getRecordsByRelation("Insurance");
        assertEquals(2, records.size());
        // Ids grow with each insert, so ORDER BY id DESC puts "second" before "first".
        assertEquals("second", records.get(0).name);
        assertEquals("first", records.get(1).name);
        assertTrue(dao().getRecordsByRelation(null).isEmpty());
    }

    @Test
    public void updateOverwritesEveryColumnAndDeleteRemovesOneRow() {
        int keep = dao().insertRecord(record("keep", "Other")).intValue();
        int id = dao().insertRecord(record("old", "Other")).intValue();
        // The arguments follow the method's parameter order: image1 and its type null, image2
        // "/b.pdf" as pdf, image3 "/c.jpeg" as image, image4 null, and only pdfImage2 set, to
        // "/b.jpeg".
        dao().updateRecord(id, "new", "Other", null, null, "/b.pdf", "pdf", "/c.jpeg", "image",
                null, null, null, "/b.jpeg", null, null);
        // Only "keep" and the updated row have relation Other, and the updated row has the larger
        // id, so it comes first.
        RecordTab updated = dao().getRecordsByRelation("Other").get(0);
        assertEquals("new", updated.name);
        assertNull(updated.image1);
        assertNull(updated.image1Type);
        assertEquals("/b.pdf", updated.image2);
        assertEquals("/b.jpeg", updated.pdfImage2);
        assertEquals("image", updated.image3Type);
        // Deleting the updated row must leave exactly the "keep" row.
        dao().deleteById(id);
        List<RecordTab> left = dao().getRecordsByRelation("Other");
        assertEquals(1, left.size());
        assertEquals(keep, left.get(0).id);
    }

    @Test
    public void aCategoryWithAnExistingIdIsRefused() {
        CategoryTable category = new CategoryTable();
        // An explicit id makes the second insert of the same object collide on the primary key.
        category.id = 7;
        category.categoryName = "Passport";
        dao().insertCategory(category);
        category.categoryName = "Visa";
        try {
            // The ABORT strategy makes this insert throw SQLiteConstraintException and undo only
            // this statement.
            dao().insertCategory(category);
            fail("a second category with id 7 was stored");
        } catch (SQLiteConstraintException expected) {
        }
        // The refused insert leaves the first row as it was, still named "Passport".
        assertEquals(1, dao().getAllCategories().size());
        assertEquals("Passport", dao().getCategoryNames().get(0));
    }

    @Test
    public void aFileWhoseSchemaDiffersIsRefusedWithTheCheckMessage() {
        Context context = RuntimeEnvironment.getApplication();
        context.getDatabasePath("storage.db").getParentFile().mkdirs();
        // Writes the database by hand before Room opens it: a RecordTab with only two columns,
        // plus a master table whose stored hash is set in the lines below.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("storage.db"), null);
        file.execSQL("CREATE TABLE `RecordTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        file.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        file.execSQL("INSERT INTO room_master_table VALUES(42, '0ce02fe6bc85ec74958d180975697cfc')");
        file.setVersion(1);
        file.close();
        try {
            // Any DAO call opens the database, and Room's schema check then throws
            // IllegalStateException.
            dao().getAllCategories();
            fail("a RecordTab without its columns was accepted");
        } catch (IllegalStateException expected) {
            // Room's message lists both the expected and the found table definitions, and both
            // parts must be present.
            assertTrue(expected.getMessage(), expected.getMessage().contains("Expected:"));
            assertTrue(expected.getMessage(), expected.getMessage().contains("Found:"));
        }
    }
}
