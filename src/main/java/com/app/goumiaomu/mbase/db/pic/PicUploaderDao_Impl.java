/*
 * Implements the upload-record DAO against one RoomDatabase, using SQLite statements that are
 * bound by hand. The constructor builds reusable insert, delete and update adapters, plus two
 * shared delete statements, all tied to that one handle. Each write method first checks that it is
 * not inside a suspending transaction, then runs its statement between beginTransaction and
 * endTransaction, and afterwards returns any shared statement it acquired. Each read method binds
 * its arguments into a pooled RoomSQLiteQuery, looks up every column index once by name, and
 * copies each row into a new PicUploaderEntity. It then closes the cursor and releases the query.
 * In every binder, placeholders 1 to 8 follow the column order id, ossUrl, fileName, originUri,
 * time, state, failCount, url.
 */
package com.app.goumiaomu.mbase.db.pic;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PicUploaderDao_Impl implements PicUploaderDao {
  // All adapters, statements and transactions below go through this one handle, so their
  // transactions nest and commit together with any outer transaction on the same thread.
  private final RoomDatabase __db;

  // Binds all eight columns of an entity for INSERT OR REPLACE. It is reused for both single and
  // list inserts.
  private final EntityInsertionAdapter<PicUploaderEntity> __insertionAdapterOfPicUploaderEntity;

  // Deletes by primary key only; all other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<PicUploaderEntity> __deletionAdapterOfPicUploaderEntity;

  // Rewrites every column of the row whose id equals the entity's id. There are nine placeholders
  // because id is bound twice.
  private final EntityDeletionOrUpdateAdapter<PicUploaderEntity> __updateAdapterOfPicUploaderEntity;

  // This compiled statement is reused through acquire and release, so each acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeletePic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredPics;

  public PicUploaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicUploaderEntity = new EntityInsertionAdapter<PicUploaderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next key to the new row. A
        // nonzero id, say 7, replaces row 7 if it exists. Only the primary key can conflict, so an
        // entity with id 0 that carries an ossUrl already stored adds a second row instead of
        // replacing the first.
        return "INSERT OR REPLACE INTO `picUploaderEntity` (`id`,`ossUrl`,`fileName`,`originUri`,`time`,`state`,`failCount`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicUploaderEntity value) {
        // Placeholder positions must match the column list in createQuery. A null String is bound
        // as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.ossUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ossUrl);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.originUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.originUri);
        }
        // time, state and failCount are primitives, so they are bound directly and are never NULL;
        // an entity that never set them stores 0.
        stmt.bindLong(5, value.time);
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.failCount);
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
      }
    };
    this.__deletionAdapterOfPicUploaderEntity = new EntityDeletionOrUpdateAdapter<PicUploaderEntity>(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `picUploaderEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicUploaderEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPicUploaderEntity = new EntityDeletionOrUpdateAdapter<PicUploaderEntity>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so the row keeps its key. An id that is
        // absent from the table updates nothing.
        return "UPDATE OR REPLACE `picUploaderEntity` SET `id` = ?,`ossUrl` = ?,`fileName` = ?,`originUri` = ?,`time` = ?,`state` = ?,`failCount` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicUploaderEntity value) {
        stmt.bindLong(1, value.id);
        if (value.ossUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ossUrl);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.originUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.originUri);
        }
        stmt.bindLong(5, value.time);
        stmt.bindLong(6, value.state);
        stmt.bindLong(7, value.failCount);
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        // The ninth placeholder is the WHERE key and must equal the value bound at position 1.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeletePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL NULL equals nothing, so a null ossUrl bound here deletes no rows.
        final String _query = "DELETE FROM picUploaderEntity WHERE ossUrl=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredPics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is inclusive, so rows whose time exactly equals the argument are removed as
        // well.
        final String _query = "DELETE FROM picUploaderEntity WHERE time<=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PicUploaderEntity entity) {
    // Fails fast when the thread is inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back. When this runs nested in an outer transaction, the write commits only with that outer
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPicUploaderEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PicUploaderEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element rolls back every
      // row of the list; an empty list writes nothing.
      __insertionAdapterOfPicUploaderEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PicUploaderEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the DELETE bound with this entity's id.
      __deletionAdapterOfPicUploaderEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePic(final PicUploaderEntity cacheEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all nine placeholders from this entity and executes the UPDATE.
      __updateAdapterOfPicUploaderEntity.handle(cacheEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePic(final String ossUrl) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after endTransaction, so it
    // is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePic.acquire();
    if (ossUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ossUrl);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether a row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePic.release(_stmt);
    }
  }

  @Override
  public void deleteExpiredPics(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredPics.acquire();
    // Worked example: with rows whose time is 100 and 200, time 150 removes only the first row,
    // and time 200 removes both.
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredPics.release(_stmt);
    }
  }

  @Override
  public PicUploaderEntity getPic(final String ossUrl) {
    final String _sql = "SELECT * FROM picUploaderEntity WHERE ossUrl=?";
    // The pooled query has one argument slot and must be released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ossUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ossUrl);
    }
    __db.assertNotSuspendingTransaction();
    // Reads run without a transaction. false and null mean the cursor is used as returned, with no
    // copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name before the loop; a column missing from the result
      // throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final PicUploaderEntity _result;
      // Only the first row is read. If several rows share the ossUrl, the rest are ignored, and
      // without ORDER BY the choice among them is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new PicUploaderEntity();
        // The INTEGER id is read with getInt to match the entity's int field.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOssUrl)) {
          _result.ossUrl = null;
        } else {
          _result.ossUrl = _cursor.getString(_cursorIndexOfOssUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.fileName = null;
        } else {
          _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _result.originUri = null;
        } else {
          _result.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        // Primitive columns are read without an isNull check, unlike the String columns around
        // them.
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
      } else {
        // No match yields null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PicUploaderEntity getOnlinePic(final String url) {
    // After the 1-to-2 migration, older rows hold an empty string in url, so a lookup with an
    // empty string can match many rows and returns only the first.
    final String _sql = "SELECT * FROM picUploaderEntity WHERE url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final PicUploaderEntity _result;
      // As in getPic, only the first matching row is mapped and later matches are dropped.
      if(_cursor.moveToFirst()) {
        _result = new PicUploaderEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOssUrl)) {
          _result.ossUrl = null;
        } else {
          _result.ossUrl = _cursor.getString(_cursorIndexOfOssUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _result.fileName = null;
        } else {
          _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _result.originUri = null;
        } else {
          _result.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PicUploaderEntity> getAllFailPics() {
    final String _sql = "SELECT * FROM picUploaderEntity where state==2";
    // There are no arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is presized to the row count; an empty result yields an empty list.
      final List<PicUploaderEntity> _result = new ArrayList<PicUploaderEntity>(_cursor.getCount());
      // moveToNext from the cursor's initial position visits every row once, in cursor order.
      while(_cursor.moveToNext()) {
        final PicUploaderEntity _item;
        _item = new PicUploaderEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOssUrl)) {
          _item.ossUrl = null;
        } else {
          _item.ossUrl = _cursor.getString(_cursorIndexOfOssUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _item.originUri = null;
        } else {
          _item.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        // Each row becomes a new, independent entity, so changing one list item does not affect
        // the others or the stored row until it is written back.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PicUploaderEntity> getAllLoadingPics() {
    // Selects the state 0 rows and builds each item exactly as getAllFailPics does.
    final String _sql = "SELECT * FROM picUploaderEntity where state==0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<PicUploaderEntity> _result = new ArrayList<PicUploaderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PicUploaderEntity _item;
        _item = new PicUploaderEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOssUrl)) {
          _item.ossUrl = null;
        } else {
          _item.ossUrl = _cursor.getString(_cursorIndexOfOssUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _item.originUri = null;
        } else {
          _item.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PicUploaderEntity> getAllExpiredPics(final long time) {
    // Uses the same inclusive bound as deleteExpiredPics. Calling this and then deleteExpiredPics
    // with the same time lists exactly the rows that are then removed, unless other writes happen
    // between the two calls.
    final String _sql = "SELECT * FROM picUploaderEntity where time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A long binds into the single slot, so there is no null branch here.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Worked example: with rows whose time is 100, 150 and 200, a time of 150 returns the first
      // two rows.
      final List<PicUploaderEntity> _result = new ArrayList<PicUploaderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PicUploaderEntity _item;
        _item = new PicUploaderEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfOssUrl)) {
          _item.ossUrl = null;
        } else {
          _item.ossUrl = _cursor.getString(_cursorIndexOfOssUrl);
        }
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _item.originUri = null;
        } else {
          _item.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the converter classes this DAO needs; the list is empty because every mapped column is
  // a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
