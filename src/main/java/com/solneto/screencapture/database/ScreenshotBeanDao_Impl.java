/*
 * Implements ScreenshotBeanDao on the screenshot table through three statement adapters built once
 * in the constructor and one shared cursor mapper. Each write method wraps its adapter call in a
 * transaction on the given RoomDatabase. Each read method acquires a RoomSQLiteQuery, binds its
 * arguments and hands it to __query, which turns the rows into ScreenshotBean objects and frees
 * the cursor and the statement.
 */
package com.solneto.screencapture.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScreenshotBeanDao_Impl implements ScreenshotBeanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScreenshotBean> __insertionAdapterOfScreenshotBean;

  private final EntityDeletionOrUpdateAdapter<ScreenshotBean> __deletionAdapterOfScreenshotBean;

  private final EntityDeletionOrUpdateAdapter<ScreenshotBean> __updateAdapterOfScreenshotBean;

  public ScreenshotBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScreenshotBean = new EntityInsertionAdapter<ScreenshotBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // value. A nonzero id is inserted as given, and OR ABORT fails the statement if that id
        // already exists.
        return "INSERT OR ABORT INTO `screenshot`(`id`,`userName`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenshotBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        stmt.bindLong(3, value.getDate());
      }
    };
    // Deletes by primary key only; an object whose id matches no row deletes nothing and raises no
    // error.
    this.__deletionAdapterOfScreenshotBean = new EntityDeletionOrUpdateAdapter<ScreenshotBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `screenshot` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenshotBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScreenshotBean = new EntityDeletionOrUpdateAdapter<ScreenshotBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE, so an update keeps each
        // row on its own id.
        return "UPDATE OR ABORT `screenshot` SET `id` = ?,`userName` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenshotBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        stmt.bindLong(3, value.getDate());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertAll(ScreenshotBean... screenshots) {
    // All screenshots go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScreenshotBean.insert(screenshots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ScreenshotBean screenshot) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfScreenshotBean.handle(screenshot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ScreenshotBean... screenshots) {
    __db.beginTransaction();
    try {
      __updateAdapterOfScreenshotBean.handleMultiple(screenshots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScreenshotBean> findAll() {
    // Newest date first; rows with equal dates come back in no defined order.
    final String _sql = "SELECT * FROM screenshot ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public ScreenshotBean findById(long id) {
    // The result has at most one element because id is the primary key, and an empty result
    // becomes null.
    final String _sql = "SELECT * FROM screenshot WHERE id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final List<ScreenshotBean> _result = __query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ScreenshotBean> findAllByUserName(String userName) {
    // IS instead of = lets a null argument match rows whose userName is NULL, so passing null
    // returns the screenshots saved without a user.
    final String _sql = "SELECT * FROM screenshot WHERE userName IS ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    return __query(_statement);
  }

  @Override
  public List<ScreenshotBean> findAllByIds(long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM screenshot WHERE id IN (");
    // One placeholder per id: ids {3, 7, 9} builds IN (?,?,?), with 3, 7 and 9 bound to arguments
    // 1 to 3 in array order. A null array throws at ids.length.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return __query(_statement);
  }

  private List<ScreenshotBean> __query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, by name, before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks any of the three columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<ScreenshotBean> _result = new ArrayList<ScreenshotBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenshotBean _item;
        _item = new ScreenshotBean();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the statement is released back to
      // Room, so it must not be used after __query returns.
      _cursor.close();
      _statement.release();
    }
  }
}
