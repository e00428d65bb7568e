/*
 * Room entity for one app's row in tb_comm_lock_info. It holds the app's package and display
 * names, the lock, favourite, system-app and unlock-setting flags, a title string and the app's
 * ApplicationInfo, and it is Serializable so a whole row can be passed along.
 */
package hot.posthaste.rushingclean.data.db

import android.content.pm.ApplicationInfo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * The id default of 0 counts as unset for an autoGenerate key, so inserting a fresh row gets a new
 * id; packageName is not a key, so two rows can share it.
 */
@Entity(tableName = "tb_comm_lock_info")
data class CommLockInfoDB (
    @PrimaryKey(autoGenerate = true) var id :Long = 0,
    @ColumnInfo(name = "packageName")var packageName :String= "",
    @ColumnInfo(name = "appName")var appName:String= "",
    @ColumnInfo(name = "isLocked")var isLocked:Boolean= false,
    @ColumnInfo(name = "isFaviterApp")var isFaviterApp:Boolean= false,
    @ColumnInfo(name = "appInfo")var appInfo: ApplicationInfo= ApplicationInfo(),
    @ColumnInfo(name = "isSysApp")var isSysApp :Boolean= false,
    @ColumnInfo(name = "topTitle")var topTitle :String= "",
    @ColumnInfo(name = "isSetUnLock")var isSetUnLock :Boolean= false
):Serializable
