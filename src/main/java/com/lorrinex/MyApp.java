/*
 * Application class that keeps itself in a static field during onCreate and lazily builds the
 * single AppDatabase on first use. getDatabase puts together a DatabaseConfiguration, loads the
 * generated AppDatabase_Impl by reflection, asks it for its open helper and writes Room's internal
 * fields directly. onCreate must run before the first getDatabase call, because the configuration
 * is built from the static instance.
 */
package com.lorrinex;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.lorrinex.database.AppDatabase;

import java.util.concurrent.Executor;

public class MyApp extends Application {
@SuppressLint("StaticFieldLeak")
public static MyApp instance;
/**
 * Stays null until the first successful getDatabase call, which caches the built database here.
 */
public static AppDatabase database;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }
    public static AppDatabase getDatabase()
    {
        if(database==null){
            Context context = instance;
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            // Calling getDatabase before onCreate has stored the instance ends here with an
            // IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
            ActivityManager activityManager;
            // Write-ahead logging is used unless the device is low on RAM
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "storage.db", openHelperFactory, migrationContainer, null, false,
                    (activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)) != null
                    && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor,
                    false, true, false, null, null, null);
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Starts as true and is cleared below when the chosen journal mode is not write-ahead
            // logging. For example, on a low-RAM device the mode is TRUNCATE, so both the open
            // helper and the database get false.
            boolean walEnabled = true;
            // The generated implementation is looked up by name
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // For com.lorrinex.database.AppDatabase the package is com.lorrinex.database, so implName is
                // "AppDatabase_Impl" and the class loaded is com.lorrinex.database.AppDatabase_Impl.
                // Nested class dots would become underscores. Each checked reflection failure is
                // rethrown as a RuntimeException.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            // The cast holds because AppDatabase_Impl extends AppDatabase, which extends RoomDatabase.
            AppDatabase roomDatabase = (AppDatabase) implInstance;
            // AppDatabase_Impl.createOpenHelper builds the helper whose callback creates and validates RecordTab
            // and category_table.
            SupportSQLiteOpenHelper openHelper = roomDatabase.createOpenHelper(configuration);
            // This field and those set below are normally filled in when a RoomDatabase is
            // initialised. Here they are written directly, before the instance is published in the
            // static field.
            roomDatabase.mOpenHelper = openHelper;
            if (openHelper instanceof SQLiteCopyOpenHelper) {
                ((SQLiteCopyOpenHelper) openHelper).mDatabaseConfiguration = configuration;
            }
            if (configuration.journalMode != RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                walEnabled = false;
            }
            openHelper.setWriteAheadLoggingEnabled(walEnabled);
            roomDatabase.mCallbacks = null;
            // Queries run on the executor held by the configuration, which is the IO executor
            // passed when it was built.
            roomDatabase.mQueryExecutor = configuration.queryExecutor;
            roomDatabase.mAllowMainThreadQueries = false;
            roomDatabase.mWriteAheadLoggingEnabled = walEnabled;
            // Assigned only after every step above succeeds. A reflection failure throws first,
            // leaves the field null, and the next call tries again.
            database = roomDatabase;
        }
        return database;

    }
}
