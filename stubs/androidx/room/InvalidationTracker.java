// Stand-in for Room's runtime class InvalidationTracker, written from its caller in this app:
// AppDatabase_Impl.createInvalidationTracker().
package androidx.room;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Knows which tables the database has. Nothing in this app observes table changes, so it keeps
 * the names only.
 */
public class InvalidationTracker {
    private final RoomDatabase database;
    private final Set<String> tableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
               String... tableNames) {
        this.database = database;
        Set<String> names = new LinkedHashSet<String>();
        for (String table : tableNames) {
            // SQLite table names are case-insensitive; CATEGORY_TABLE and category_table are one.
            names.add(table.toLowerCase(Locale.US));
        }
        this.tableNames = Collections.unmodifiableSet(names);
    }
}
