package com.lorrinex;

import android.os.Looper;

import app.dialogs.PrefsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: each test gets a new application, so the singletons that
 * outlive it (the database and the preferences) are dropped first, and AsyncTasks run their
 * background part at once, leaving onPostExecute to the main looper (see idle()).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetApp() {
        if (MyApp.database != null) {
            MyApp.database.mOpenHelper.close();
        }
        MyApp.database = null;
        PrefsManager.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs everything posted to the main looper, AsyncTasks' onPostExecute included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
