// Stand-in for Room's runtime class RoomDatabase (with its MigrationContainer and JournalMode),
// written from its callers in this app: MyApp, AppDatabase and AppDatabase_Impl.
package b.t;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Base of the generated database. MyApp fills in the public fields after building the helper.
 */
public abstract class f_2 {
    /** The open helper; DAOs get their database handle from it. */
    public SupportSQLiteOpenHelper c;
    /** Database callbacks; this app registers none. */
    public List<?> g;
    /** Executor for queries run off the caller's thread. */
    public Executor b_4;
    /** Whether queries may run on the main thread (recorded, not enforced). */
    public boolean e;
    /** Whether write-ahead logging is on. */
    public boolean f;

    private final e_2 invalidationTracker;

    protected f_2() {
        invalidationTracker = d();
    }

    /** Builds the open helper for the given configuration. */
    public abstract SupportSQLiteOpenHelper e(a_2 configuration);

    /** Builds the invalidation tracker over this database's tables. */
    public abstract e_2 d();

    /** Holds schema migrations; this app registers none, so an upgrade fails. */
    public static class c_2 {
        public c_2() {
        }
    }

    /** Journal mode of the database file. */
    public enum b_2 {
        WRITE_AHEAD_LOGGING,
        TRUNCATE
    }
}
