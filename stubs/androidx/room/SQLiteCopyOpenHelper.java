// Stand-in for Room's runtime class SQLiteCopyOpenHelper (an open helper that copies a
// pre-packaged database and so needs the configuration), written from its caller in this app:
// MyApp hands it the configuration. This app ships no pre-packaged database, so no helper it
// makes is one.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    public DatabaseConfiguration mDatabaseConfiguration;
}
