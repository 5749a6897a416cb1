// Stand-in for Room's runtime class FrameworkSQLiteOpenHelperFactory (and the helper it makes,
// FrameworkSQLiteOpenHelper), written from its callers in this app: MyApp and AppDatabase_Impl.
package b.v.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.v.a.c_2;

/**
 * Makes open helpers backed by android.database.sqlite.SQLiteOpenHelper.
 */
public class d_2 {

    public d_2() {
    }

    public c_2 a(c_2.b_2 configuration) {
        return new Helper(configuration);
    }

    /** c_2 over a framework open helper; the interface's getWritableDatabase() returns the wrapper. */
    private static final class Helper implements c_2 {
        private final FrameworkHelper framework;

        Helper(c_2.b_2 configuration) {
            framework = new FrameworkHelper(configuration);
        }

        @Override
        public b.v.a.b_2 getWritableDatabase() {
            return framework.wrap(framework.getWritableDatabase());
        }

        @Override
        public void a(boolean writeAheadLoggingEnabled) {
            framework.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        }

        @Override
        public void close() {
            framework.close();
        }
    }

    /** Forwards the framework's create/upgrade/open calls to the configured callback. */
    private static final class FrameworkHelper extends SQLiteOpenHelper {
        private final c_2.Callback callback;
        private a_2 wrapper;

        FrameworkHelper(c_2.b_2 configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            callback = configuration.callback;
        }

        /** One wrapper per open framework database. */
        synchronized a_2 wrap(SQLiteDatabase db) {
            if (wrapper == null || wrapper.k != db) {
                wrapper = new a_2(db);
            }
            return wrapper;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
