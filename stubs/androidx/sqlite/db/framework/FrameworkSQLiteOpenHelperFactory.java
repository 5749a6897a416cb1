// Stand-in for Room's runtime class FrameworkSQLiteOpenHelperFactory (and the helper it makes,
// FrameworkSQLiteOpenHelper), written from its callers in this app: MyApp and AppDatabase_Impl.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Makes open helpers backed by android.database.sqlite.SQLiteOpenHelper.
 */
public class FrameworkSQLiteOpenHelperFactory {

    public FrameworkSQLiteOpenHelperFactory() {
    }

    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    /** SupportSQLiteOpenHelper over a framework open helper; the interface's getWritableDatabase() returns the wrapper. */
    private static final class Helper implements SupportSQLiteOpenHelper {
        private final FrameworkHelper framework;

        Helper(SupportSQLiteOpenHelper.Configuration configuration) {
            framework = new FrameworkHelper(configuration);
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            return framework.wrap(framework.getWritableDatabase());
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean writeAheadLoggingEnabled) {
            framework.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        }

        @Override
        public void close() {
            framework.close();
        }
    }

    /** Forwards the framework's create/upgrade/open calls to the configured callback. */
    private static final class FrameworkHelper extends SQLiteOpenHelper {
        private final SupportSQLiteOpenHelper.Callback callback;
        private FrameworkSQLiteDatabase wrapper;

        FrameworkHelper(SupportSQLiteOpenHelper.Configuration configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            callback = configuration.callback;
        }

        /** One wrapper per open framework database. */
        synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (wrapper == null || wrapper.mDelegate != db) {
                wrapper = new FrameworkSQLiteDatabase(db);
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
