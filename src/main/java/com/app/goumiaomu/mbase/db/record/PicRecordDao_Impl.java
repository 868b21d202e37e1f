/*
 * Implements the picture record DAO against the Room database passed in. The constructor builds
 * one adapter or reusable statement per write operation, and each write method wraps its statement
 * in a database transaction. The two queries bind their argument, run it through DBUtil, and copy
 * each cursor row into a new PicRecordEntity column by column. Cursors and query objects are
 * closed or released in finally blocks, so they are returned even when a read throws.
 */
package com.app.goumiaomu.mbase.db.record;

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
public final class PicRecordDao_Impl implements PicRecordDao {
  // Database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PicRecordEntity> __insertionAdapterOfPicRecordEntity;

  private final EntityDeletionOrUpdateAdapter<PicRecordEntity> __deletionAdapterOfPicRecordEntity;

  private final EntityDeletionOrUpdateAdapter<PicRecordEntity> __updateAdapterOfPicRecordEntity;

  // Compiled statements reused across calls; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeletePic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPic;

  public PicRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicRecordEntity = new EntityInsertionAdapter<PicRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id; an
        // entity with id 5 instead replaces row 5. Under OR REPLACE, a row that clashes on md5Name
        // is deleted before the new one is inserted.
        return "INSERT OR REPLACE INTO `picRecordEntity` (`id`,`md5Name`,`originUri`,`time`,`state`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicRecordEntity value) {
        // Binding order must match the column list in the INSERT text: id, md5Name, originUri,
        // time, state.
        stmt.bindLong(1, value.id);
        if (value.md5Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.md5Name);
        }
        if (value.originUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.originUri);
        }
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.state);
      }
    };
    this.__deletionAdapterOfPicRecordEntity = new EntityDeletionOrUpdateAdapter<PicRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so md5Name and the other fields of the passed entity play
        // no part in which row is removed.
        return "DELETE FROM `picRecordEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicRecordEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPicRecordEntity = new EntityDeletionOrUpdateAdapter<PicRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE, so the row keeps its id.
        // OR REPLACE means a new md5Name that clashes with another row deletes that other row; if
        // no row has this id, nothing changes.
        return "UPDATE OR REPLACE `picRecordEntity` SET `id` = ?,`md5Name` = ?,`originUri` = ?,`time` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PicRecordEntity value) {
        stmt.bindLong(1, value.id);
        if (value.md5Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.md5Name);
        }
        if (value.originUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.originUri);
        }
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.state);
        // Sixth placeholder is the WHERE id; it must be the same id bound in the first slot.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeletePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM picRecordEntity WHERE md5Name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM picRecordEntity WHERE time<=?";
        return _query;
      }
    };
  }

  // The adapter call and setTransactionSuccessful sit inside try, so a throwing insert skips the
  // success mark and endTransaction rolls it back.
  @Override
  public void insert(final PicRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPicRecordEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Row count from handle is discarded; deleting an entity with no matching id completes without
  // error.
  @Override
  public void delete(final PicRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPicRecordEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePic(final PicRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPicRecordEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A null md5Name binds NULL, and md5Name = NULL matches no row in SQL, so nothing is deleted in
  // that case.
  @Override
  public void deletePic(final String md5Name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePic.acquire();
    int _argIndex = 1;
    if (md5Name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, md5Name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement goes back for reuse even if the
      // delete throws.
      __preparedStmtOfDeletePic.release(_stmt);
    }
  }

  // Removes every row whose time is less than or equal to the given cutoff, inside one
  // transaction.
  @Override
  public void deleteAllPic(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPic.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPic.release(_stmt);
    }
  }

  // Returns the first matching row or null when none matches; the unique md5Name index allows at
  // most one non-null match.
  @Override
  public PicRecordEntity getPic(final String md5Name) {
    final String _sql = "SELECT * FROM picRecordEntity WHERE md5Name=?";
    // The second argument is the number of placeholders to bind; the pooled query object must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (md5Name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5Name);
    }
    __db.assertNotSuspendingTransaction();
    // Column indices are looked up by name rather than position, and getColumnIndexOrThrow throws
    // if the table lacks a column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMd5Name = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Name");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final PicRecordEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PicRecordEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMd5Name)) {
          _result.md5Name = null;
        } else {
          _result.md5Name = _cursor.getString(_cursorIndexOfMd5Name);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _result.originUri = null;
        } else {
          _result.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.state = _cursor.getInt(_cursorIndexOfState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with time at or below the cutoff; with no matching rows the list is empty,
  // never null.
  @Override
  public List<PicRecordEntity> getAllExpiredPics(final long time) {
    final String _sql = "SELECT * FROM picRecordEntity where time<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMd5Name = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Name");
      final int _cursorIndexOfOriginUri = CursorUtil.getColumnIndexOrThrow(_cursor, "originUri");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // getCount presizes the list so adding one item per row does not resize it.
      final List<PicRecordEntity> _result = new ArrayList<PicRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PicRecordEntity _item;
        _item = new PicRecordEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMd5Name)) {
          _item.md5Name = null;
        } else {
          _item.md5Name = _cursor.getString(_cursorIndexOfMd5Name);
        }
        if (_cursor.isNull(_cursorIndexOfOriginUri)) {
          _item.originUri = null;
        } else {
          _item.originUri = _cursor.getString(_cursorIndexOfOriginUri);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every entity field is a String, int or long; the
  // database class reads this list by DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
