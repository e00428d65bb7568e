package hot.posthaste.rushingclean.activity.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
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

/**
 * The files of one WeChat category (the FileBean posted to fileBeanLiveData, whose name is the
 * title). The user ticks files and deletes them.
 */
class ListsActivity : BaseBindingActivity<ActivityListBinding, ViewModel>() {

    companion object {
        /** The category row whose list is shown; posted by the caller right after start. */
        val fileBeanLiveData = MutableLiveData<FileBean>()
        /** Set true after a delete, so the caller rescans the category. */
        val isDel = MutableLiveData<Boolean>()
        private const val TITLE = "title"

        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, ListsActivity::class.java).putExtra(TITLE, title))
        }
    }

    private var adapter: CommonAdapter<FileBean>? = null

    override fun initData() {
        val title = intent.getStringExtra(TITLE) ?: ""
        fileBeanLiveData.observe(this) {
            setHead(title.ifEmpty { it.name }, true)
            val click: (View, Int) -> Unit = { view, position -> adapter?.toggleCheck(view, position) }
            val listAdapter: CommonAdapter<FileBean>
            if (it.type == ClearType.AUDIO || it.type == ClearType.FILE) {
                listAdapter = FileAdapter(this, R.layout.item_list_file, 1, click)
                binding.rv.layoutManager = LinearLayoutManager(this)
            } else {
                listAdapter = ImgVideoAdapter(this, R.layout.item_list_img_video, 1, click)
                binding.rv.layoutManager = GridLayoutManager(this, 3)
            }
            binding.rv.adapter = listAdapter
            adapter = listAdapter
            listAdapter.setNewData(it.list)
        }
        binding.delete.setOnClickListener {
            adapter?.deleteChecked { file -> FileUtil.delete(file.path) }
            isDel.value = true
        }
    }
}

/**
 * Flips the file's tick when the row's check was tapped; taps elsewhere on the row do nothing.
 */
internal fun CommonAdapter<FileBean>.toggleCheck(view: View, position: Int) {
    if (view.id == R.id.check) {
        val file = getItem(position)
        file.check = !file.check
        notifyItemChanged(position)
    }
}

/**
 * Deletes the ticked files with delete and drops from the list those it deleted.
 */
internal fun CommonAdapter<FileBean>.deleteChecked(delete: (FileBean) -> Boolean) {
    list.removeAll { it.check && delete(it) }
    notifyDataSetChanged()
}
