// Stand-in for Room's runtime class RoomDatabase (with its MigrationContainer and JournalMode),
// written from its callers in this app: MyApp, AppDatabase and AppDatabase_Impl.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Base of the generated database. MyApp fills in the public fields after building the helper.
 */
public abstract class RoomDatabase {
    /** The open helper; DAOs get their database handle from it. */
    public SupportSQLiteOpenHelper mOpenHelper;
    /** Database callbacks; this app registers none. */
    public List<?> mCallbacks;
    /** Executor for queries run off the caller's thread. */
    public Executor mQueryExecutor;
    /** Whether queries may run on the main thread (recorded, not enforced). */
    public boolean mAllowMainThreadQueries;
    /** Whether write-ahead logging is on. */
    public boolean mWriteAheadLoggingEnabled;

    private final InvalidationTracker invalidationTracker;

    protected RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    /** Builds the open helper for the given configuration. */
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    /** Builds the invalidation tracker over this database's tables. */
    public abstract InvalidationTracker createInvalidationTracker();

    /** Holds schema migrations; this app registers none, so an upgrade fails. */
    public static class MigrationContainer {
        public MigrationContainer() {
        }
    }

    /** Journal mode of the database file. */
    public enum JournalMode {
        WRITE_AHEAD_LOGGING,
        TRUNCATE
    }
}
