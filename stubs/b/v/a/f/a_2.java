// Stand-in for Room's runtime class FrameworkSQLiteDatabase, written from its callers in this
// app: AppDatabase_Impl reads the wrapped database from field k.
package b.v.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

/**
 * b_2 over a framework SQLiteDatabase.
 */
public class a_2 implements b.v.a.b_2 {
    /** The wrapped framework database. */
    public final SQLiteDatabase k;

    public a_2(SQLiteDatabase database) {
        this.k = database;
    }

    @Override
    public void execSQL(String sql) {
        k.execSQL(sql);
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
        return k.rawQueryWithFactory(binder, sql, null, null);
    }

    @Override
    public long executeInsert(String sql, Object... bindArgs) {
        SQLiteStatement statement = k.compileStatement(sql);
        try {
            bind(statement, bindArgs);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    @Override
    public int executeUpdateDelete(String sql, Object... bindArgs) {
        SQLiteStatement statement = k.compileStatement(sql);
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
