/*
 * Abstract Room database exposing a DataAccess; MyApp instantiates its generated AppDatabase_Impl
 * by name.
 */
package com.lorrinex.database;

import androidx.room.RoomDatabase;

import app.db.records.DataAccess;

public abstract class AppDatabase extends RoomDatabase {
        public abstract DataAccess getDataAccess();
}
