/*
 * Stores and loads screen recording records in the `t_screen_record` SQLite table through a Room
 * `RoomDatabase`. The constructor builds three statement adapters once, for insert, delete and
 * update, and they turn a `ScreenRecordBean` into bound SQL. Each write method wraps one adapter
 * call in a transaction on the shared database. Each read method acquires a pooled
 * `RoomSQLiteQuery`, binds its arguments, resolves column indexes by name, and copies rows into
 * new beans, then closes the cursor and releases the query in `finally`. The write adapters bind
 * by position, so their column order must match the column list in their SQL text.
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
public final class ScreenRecordBeanDao_Impl implements ScreenRecordBeanDao {
  // Shared database handle; every method here uses it, either for a transaction around an adapter
  // or for a cursor query.
  private final RoomDatabase __db;

  // Binds all twelve bean fields into the INSERT below; `insert` and `insertAll` both go through
  // this one instance.
  private final EntityInsertionAdapter<ScreenRecordBean> __insertionAdapterOfScreenRecordBean;

  // Only the id is bound, so `delete` matches on the key alone and ignores every other field of
  // the bean passed in.
  private final EntityDeletionOrUpdateAdapter<ScreenRecordBean> __deletionAdapterOfScreenRecordBean;

  // Binds the twelve fields plus the id a second time for the WHERE clause; `updateAll` runs it
  // once per item.
  private final EntityDeletionOrUpdateAdapter<ScreenRecordBean> __updateAdapterOfScreenRecordBean;

  public ScreenRecordBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters take `__db` in their constructors, so they are built after the field is
    // assigned.
    this.__insertionAdapterOfScreenRecordBean = new EntityInsertionAdapter<ScreenRecordBean>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns the next rowid; for
        // example, a fresh bean with id 0 gets a new key, while a bean with id 5 is inserted as 5.
        // With OR ABORT, a clash with an existing id makes the statement fail and abort.
        return "INSERT OR ABORT INTO `t_screen_record`(`id`,`userName`,`title`,`filePath`,`fileSize`,`duration`,`createTime`,`width`,`height`,`orientation`,`quality`,`enableVoice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenRecordBean value) {
        // Position 1 is the id that `nullif` inspects, so leaving it at 0 is how a caller asks for
        // a generated key.
        stmt.bindLong(1, value.getId());
        // Nullable text is bound with `bindNull` because `bindString` does not take null; the same
        // null branch repeats for title and file path.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        // Positions 5 to 11 follow the column list in the SQL text; the int getters are widened to
        // long by `bindLong`.
        stmt.bindLong(5, value.getFileSize());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getWidth());
        stmt.bindLong(9, value.getHeight());
        stmt.bindLong(10, value.getOrientation());
        stmt.bindLong(11, value.getQuality());
        final int _tmp;
        // The boolean is stored as integer 1 or 0; the read methods map any nonzero value back to
        // true.
        _tmp = value.getEnableVoice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfScreenRecordBean = new EntityDeletionOrUpdateAdapter<ScreenRecordBean>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the row whose key equals the bean's id; a bean whose id is not in the
        // table deletes nothing.
        return "DELETE FROM `t_screen_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenRecordBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScreenRecordBean = new EntityDeletionOrUpdateAdapter<ScreenRecordBean>(__db) {
      @Override
      public String createQuery() {
        // The SET clause rewrites `id` as well, but both the SET value and the WHERE value come
        // from the same `getId()`, so the key never changes. A bean with no matching row updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `t_screen_record` SET `id` = ?,`userName` = ?,`title` = ?,`filePath` = ?,`fileSize` = ?,`duration` = ?,`createTime` = ?,`width` = ?,`height` = ?,`orientation` = ?,`quality` = ?,`enableVoice` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScreenRecordBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        stmt.bindLong(5, value.getFileSize());
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getWidth());
        stmt.bindLong(9, value.getHeight());
        stmt.bindLong(10, value.getOrientation());
        stmt.bindLong(11, value.getQuality());
        final int _tmp;
        _tmp = value.getEnableVoice() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // Position 13 feeds the WHERE clause, and it must stay last to match the thirteenth `?` in
        // the SQL.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public long insert(ScreenRecordBean item) {
    // `setTransactionSuccessful` runs only after the insert returns. If the insert throws,
    // `endTransaction` in `finally` rolls the row back instead of committing.
    __db.beginTransaction();
    try {
      // Returns the new row's rowid, which is the generated key when the bean's id was 0.
      long _result = __insertionAdapterOfScreenRecordBean.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(ScreenRecordBean... items) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScreenRecordBean.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ScreenRecordBean item) {
    // Holds the affected row count, so the caller sees 1 when the id matched and 0 when it did
    // not.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfScreenRecordBean.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(ScreenRecordBean... items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfScreenRecordBean.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScreenRecordBean> findAll() {
    // Returns every row with the highest id first, which for generated keys means the most
    // recently inserted row comes first.
    final String _sql = "SELECT * FROM t_screen_record order by id desc";
    // The query takes no arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop. `getColumnIndexOrThrow`
      // throws if the table lacks a column, so a renamed column fails here rather than reading the
      // wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfOrientation = _cursor.getColumnIndexOrThrow("orientation");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfEnableVoice = _cursor.getColumnIndexOrThrow("enableVoice");
      // The list is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<ScreenRecordBean> _result = new ArrayList<ScreenRecordBean>(_cursor.getCount());
      // Each row gets its own new bean, so the beans in the returned list share no state.
      while(_cursor.moveToNext()) {
        final ScreenRecordBean _item;
        _item = new ScreenRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserName;
        // A NULL text column comes back as a null String and is stored in the bean as null.
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item.setOrientation(_tmpOrientation);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item.setQuality(_tmpQuality);
        final boolean _tmpEnableVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableVoice);
        // Reverses the write side's 1/0 encoding: 0 becomes false and any other integer becomes
        // true.
        _tmpEnableVoice = _tmp != 0;
        _item.setEnableVoice(_tmpEnableVoice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and `finally` does both even if
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScreenRecordBean findById(long id) {
    // Looks up a single row by key and returns null when no row has that id.
    final String _sql = "SELECT * FROM t_screen_record where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the long id to the query's only placeholder, at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfOrientation = _cursor.getColumnIndexOrThrow("orientation");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfEnableVoice = _cursor.getColumnIndexOrThrow("enableVoice");
      final ScreenRecordBean _result;
      // `moveToFirst` is false on an empty result, which gives the null branch; otherwise only the
      // first row is read.
      if(_cursor.moveToFirst()) {
        _result = new ScreenRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _result.setOrientation(_tmpOrientation);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final boolean _tmpEnableVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableVoice);
        _tmpEnableVoice = _tmp != 0;
        _result.setEnableVoice(_tmpEnableVoice);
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
  public List<ScreenRecordBean> findAllByIds(long[] id) {
    // Builds an IN list with one placeholder per id. For example, `{3, 7}` gives `IN (?,?)` with 3
    // bound at index 1 and 7 at index 2. A null array throws at `id.length`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM t_screen_record WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with exactly as many arguments as placeholders, which here
    // is the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows array order, which lines each value up with its placeholder.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfOrientation = _cursor.getColumnIndexOrThrow("orientation");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfEnableVoice = _cursor.getColumnIndexOrThrow("enableVoice");
      // There is no ORDER BY, so rows come back in whatever order SQLite produces. Ids with no row
      // are absent, and an id repeated in the array still matches its row only once.
      final List<ScreenRecordBean> _result = new ArrayList<ScreenRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScreenRecordBean _item_1;
        _item_1 = new ScreenRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item_1.setUserName(_tmpUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item_1.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFilePath(_tmpFilePath);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item_1.setFileSize(_tmpFileSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item_1.setDuration(_tmpDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item_1.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item_1.setHeight(_tmpHeight);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item_1.setOrientation(_tmpOrientation);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _item_1.setQuality(_tmpQuality);
        final boolean _tmpEnableVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableVoice);
        _tmpEnableVoice = _tmp != 0;
        _item_1.setEnableVoice(_tmpEnableVoice);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScreenRecordBean findByVideoPath(String videoPath) {
    // Returns the row with the highest id among those whose path equals the argument exactly;
    // `limit 1` keeps only that row.
    final String _sql = "SELECT * FROM t_screen_record WHERE filePath=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path is bound as NULL. In SQL, `filePath = NULL` is never true, so a null argument
    // always produces a null result.
    if (videoPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoPath);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("fileSize");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfOrientation = _cursor.getColumnIndexOrThrow("orientation");
      final int _cursorIndexOfQuality = _cursor.getColumnIndexOrThrow("quality");
      final int _cursorIndexOfEnableVoice = _cursor.getColumnIndexOrThrow("enableVoice");
      final ScreenRecordBean _result;
      // An empty cursor yields null, which is how callers learn that no record exists for the
      // path.
      if(_cursor.moveToFirst()) {
        _result = new ScreenRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _result.setOrientation(_tmpOrientation);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        _result.setQuality(_tmpQuality);
        final boolean _tmpEnableVoice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnableVoice);
        _tmpEnableVoice = _tmp != 0;
        _result.setEnableVoice(_tmpEnableVoice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on every exit from the method, as in the
      // other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
