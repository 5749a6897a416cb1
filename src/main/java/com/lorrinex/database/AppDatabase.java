package com.lorrinex.database;

import app.db.records.DataAccess;

import b.t.f_2;

/**
 * AppDatabase_Impl is its implementation, loaded by name in MyApp.getDatabase().
 */
public abstract class AppDatabase extends f_2 {
        public abstract DataAccess getDataAccess();
}
