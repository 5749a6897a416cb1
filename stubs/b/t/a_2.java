// Stand-in for Room's runtime class DatabaseConfiguration, written from its callers in this app:
// MyApp builds it, AppDatabase_Impl and MyApp read it.
package b.t;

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
public class a_2 {
    /** Makes the open helper. */
    public final FrameworkSQLiteOpenHelperFactory a;
    public final Context b;
    /** Database file name. */
    public final String c;
    public final f_2.b_2 e;
    /** Query executor. */
    public final Executor f;

    public a_2(Context context, String name, FrameworkSQLiteOpenHelperFactory openHelperFactory,
               f_2.c_2 migrationContainer, List<?> callbacks, boolean allowMainThreadQueries,
               f_2.b_2 journalMode, Executor queryExecutor, Executor transactionExecutor,
               boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        this.a = openHelperFactory;
        this.b = context;
        this.c = name;
        this.e = journalMode;
        this.f = queryExecutor;
    }
}
