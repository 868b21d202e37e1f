/*
 * Implements the picture record database on top of Room's open helper. The open helper's delegate
 * creates the table, its unique md5Name index and Room's master table with the schema identity
 * string, and on open checks that the table on disk matches the expected columns and index. The
 * invalidation tracker watches the picRecordEntity table, and getPicRecordDao lazily creates one
 * DAO bound to this database. clearAllTables empties the table and then compacts the file.
 */
package com.app.goumiaomu.mbase.db.record;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PicRecordDatabase_Impl extends PicRecordDatabase {
  // volatile backs the double-checked locking in getPicRecordDao.
  private volatile PicRecordDao _picRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared on the database class; the two strings
    // passed at the end of the constructor are the schema identity values Room compares against
    // the master table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `picRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `md5Name` TEXT, `originUri` TEXT, `time` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
        // Unique index on md5Name makes the OR REPLACE insert and update remove a clashing row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_picRecordEntity_md5Name` ON `picRecordEntity` (`md5Name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b5424f6a074dd15d7498e2115a90ed9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `picRecordEntity`");
        // After dropping the table, each registered callback is told a destructive migration
        // happened.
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

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker set up before user callbacks
        // run, so those callbacks can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected table description and compares it with what TableInfo reads from disk;
      // any difference in columns, nullability, primary key or the md5Name index yields a failed
      // result whose message shows both versions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPicRecordEntity = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type, not-null flag, primary key position and default; id is
        // NOT NULL at position 1, while md5Name and originUri may be null.
        _columnsPicRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicRecordEntity.put("md5Name", new TableInfo.Column("md5Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicRecordEntity.put("originUri", new TableInfo.Column("originUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicRecordEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicRecordEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicRecordEntity = new HashSet<TableInfo.Index>(1);
        _indicesPicRecordEntity.add(new TableInfo.Index("index_picRecordEntity_md5Name", true, Arrays.asList("md5Name")));
        final TableInfo _infoPicRecordEntity = new TableInfo("picRecordEntity", _columnsPicRecordEntity, _foreignKeysPicRecordEntity, _indicesPicRecordEntity);
        final TableInfo _existingPicRecordEntity = TableInfo.read(_db, "picRecordEntity");
        if (! _infoPicRecordEntity.equals(_existingPicRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "picRecordEntity(com.app.goumiaomu.mbase.db.record.PicRecordEntity).\n"
                  + " Expected:\n" + _infoPicRecordEntity + "\n"
                  + " Found:\n" + _existingPicRecordEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b5424f6a074dd15d7498e2115a90ed9", "00dfa811e1c877761296ea01de3b6bcb");
    // The helper opens the file named in the configuration and runs the delegate above on create,
    // open and migration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the picRecordEntity table is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "picRecordEntity");
  }

  @Override
  public void clearAllTables() {
    // Rows are deleted in a transaction, then the WAL is checkpointed and the file vacuumed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `picRecordEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converter list, which is empty.
    _typeConvertersMap.put(PicRecordDao.class, PicRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unsynchronized read serves the common case, and the check inside
  // the lock keeps two threads from creating two DAOs.
  @Override
  public PicRecordDao getPicRecordDao() {
    if (_picRecordDao != null) {
      return _picRecordDao;
    } else {
      synchronized(this) {
        if(_picRecordDao == null) {
          _picRecordDao = new PicRecordDao_Impl(this);
        }
        return _picRecordDao;
      }
    }
  }
}
