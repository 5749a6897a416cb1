// Stand-in for Room's runtime class RoomOpenHelper (with its Delegate and ValidationResult),
// written from its caller in this app: AppDatabase_Impl.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Creates the tables on the first open and, on every later open, checks that the file was made
 * for this schema: the identity hash in room_master_table first, then the tables themselves.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private static final String CREATE_MASTER_TABLE =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
    private static final int MASTER_ROW_ID = 42;

    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The delegate creates the tables and writes the identity hash.
        delegate.createAllTables(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to "
                + newVersion + " is registered, and the database must not be dropped.");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        if (!hasMasterTable(db)) {
            // A file this code did not create: adopt it only if its tables are the expected ones.
            ValidationResult result = delegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            db.execSQL(CREATE_MASTER_TABLE);
            db.executeUpdateDelete("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
                    MASTER_ROW_ID, identityHash);
            return;
        }
        String found = readIdentityHash(db);
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The database file was made for another schema (identity hash "
                    + found + ", expected " + identityHash + "). Changing the schema needs a new version"
                    + " number and a migration.");
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
    }

    private static boolean hasMasterTable(SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** The stored identity hash, or null when the table has no row for it. */
    private static String readIdentityHash(SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1", MASTER_ROW_ID);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The generated part: creates the tables and checks them against the entities. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates every table, and room_master_table with the identity hash. */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Compares the tables in the file with the expected ones. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** Outcome of a schema check; the message describes the first mismatch. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
