// Stand-in for Room's runtime class FrameworkSQLiteDatabase, written from its callers in this
// app: FrameworkSQLiteOpenHelperFactory hands out each open database wrapped in it.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * SupportSQLiteDatabase over a framework SQLiteDatabase.
 */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /** The wrapped framework database. */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.mDelegate = database;
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public Cursor query(String sql, final Object... bindArgs) {
        // rawQuery's String[] cannot carry NULL, so the arguments are bound in the cursor factory,
        // which sees the compiled query before it runs.
        SQLiteDatabase.CursorFactory binder = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery query) {
                bind(query, bindArgs);
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        return mDelegate.rawQueryWithFactory(binder, sql, null, null);
    }

    @Override
    public long executeInsert(String sql, Object... bindArgs) {
        SQLiteStatement statement = mDelegate.compileStatement(sql);
        try {
            bind(statement, bindArgs);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    @Override
    public int executeUpdateDelete(String sql, Object... bindArgs) {
        SQLiteStatement statement = mDelegate.compileStatement(sql);
        try {
            bind(statement, bindArgs);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Binds args to parameters 1..n by their Java type; null binds NULL. */
    static void bind(SQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1 : 0);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }
}
