/*
 * Builds the SQLite layer behind ScreenCaptureDatabase for two tables, t_screen_record and
 * screenshot. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens schema version 2, then hands it to the configured factory. createInvalidationTracker names
 * the tables Room watches, and clearAllTables empties both tables in one transaction. The DAO
 * getters lazily build one DAO per database instance, each bound to this object.
 */
package com.solneto.screencapture.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScreenCaptureDatabase_Impl extends ScreenCaptureDatabase {
  // Volatile, so a DAO assigned inside the synchronized block is seen fully built by threads that
  // take the unsynchronized fast path.
  private volatile ScreenRecordBeanDao _screenRecordBeanDao;

  private volatile ScreenshotBeanDao _screenshotBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. createAllTables writes the same identity string into room_master_table,
    // and it is also passed as both hash arguments below, so all three copies must change together
    // whenever the tables change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo columns in
        // onValidateSchema, or validation fails on the next open. The boolean enableVoice is
        // stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_screen_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `title` TEXT, `filePath` TEXT, `fileSize` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `enableVoice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screenshot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `date` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff4d3284a9e33bd30534dbe27899e23a')");
      }

      // Drops only the two entity tables, not room_master_table. It then calls each registered
      // callback's onDestructiveMigration in list order, and skips this step when the callback
      // list is null.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_screen_record`");
        _db.execSQL("DROP TABLE IF EXISTS `screenshot`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before internalInitInvalidationTracker runs, so the tracker is set
      // up against the database being opened. User callbacks run last, once tracking is ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room's FTS sync triggers are dropped before any migration even though neither table is an
      // FTS table; onPostMigrate below does nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected columns of each table, reads the actual ones with TableInfo.read, and
      // returns a failure carrying both dumps at the first table that differs. t_screen_record is
      // checked first, so if both tables differ, only its mismatch is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTScreenRecord = new HashMap<String, TableInfo.Column>(12);
        // After the type come notNull and the primary-key position. id is key column 1, TEXT
        // columns are nullable, and every other INTEGER column is not null.
        _columnsTScreenRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTScreenRecord.put("enableVoice", new TableInfo.Column("enableVoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTScreenRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTScreenRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTScreenRecord = new TableInfo("t_screen_record", _columnsTScreenRecord, _foreignKeysTScreenRecord, _indicesTScreenRecord);
        final TableInfo _existingTScreenRecord = TableInfo.read(_db, "t_screen_record");
        if (! _infoTScreenRecord.equals(_existingTScreenRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "t_screen_record(com.solneto.screencapture.database.ScreenRecordBean).\n"
                  + " Expected:\n" + _infoTScreenRecord + "\n"
                  + " Found:\n" + _existingTScreenRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsScreenshot = new HashMap<String, TableInfo.Column>(3);
        _columnsScreenshot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenshot.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenshot.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenshot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenshot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenshot = new TableInfo("screenshot", _columnsScreenshot, _foreignKeysScreenshot, _indicesScreenshot);
        final TableInfo _existingScreenshot = TableInfo.read(_db, "screenshot");
        if (! _infoScreenshot.equals(_existingScreenshot)) {
          return new RoomOpenHelper.ValidationResult(false, "screenshot(com.solneto.screencapture.database.ScreenshotBean).\n"
                  + " Expected:\n" + _infoScreenshot + "\n"
                  + " Found:\n" + _existingScreenshot);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ff4d3284a9e33bd30534dbe27899e23a", "ff4d3284a9e33bd30534dbe27899e23a");
    // The helper is named after configuration.name and built by whatever factory the configuration
    // supplies. The callback above drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two listed tables are tracked; a write
    // to either notifies observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_screen_record","screenshot");
  }

  @Override
  public void clearAllTables() {
    // Guards against running on the main thread before the blocking delete and vacuum.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_screen_record`");
      _db.execSQL("DELETE FROM `screenshot`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run after a failed delete too. The
      // checkpoint cursor is closed at once because only its side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller already held
      // an outer transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScreenRecordBeanDao screenRecordDao() {
    // Double-checked lazy creation: the first call builds the DAO under the database lock, and
    // later calls return the cached instance without locking, so every caller shares one DAO.
    if (_screenRecordBeanDao != null) {
      return _screenRecordBeanDao;
    } else {
      synchronized(this) {
        if(_screenRecordBeanDao == null) {
          _screenRecordBeanDao = new ScreenRecordBeanDao_Impl(this);
        }
        return _screenRecordBeanDao;
      }
    }
  }

  @Override
  public ScreenshotBeanDao screenshotDao() {
    // Uses the same locked, lazy creation as screenRecordDao.
    if (_screenshotBeanDao != null) {
      return _screenshotBeanDao;
    } else {
      synchronized(this) {
        if(_screenshotBeanDao == null) {
          _screenshotBeanDao = new ScreenshotBeanDao_Impl(this);
        }
        return _screenshotBeanDao;
      }
    }
  }
}
