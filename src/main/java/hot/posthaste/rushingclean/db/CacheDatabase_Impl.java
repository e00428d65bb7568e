/*
 * Creates, opens, validates and clears the SQLite database behind CacheDatabase through Room.
 * createOpenHelper wires a RoomOpenHelper whose delegate builds the tables at schema version 2,
 * drops them on destructive migration, and checks the live columns against the expected ones after
 * creation or migration. createInvalidationTracker tells Room which tables to watch,
 * clearAllTables empties them in one transaction, and getCache hands out one lazily built
 * CacheDao_Impl. The table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table change must touch all five.
 */
package hot.posthaste.rushingclean.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database behind CacheDatabase: three tables, tb_junk_info, lock_info_tb and favor_tb, with
 * the columns CacheDao_Impl reads and writes. Room.databaseBuilder finds this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Volatile so that the unlocked read in getCache sees a fully built CacheDao_Impl published by
  // another thread.
  private volatile CacheDao _cacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2; a stored database with a different version goes through Room's migrations
    // before it is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a database that already has the table; AUTOINCREMENT
        // stops SQLite from reusing an id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_junk_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `size` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lock_info_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `app_name` TEXT, `is_locked` INTEGER NOT NULL, `is_faviter_app` INTEGER NOT NULL, `is_sys_app` INTEGER NOT NULL, `top_title` TEXT, `is_set_unlock` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favor_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)");
        // room_master_table keeps a single row, id 42, holding the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '681192e7d2f7dd0df12636373e3f0aba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped here; callbacks learn of the lost data through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tb_junk_info`");
        _db.execSQL("DROP TABLE IF EXISTS `lock_info_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `favor_tb`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so builder callbacks can already write rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker started before the callbacks run, so
        // a callback that queries or writes sees a working database with change tracking.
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

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL flag, primary key position (1 for id, 0
        // otherwise), default value and origin; path is nullable TEXT and size is INTEGER NOT
        // NULL, matching the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsTbJunkInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsTbJunkInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJunkInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbJunkInfo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbJunkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbJunkInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbJunkInfo = new TableInfo("tb_junk_info", _columnsTbJunkInfo, _foreignKeysTbJunkInfo, _indicesTbJunkInfo);
        // TableInfo.read builds the same description from the live database, so equals compares
        // columns, foreign keys and indices together.
        final TableInfo _existingTbJunkInfo = TableInfo.read(_db, "tb_junk_info");
        // Validation stops at the first table that differs, and the message with expected and
        // found schemas is what Room reports when it rejects the database.
        if (! _infoTbJunkInfo.equals(_existingTbJunkInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_junk_info(hot.posthaste.rushingclean.data.db.TbJunkInfo).\n"
                  + " Expected:\n" + _infoTbJunkInfo + "\n"
                  + " Found:\n" + _existingTbJunkInfo);
        }
        // Eight columns: id and the four is_ flags are INTEGER NOT NULL, and package_name,
        // app_name and top_title are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLockInfoTb = new HashMap<String, TableInfo.Column>(8);
        _columnsLockInfoTb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("is_faviter_app", new TableInfo.Column("is_faviter_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("is_sys_app", new TableInfo.Column("is_sys_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("top_title", new TableInfo.Column("top_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLockInfoTb.put("is_set_unlock", new TableInfo.Column("is_set_unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLockInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLockInfoTb = new TableInfo("lock_info_tb", _columnsLockInfoTb, _foreignKeysLockInfoTb, _indicesLockInfoTb);
        final TableInfo _existingLockInfoTb = TableInfo.read(_db, "lock_info_tb");
        if (! _infoLockInfoTb.equals(_existingLockInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "lock_info_tb(hot.posthaste.rushingclean.data.db.CommLockInfoDB).\n"
                  + " Expected:\n" + _infoLockInfoTb + "\n"
                  + " Found:\n" + _existingLockInfoTb);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorTb = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorTb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorTb.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorTb = new TableInfo("favor_tb", _columnsFavorTb, _foreignKeysFavorTb, _indicesFavorTb);
        final TableInfo _existingFavorTb = TableInfo.read(_db, "favor_tb");
        if (! _infoFavorTb.equals(_existingFavorTb)) {
          return new RoomOpenHelper.ValidationResult(false, "favor_tb(hot.posthaste.rushingclean.data.db.FavorDB).\n"
                  + " Expected:\n" + _infoFavorTb + "\n"
                  + " Found:\n" + _existingFavorTb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "681192e7d2f7dd0df12636373e3f0aba", "cd12ab2caee38b67c23d255e2b61a075");
    // The helper is built from the builder's context and file name, with the RoomOpenHelper above
    // as its callback; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no FTS shadow tables and no views, so tracking covers only the three listed
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_junk_info","lock_info_tb","favor_tb");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either every table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      // DELETE keeps the tables and their AUTOINCREMENT counters, so new rows continue after the
      // highest id ever used.
      _db.execSQL("DELETE FROM `tb_junk_info`");
      _db.execSQL("DELETE FROM `lock_info_tb`");
      _db.execSQL("DELETE FROM `favor_tb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction: when clearAllTables runs within an outer
      // transaction, endTransaction leaves it open and this step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters given to the builder; CacheDao_Impl names the
    // ones CacheDao needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CacheDao getCache() {
    // Double-checked locking: the fast path skips the lock once the DAO is built, and the second
    // check under the lock keeps two racing threads from each creating a CacheDao_Impl.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
