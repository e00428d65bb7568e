package hot.posthaste.rushingclean.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A junk file found by a scan: its path and size in bytes.
 */
@Entity(tableName = "tb_junk_info")
data class TbJunkInfo(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "path") var path: String? = null,
    @ColumnInfo(name = "size") var size: Long = 0
)
