/*
 * Lists files from a media store URI, filtered by a category chosen through setType before start,
 * and lets the user tick and delete them. initData picks the layout from that category, runs the
 * query on a worker thread and hands the rows to the adapter on the UI thread. Deleting a ticked
 * file removes it from disk first, and only when that succeeds removes its media store row. A
 * failed delete therefore keeps both the row and the list entry.
 */
package hot.posthaste.rushingclean.activity.list

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.databinding.ActivityListBinding
import hot.posthaste.rushingclean.utils.FileUtil
import java.io.File
import java.util.Locale

/**
 * The files of the media store URI it is started with that the type set by setType asks for. The
 * user ticks files and deletes them from the media store and from disk.
 */
class ListsSDActivity : BaseBindingActivity<ActivityListBinding, ViewModel>() {

    companion object {
        /** Files bigger than this count as big files: 10 MB. */
        const val BIG_FILE_SIZE = 10L * 1024 * 1024

        /** Pictures with fewer pixels than this (480 x 480) count as low resolution. */
        const val LOW_RESOLUTION_PIXELS = 480L * 480

        /**
         * Document MIME types: plain text, PDF, and the old and new Word, Excel and PowerPoint
         * formats.
         */
        private val DOC_MIME_TYPES = setOf(
            "text/plain",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        )
        /**
         * Lower-case extensions that also count as documents when the MIME type does not match.
         */
        private val DOC_EXTENSIONS = setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx")

        private const val URI = "uri"
        private const val TITLE = "title"
        /**
         * Kept in the companion rather than in the intent, so it is shared by every instance and
         * carried to the next start; IMAGE until setType is called.
         */
        private var type = ClearType.IMAGE

        /** Called just before start: what the next screen keeps. */
        fun setType(clearType: ClearType) {
            type = clearType
        }

        fun start(context: Context, uri: String, title: String) {
            context.startActivity(
                Intent(context, ListsSDActivity::class.java).putExtra(URI, uri).putExtra(TITLE, title)
            )
        }
    }

    private lateinit var uri: Uri
    private lateinit var adapter: CommonAdapter<FileBean>

    override fun initData() {
        uri = Uri.parse(intent.getStringExtra(URI))
        setHead(intent.getStringExtra(TITLE) ?: "", true)
        // Read once here, so a later setType meant for another screen does not change what this
        // screen lays out or queries.
        val shownType = type
        val click: (View, Int) -> Unit = { view, position -> adapter.toggleCheck(view, position) }
        // Picture-like categories show in a three-column grid with ImgVideoAdapter; documents, big
        // files, downloads and any other category show in a single column with FileAdapter.
        if (shownType == ClearType.IMAGE || shownType == ClearType.VIDEO || shownType == ClearType.SMALL_FILE) {
            // The 1 is the binding-variable id that BR names data.
            adapter = ImgVideoAdapter(this, R.layout.item_list_img_video, 1, click)
            binding.rv.layoutManager = GridLayoutManager(this, 3)
        } else {
            adapter = FileAdapter(this, R.layout.item_list_file, 1, click)
            binding.rv.layoutManager = LinearLayoutManager(this)
        }
        binding.rv.adapter = adapter
        binding.delete.setOnClickListener {
            adapter.deleteChecked { file ->
                FileUtil.delete(file.path).also {
                    if (it) {
                        // Removes the URI's rows whose DATA column equals the deleted path, so the
                        // store stops listing the gone file.
                        contentResolver.delete(uri, "${MediaStore.MediaColumns.DATA} = ?", arrayOf(file.path))
                    }
                }
            }
        }
        // The query runs off the main thread, and the result is handed to the adapter on the UI
        // thread, where its notify calls belong.
        Thread {
            val files = query(shownType)
            runOnUiThread { adapter.setNewData(files) }
        }.start()
    }

    /**
     * Reads the URI's rows, newest first, and keeps the files the type asks for. Folders (rows of
     * the Files table) are left out.
     */
    private fun query(type: ClearType): List<FileBean> {
        val files = mutableListOf<FileBean>()
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        val downloadPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/"
        // Rows come newest first by DATE_MODIFIED. use closes the cursor, and a null cursor leaves
        // the list empty.
        contentResolver.query(uri, projection, null, null, "${MediaStore.MediaColumns.DATE_MODIFIED} DESC")?.use {
            while (it.moveToNext()) {
                val path = it.string(MediaStore.MediaColumns.DATA) ?: continue
                // Asks the file system for each row; a path that no longer exists is not a
                // directory, so it is kept.
                if (File(path).isDirectory) continue
                val size = it.long(MediaStore.MediaColumns.SIZE)
                val mimeType = it.string(MediaStore.MediaColumns.MIME_TYPE) ?: ""
                val keep = when (type) {
                    // Matches by MIME type or by case-insensitive extension: report.PDF with MIME
                    // type application/octet-stream still matches through pdf.
                    ClearType.DOC -> mimeType in DOC_MIME_TYPES ||
                            File(path).extension.lowercase(Locale.ROOT) in DOC_EXTENSIONS
                    // Strictly bigger, so a file of exactly 10485760 bytes is left out.
                    ClearType.BIG_FILE -> size > BIG_FILE_SIZE
                    ClearType.SMALL_FILE -> {
                        val width = it.long(MediaStore.MediaColumns.WIDTH)
                        val height = it.long(MediaStore.MediaColumns.HEIGHT)
                        // Rows without a positive width and height are left out. For example, 400
                        // x 500 = 200000 pixels is below 230400 and kept, but 480 x 480 is not.
                        width > 0 && height > 0 && width * height < LOW_RESOLUTION_PIXELS
                    }
                    // The trailing slash keeps out sibling folders whose names only start with
                    // Download, such as Download2.
                    ClearType.DOWNLOAD -> path.startsWith(downloadPath)
                    else -> true
                }
                if (keep) {
                    files.add(
                        FileBean(
                            path = path,
                            size = size,
                            type = when {
                                // The item's type comes from its MIME type, not from the category
                                // asked for; anything else, including an empty MIME type, becomes
                                // FILE.
                                mimeType.startsWith("image/") -> ClearType.IMAGE
                                mimeType.startsWith("video/") -> ClearType.VIDEO
                                mimeType.startsWith("audio/") -> ClearType.AUDIO
                                else -> ClearType.FILE
                            },
                            name = it.string(MediaStore.MediaColumns.DISPLAY_NAME) ?: File(path).name,
                            modifiedDate = it.long(MediaStore.MediaColumns.DATE_MODIFIED)
                        )
                    )
                }
            }
        }
        return files
    }

    /**
     * getColumnIndexOrThrow throws if the column is not in the projection; a null value comes back
     * as null.
     */
    private fun Cursor.string(column: String): String? = getString(getColumnIndexOrThrow(column))

    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
}
