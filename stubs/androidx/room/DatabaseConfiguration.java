// Stand-in for Room's runtime class DatabaseConfiguration, written from its callers in this app:
// MyApp builds it, AppDatabase_Impl and MyApp read it.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * How the database is to be built. Only the fields below are read; the other arguments describe
 * features this app does not use (callbacks, multi-instance invalidation, pre-packaged files).
 */
public class DatabaseConfiguration {
    /** Makes the open helper. */
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    /** Database file name. */
    public final String name;
    public final RoomDatabase.JournalMode journalMode;
    /** Query executor. */
    public final Executor queryExecutor;

    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory openHelperFactory,
               RoomDatabase.MigrationContainer migrationContainer, List<?> callbacks, boolean allowMainThreadQueries,
               RoomDatabase.JournalMode journalMode, Executor queryExecutor, Executor transactionExecutor,
               boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        this.sqliteOpenHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
    }
}
