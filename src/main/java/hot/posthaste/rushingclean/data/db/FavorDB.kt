package hot.posthaste.rushingclean.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite app, kept by package name in favor_tb.
 */
@Entity(tableName = "favor_tb")
data class FavorDB(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "package_name") var packageName: String? = null
)
