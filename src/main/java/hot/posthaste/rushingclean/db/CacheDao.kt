/*
 * Room DAO over two tables: lock info rows in tb_comm_lock_info and favourites in tb_clear_favor.
 * It covers bulk save and delete, lookup by package name and changing the lock flag, and every
 * method is a plain blocking call.
 */
package hot.posthaste.rushingclean.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.data.db.FavorDB

@Dao
interface CacheDao {
    /**
     * Removes every row at once, unlike deleteAllCommLockInfo, which removes only the rows passed
     * in.
     */
    @Query("DELETE FROM tb_comm_lock_info")
    fun deleteAllCommLockInfoTb()

    /**
     * REPLACE acts only on a clash of the id key; rows with id 0 are always added as new rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCommLockInfos(commLockInfos: List<CommLockInfoDB>)

    /**
     * Room matches the rows to delete by primary key only, so the other fields of the passed
     * objects do not matter.
     */
    @Delete
    fun deleteAllCommLockInfo(commLockInfos: List<CommLockInfoDB>)

    @Delete
    fun deleteAllFavor(favors: List<FavorDB>)

    /**
     * Matches the row by id; when no row has that id, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCommLockInfoDB(info: CommLockInfoDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCommLockInfo(commLockInfo: CommLockInfoDB)

    /**
     * pm is used as a LIKE pattern, so any % or _ in it act as wildcards. Only the first matching
     * row is returned, or null when none matches.
     */
    @Query("SELECT * FROM tb_comm_lock_info where packageName LIKE:pm LIMIT 1")
    fun searchByPm(pm: String): CommLockInfoDB?

    @Query("SELECT * FROM tb_comm_lock_info")
    fun searchAllLockInfo(): MutableList<CommLockInfoDB>

    /**
     * Uses exact equality, unlike the LIKE in searchByPm; every row with that packageName is
     * changed, and none is changed if pm is absent.
     */
    @Query("UPDATE tb_comm_lock_info SET isLocked=:isLocked where packageName=:pm")
    fun updateIsLocked(isLocked: Boolean, pm: String)

    /**
     * Returns the new row ids in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFavor(favors: List<FavorDB>): List<Long>

    @Query("DELETE FROM tb_clear_favor")
    fun deleteAllFavorTb()

    /**
     * Exact match on pkName; returns null when no favourite exists.
     */
    @Query("SELECT * FROM tb_clear_favor WHERE pkName = :pm LIMIT 1")
    fun getFavorForPackageName(pm: String): FavorDB?
    @Query("DELETE FROM tb_comm_lock_info WHERE packageName = :pm")
    fun deleteLockInfoForPm(pm: String)
}
