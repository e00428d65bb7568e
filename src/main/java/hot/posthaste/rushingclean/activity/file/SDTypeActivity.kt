/*
 * Shows the files under one directory, taken from the launch intent, as a paged list that loads
 * more on scroll and reloads on pull-to-refresh. Each scan asks the view model for a page of that
 * path, and the observer on its file list either replaces or appends the adapter's rows, then
 * closes the refresh header or footer.
 */
package hot.posthaste.rushingclean.activity.file

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.data.SDFileBean
import hot.posthaste.rushingclean.databinding.ActivitySdFileBinding
import hot.posthaste.rushingclean.extension.logI
import hot.posthaste.rushingclean.extension.openFile

class SDTypeActivity : BaseBindingActivity<ActivitySdFileBinding, SDFileViewModel>(),
    (View, Int) -> Unit {
    companion object {
        val sdDirTag = "sdDirTag"
        /**
         * The bean goes into the intent as a serializable extra under sdDirTag, which initData
         * reads back.
         */
        fun start(context: Context, sdDirFile: SDFileBean) {
            val intent = Intent(context, SDTypeActivity::class.java)
            intent.putExtra(sdDirTag, sdDirFile)
            context.startActivity(intent)
        }
    }

    lateinit var sdDirFile: SDFileBean

    /**
     * The activity passes itself as the click callback, so row clicks come back through invoke.
     */
    var sdTypeFileAdapter = SDTypeFileAdapter(this, R.layout.item_sd_type_file, 1, this)
    override fun initData() {
        // The cast throws if the extra is missing or is not an SDFileBean.
        sdDirFile = intent.getSerializableExtra(sdDirTag) as SDFileBean
        scanList(true)
        vm.files.observe(this) {
            logI("jdoe", "size   " + it.size)
            // When vm.page is 0 the list replaces all rows, for a first load or refresh; otherwise
            // each file is appended.
            if (vm.page == 0) sdTypeFileAdapter.setNewData(it) else it.forEach(sdTypeFileAdapter::addNewData)
            binding.refreshLayout.closeHeaderOrFooter()

        }


        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = sdTypeFileAdapter
        binding.refreshLayout.setOnLoadMoreListener {
            logI("jdoe", "xxx")
            scanList(false)
        }
        binding.refreshLayout.setOnRefreshListener {
            scanList(true)
        }
    }

    private fun scanList(isFirst: Boolean) {
        vm.scanPage(sdDirFile.filePath, isFirst)

    }

    // Clicks on the edit icon and the right-side views are ignored; any other click opens the file
    override fun invoke(view: View, position: Int) {
        when (view.id) {
            R.id.edit_image -> {

            }
            R.id.rightviews -> {

            }
            else -> {
                // Nothing opens when the row or its path is null.
                sdTypeFileAdapter.getItem(position)?.filePath?.let { it.openFile(this) }

            }
        }

    }
}
