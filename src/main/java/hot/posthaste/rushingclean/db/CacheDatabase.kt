/*
 * Room database holding three entity tables at schema version 2, opened lazily as one shared
 * instance. Callers go through CacheDatabase.database.cache to reach the DAO.
 */
package hot.posthaste.rushingclean.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.data.db.FavorDB
import hot.posthaste.rushingclean.data.db.TbJunkInfo

@Database(entities = [TbJunkInfo::class, CommLockInfoDB::class, FavorDB::class], version = 2,exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {

    abstract val cache: CacheDao

    companion object {

        /**
         * Volatile makes an instance written by one thread visible to the unlocked read in other
         * threads.
         */
        @Volatile
        private var INSTANCE: CacheDatabase? = null

        /**
         * Double-checked locking: the outer null check skips the lock once built, and the inner
         * check stops two threads that both saw null from each building a database.
         */
        val database: CacheDatabase get() =

            INSTANCE ?: synchronized(this) {
                // allowMainThreadQueries lets the blocking DAO calls run on the UI thread.
                INSTANCE ?: Room.databaseBuilder(App.context, CacheDatabase::class.java, "clear_cache").allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }

    }

}
