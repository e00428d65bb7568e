package hot.posthaste.rushingclean.activity.home

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.databinding.DialogJunkBinding
import hot.posthaste.rushingclean.extension.transformUnit
import java.io.File

/**
 * Junk clean: empties the apps' cache folders under external storage's Android/data and this
 * app's own cache folders on a worker thread, then shows the size freed. Closing calls
 * finishListener.
 */
class JunkDialog(private val finishListener: () -> Unit) : DialogFragment() {
    private lateinit var binding: DialogJunkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_junk,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            finishListener()
            dismiss()
        }
        val context = requireContext().applicationContext
        Thread {
            val freed = clearCaches(context)
            view.post { binding.result.text = "已清理${freed.transformUnit()}" }
        }.start()
    }

    /** Android/data/<package>/cache for each package folder, then this app's cache folders. */
    private fun cacheFolders(context: Context): List<File> {
        val packageFolders = File(Environment.getExternalStorageDirectory(), "Android/data").listFiles()
        return packageFolders.orEmpty().map { File(it, "cache") } +
                listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    /**
     * Deletes everything inside the cache folders (the folders themselves stay; missing ones are
     * skipped) and returns the bytes of the files it deleted.
     */
    private fun clearCaches(context: Context): Long {
        var freed = 0L
        for (folder in cacheFolders(context)) {
            folder.walkBottomUp().filter { it != folder }.forEach {
                val size = if (it.isFile) it.length() else 0L
                if (it.delete()) freed += size
            }
        }
        return freed
    }
}
