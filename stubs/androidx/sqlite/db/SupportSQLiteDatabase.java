// Stand-in for Room's runtime interface SupportSQLiteDatabase, written from its callers in this
// app: the open callback, the table-info reader and the DAO.
package androidx.sqlite.db;

import android.database.Cursor;

/**
 * A database handle. Bind arguments are bound by type, and a null argument binds SQL NULL.
 */
public interface SupportSQLiteDatabase {

    /** Runs one statement that returns no rows and takes no arguments (DDL, PRAGMA writes). */
    void execSQL(String sql);

    /** Runs a query; the caller closes the cursor. */
    Cursor query(String sql, Object... bindArgs);

    /** Runs an INSERT and returns the new row id. */
    long executeInsert(String sql, Object... bindArgs);

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    int executeUpdateDelete(String sql, Object... bindArgs);
}
