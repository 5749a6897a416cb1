// Stand-in for Room's runtime interface SupportSQLiteOpenHelper (with its Configuration and
// Callback), written from its callers in this app: MyApp and AppDatabase_Impl.
package androidx.sqlite.db;

import android.content.Context;

/**
 * Opens a database file on first use and hands out its handle.
 */
public interface SupportSQLiteOpenHelper {

    /** Opens (creating or checking it through the callback the first time) and returns the database. */
    SupportSQLiteDatabase getWritableDatabase();

    /** Turns write-ahead logging on or off; takes effect on the next open. */
    void setWriteAheadLoggingEnabled(boolean writeAheadLoggingEnabled);

    /** Closes the open database, if any; the next getWritableDatabase() opens it again. */
    void close();

    /** What the helper is built from: where the file lives and who creates and checks it. */
    class Configuration {
        public final Context context;
        /** File name under the app's database directory; null means an in-memory database. */
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            if (context == null) {
                throw new IllegalArgumentException("Must set a non-null context");
            }
            if (callback == null) {
                throw new IllegalArgumentException("Must set a callback");
            }
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Called by the helper as the file is created, upgraded and opened. */
    abstract class Callback {
        /** The schema version the file is stamped with. */
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }
}
