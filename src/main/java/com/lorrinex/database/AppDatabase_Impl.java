/*
 * Concrete AppDatabase that MyApp loads by reflection and calls createOpenHelper on once. The
 * helper's delegate creates RecordTab, category_table and Room's master table, writes the identity
 * hash, and checks the on-disk schema of both tables. createInvalidationTracker watches the same
 * two tables. getDataAccess lazily creates one TableDao per database, using a double-checked lock
 * on a volatile field.
 */
package com.lorrinex.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.records.DataAccess;
import app.db.records.TableDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in getDataAccess sees a fully built TableDao
   * published by another thread.
   */
  public volatile DataAccess _dataAccess;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes these statements no-ops for tables already present. Table and column
        // names here must match the expected schema built in onValidateSchema(), or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `relation` TEXT, `image1` TEXT, `image1_type` TEXT, `image2` TEXT, `image2_type` TEXT, `image3` TEXT, `image3_type` TEXT, `image4` TEXT, `image4_type` TEXT, `pdf_image1` TEXT, `pdf_image2` TEXT, `pdf_image3` TEXT, `pdf_image4` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_category` INTEGER NOT NULL, `categoryName` TEXT, `categoryImage_url` TEXT)");
        // Room keeps the identity hash of the schema in a single row of this table, id 42, and the
        // INSERT OR REPLACE below overwrites it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is also the first string argument passed to RoomOpenHelper below, so both must
        // change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ce02fe6bc85ec74958d180975697cfc')");
      }

      // Checks that the existing tables match the expected schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecordTab = new HashMap<String, TableInfo.Column>(15);
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // source. Only id is not-null and the first key column. A position of 0 marks every other
        // column as outside the key.
        _columnsRecordTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecordTab.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image1", new TableInfo.Column("image1", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image1_type", new TableInfo.Column("image1_type", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image2", new TableInfo.Column("image2", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image2_type", new TableInfo.Column("image2_type", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image3", new TableInfo.Column("image3", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image3_type", new TableInfo.Column("image3_type", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image4", new TableInfo.Column("image4", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("image4_type", new TableInfo.Column("image4_type", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("pdf_image1", new TableInfo.Column("pdf_image1", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("pdf_image2", new TableInfo.Column("pdf_image2", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("pdf_image3", new TableInfo.Column("pdf_image3", "TEXT", false, 0, null, 1));
        _columnsRecordTab.put("pdf_image4", new TableInfo.Column("pdf_image4", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordTab = new TableInfo("RecordTab", _columnsRecordTab, _foreignKeysRecordTab, _indicesRecordTab);
        // Reads the actual columns, foreign keys and indices of the table from the open database
        // so they can be compared with the expected TableInfo.
        final TableInfo _existingRecordTab = TableInfo.read(_db, "RecordTab");
        // RecordTab is checked first. A mismatch here returns at once, so category_table is not
        // compared in that case.
        if (! _infoRecordTab.equals(_existingRecordTab)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordTab(com.lorrinex.database.RecordTab).\n"
                  + " Expected:\n" + _infoRecordTab + "\n"
                  + " Found:\n" + _existingRecordTab);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Not-null here matches the NOT NULL in the CREATE statement for id_category. Changing one
        // without the other makes validation fail.
        _columnsCategoryTable.put("id_category", new TableInfo.Column("id_category", "INTEGER", true, 0, null, 1));
        _columnsCategoryTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategoryTable.put("categoryImage_url", new TableInfo.Column("categoryImage_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "category_table");
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.lorrinex.database.CategoryTable).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // Reached only when both tables equal their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ce02fe6bc85ec74958d180975697cfc", "136b268baa02f36a9c6f6bd70e757128");
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback);
    // Uses the factory stored in the configuration. In MyApp that factory is a
    // FrameworkSQLiteOpenHelperFactory, and the file name comes from configuration.name.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above, or changes to those tables will not be
    // reported to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordTab","category_table");
  }

  @Override
  public DataAccess getDataAccess() {
    // The fast path skips the lock once the DAO exists.
    if (_dataAccess != null) {
      return _dataAccess;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one TableDao.
        if(_dataAccess == null) {
          _dataAccess = new TableDao(this);
        }
        return _dataAccess;
      }
    }
  }
}
