/*
 * Stores and reads two SQLite tables through Room: favor_tb, which holds an id and a package name,
 * and lock_info_tb, which holds per-package lock settings. The constructor builds one insert,
 * delete or update adapter or one shared statement for each write, all bound to the same
 * RoomDatabase. Each public write method asserts it is not inside a suspending transaction, then
 * runs its statement between beginTransaction and endTransaction, so an exception leaves nothing
 * committed. Each read binds a RoomSQLiteQuery, runs it with DBUtil.query, copies columns by name
 * onto entity setters, and closes the cursor and releases the query in a finally block. Booleans
 * are stored as 1 or 0 and read back as true when nonzero.
 */
package hot.posthaste.rushingclean.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hot.posthaste.rushingclean.data.db.CommLockInfoDB;
import hot.posthaste.rushingclean.data.db.FavorDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs its SQL synchronously and returns only after the statement or query has
 * finished.
 */
public final class CacheDao_Impl implements CacheDao {
  /**
   * Every adapter and shared statement compiles against this database, and every write method
   * brackets its work in a transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavorDB> __insertionAdapterOfFavorDB;

  /**
   * Uses OR REPLACE, so a row that clashes with an existing one on a unique constraint replaces it
   * instead of failing.
   */
  private final EntityInsertionAdapter<CommLockInfoDB> __insertionAdapterOfCommLockInfoDB;

  /**
   * Deletes match on id alone, so any other field of the passed entity has no effect on which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<FavorDB> __deletionAdapterOfFavorDB;

  private final EntityDeletionOrUpdateAdapter<CommLockInfoDB> __deletionAdapterOfCommLockInfoDB;

  /**
   * Rewrites every column, id included, of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CommLockInfoDB> __updateAdapterOfCommLockInfoDB;

  /**
   * Each shared statement is compiled once and reused through acquire and release; the caller must
   * release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorTb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCommLockInfoTb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLockInfoForPm;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsLocked;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorDB = new EntityInsertionAdapter<FavorDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves other ids as they are (7 stays 7), so
        // a fresh entity with id 0 leaves the id to the column's own key handling. OR ABORT makes
        // a constraint clash throw, which rolls back the whole saveFavor transaction.
        return "INSERT OR ABORT INTO `favor_tb` (`id`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorDB value) {
        // Bind positions follow the column order in the query: 1 is id, 2 is package_name.
        stmt.bindLong(1, value.getId());
        // A null package name is bound explicitly with bindNull rather than being passed to
        // bindString.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
      }
    };
    this.__insertionAdapterOfCommLockInfoDB = new EntityInsertionAdapter<CommLockInfoDB>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for id as favor_tb. Eight placeholders fill the eight listed columns in
        // order.
        return "INSERT OR REPLACE INTO `lock_info_tb` (`id`,`package_name`,`app_name`,`is_locked`,`is_faviter_app`,`is_sys_app`,`top_title`,`is_set_unlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfoDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        // Booleans are stored as integers. For example, isLocked() true binds 1, and the readers
        // below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFaviterApp() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSysApp() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // top_title is nullable, like the two name columns.
        if (value.getTopTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTopTitle());
        }
        final int _tmp_3;
        // Placeholder 8, the last one, takes the unlock flag.
        _tmp_3 = value.isSetUnLock() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
    this.__deletionAdapterOfFavorDB = new EntityDeletionOrUpdateAdapter<FavorDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favor_tb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavorDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfCommLockInfoDB = new EntityDeletionOrUpdateAdapter<CommLockInfoDB>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete.
        return "DELETE FROM `lock_info_tb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfoDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCommLockInfoDB = new EntityDeletionOrUpdateAdapter<CommLockInfoDB>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight for the SET list and a ninth for the WHERE id.
        return "UPDATE OR ABORT `lock_info_tb` SET `id` = ?,`package_name` = ?,`app_name` = ?,`is_locked` = ?,`is_faviter_app` = ?,`is_sys_app` = ?,`top_title` = ?,`is_set_unlock` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommLockInfoDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFaviterApp() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSysApp() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (value.getTopTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTopTitle());
        }
        final int _tmp_3;
        _tmp_3 = value.isSetUnLock() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The WHERE id is the same value bound to placeholder 1, so the row keeps its id. An
        // entity whose id matches no row updates nothing and raises no error.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllFavorTb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 1=1 holds for every row, so the whole favor table is emptied.
        final String _query = "Delete from favor_tb where 1=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCommLockInfoTb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from lock_info_tb where 1=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLockInfoForPm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If NULL is bound here, no row matches, because package_name = NULL is never true in SQL.
        final String _query = "Delete from lock_info_tb where package_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsLocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes is_locked on every row with this package name, not just the first.
        final String _query = "UPDATE lock_info_tb SET is_locked = ? where package_name = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> saveFavor(List<FavorDB> favorDB) {
    // Fails fast if called from inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row ids in input order, one per entity. With OR ABORT, a clash throws and
      // no id list is returned.
      List<Long> _result = __insertionAdapterOfFavorDB.insertAndReturnIdsList(favorDB);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveCommLockInfos(List<CommLockInfoDB> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is inserted with OR REPLACE, all in one transaction, so the batch
      // commits together or not at all.
      __insertionAdapterOfCommLockInfoDB.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveCommLockInfo(CommLockInfoDB info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of saveCommLockInfos, with the same replace-on-conflict rule.
      __insertionAdapterOfCommLockInfoDB.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFavor(List<FavorDB> favorDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-based delete once per entity; ids that match no row are skipped without error.
      __deletionAdapterOfFavorDB.handleMultiple(favorDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCommLockInfo(List<CommLockInfoDB> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as deleteAllFavor but for lock_info_tb rows, again matched by id only.
      __deletionAdapterOfCommLockInfoDB.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCommLockInfoDB(CommLockInfoDB lockInfoDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the full-row update for this one entity inside its own transaction.
      __updateAdapterOfCommLockInfoDB.handle(lockInfoDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFavorTb() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorTb.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFavorTb.release(_stmt);
    }
  }

  @Override
  public void deleteAllCommLockInfoTb() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, release order as deleteAllFavorTb, applied to lock_info_tb.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCommLockInfoTb.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCommLockInfoTb.release(_stmt);
    }
  }

  @Override
  public void deleteLockInfoForPm(String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLockInfoForPm.acquire();
    // The single placeholder is bound before the transaction starts; a null name is bound as NULL
    // and so deletes nothing.
    int _argIndex = 1;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLockInfoForPm.release(_stmt);
    }
  }

  @Override
  public void updateIsLocked(boolean locked, String pm) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsLocked.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag becomes 1 or 0 for placeholder 1, matching how the insert adapters store is_locked.
    _tmp = locked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Placeholder 2 holds the package name in the WHERE clause.
    _argIndex = 2;
    if (pm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pm);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsLocked.release(_stmt);
    }
  }

  @Override
  public FavorDB getFavorForPackageName(String pm) {
    // Only the first matching row is read; any further rows with the same package name are
    // ignored.
    final String _sql = "SELECT * FROM favor_tb WHERE package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pm);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly, without a copy and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so this throws at once if the table lacks a column rather
      // than reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final FavorDB _result;
      // An empty result gives null, so callers must check for null before use.
      if(_cursor.moveToFirst()) {
        _result = new FavorDB();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPackageName;
        // A NULL package_name stays null on the entity instead of becoming a string.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object goes back to Room's pool; both happen
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public CommLockInfoDB searchByPm(String packagePm) {
    // Same lookup as getFavorForPackageName but in lock_info_tb: first match or null.
    final String _sql = "SELECT * FROM  lock_info_tb where package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packagePm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packagePm);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight columns are located before any row is read, so a missing column fails before an
      // entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_faviter_app");
      final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys_app");
      final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "top_title");
      final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_set_unlock");
      final CommLockInfoDB _result;
      // Only the first row is mapped, as in getFavorForPackageName.
      if(_cursor.moveToFirst()) {
        _result = new CommLockInfoDB();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final boolean _tmpIsLocked;
        final int _tmp;
        // Reverses the 1/0 encoding: 0 gives false and any other value gives true, so a stored 2
        // also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _result.setLocked(_tmpIsLocked);
        final boolean _tmpIsFaviterApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
        _tmpIsFaviterApp = _tmp_1 != 0;
        _result.setFaviterApp(_tmpIsFaviterApp);
        final boolean _tmpIsSysApp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
        _tmpIsSysApp = _tmp_2 != 0;
        _result.setSysApp(_tmpIsSysApp);
        final String _tmpTopTitle;
        if (_cursor.isNull(_cursorIndexOfTopTitle)) {
          _tmpTopTitle = null;
        } else {
          _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
        }
        _result.setTopTitle(_tmpTopTitle);
        final boolean _tmpIsSetUnLock;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
        _tmpIsSetUnLock = _tmp_3 != 0;
        _result.setSetUnLock(_tmpIsSetUnLock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order matches the other readers: close the cursor, then release the query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommLockInfoDB> searchAllLockInfo() {
    final String _sql = "SELECT * FROM lock_info_tb";
    // No arguments are bound, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_faviter_app");
      final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys_app");
      final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "top_title");
      final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_set_unlock");
      // The list is sized from the row count up front; an empty table gives an empty list, never
      // null.
      final List<CommLockInfoDB> _result = new ArrayList<CommLockInfoDB>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops at the end.
      while(_cursor.moveToNext()) {
        final CommLockInfoDB _item;
        _item = new CommLockInfoDB();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _item.setLocked(_tmpIsLocked);
        final boolean _tmpIsFaviterApp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
        _tmpIsFaviterApp = _tmp_1 != 0;
        _item.setFaviterApp(_tmpIsFaviterApp);
        final boolean _tmpIsSysApp;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
        _tmpIsSysApp = _tmp_2 != 0;
        _item.setSysApp(_tmpIsSysApp);
        final String _tmpTopTitle;
        if (_cursor.isNull(_cursorIndexOfTopTitle)) {
          _tmpTopTitle = null;
        } else {
          _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
        }
        _item.setTopTitle(_tmpTopTitle);
        final boolean _tmpIsSetUnLock;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
        _tmpIsSetUnLock = _tmp_3 != 0;
        _item.setSetUnLock(_tmpIsSetUnLock);
        // Rows are added in cursor order; the query has no ORDER BY, so callers should not rely on
        // any order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed even if mapping a row throws part way through the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is a long, a string or a boolean converted
   * inline, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
