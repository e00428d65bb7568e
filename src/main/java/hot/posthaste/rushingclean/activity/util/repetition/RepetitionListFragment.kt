/*
 * Lists groups of duplicate files for one category and deletes the ticked ones. The key argument
 * picks which scan the view model runs, and the result arrives through mapRepetitionLiveData to
 * fill RepetitionListListAdapter. Each check toggle in that adapter calls computeTotal to relabel
 * the clear button. The button deletes ticked files from disk, then prunes them from the adapter's
 * groups.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.databinding.FragmentRepetitionBinding
import hot.posthaste.rushingclean.extension.getFileSize
import hot.posthaste.rushingclean.extension.transformUnit
import hot.posthaste.rushingclean.utils.FileUtil

class RepetitionListFragment : BaseBindingFragment<FragmentRepetitionBinding, RepetitionViewModel>() {

    /**
     * Lazy so requireContext is only called on first use, after the fragment is attached.
     */
    private val listAdapter by lazy {
        RepetitionListListAdapter(requireContext(), R.layout.item_repetition_list, 1)
    }

    override fun initData() {
        arguments?.let { bundle ->
            val key = bundle.getInt(RepetitionListFragment.key)
            // The loading dialog stays up until the observer below receives the scan result.
            showBallDialog()
            when (key) {
                0 -> vm.repetitionImg()
                1 -> vm.repetitionVideo()
                2 -> vm.repetitionFile()
            }

            binding.rv.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = listAdapter
            }

            binding.oneKeyClear.setOnClickListener {
                // Maps each group index to the indices of its ticked files, gathered in full
                // before any list removal. For example, group 0 with files 1 and 3 ticked ends as
                // 0 -> [3, 1].
                val map = hashMapOf<Int, MutableList<Int>>()
                listAdapter.list.forEachIndexed { index, mutableList ->
                    val list = arrayListOf<Int>()
                    mutableList.forEachIndexed { ind, repetitionFile ->
                        if (repetitionFile.check) {
                            list.add(ind)
                            Log.i("jdoe", repetitionFile.path)
                            FileUtil.delete(repetitionFile.path)
                        }
                    }
                    // 倒序删除，避免下标错位
                    list.reverse()
                    map[index] = list
                }
                map.forEach { t, u ->
                    u.forEach {
                        (listAdapter.list[t] as MutableList<RepetitionFile>).removeAt(it)
                    }
                }
                // Groups whose files were all ticked are now empty and are dropped, so the row
                // adapter never binds a group without a first element.
                listAdapter.list.removeAll { it.isEmpty() }
                listAdapter.notifyDataSetChanged()
                // Every ticked file was just removed, so this resets the label to a zero total.
                computeTotal()
            }

            vm.mapRepetitionLiveData.observe(this) {
                dismissBallDialog()
                // Only the map's values are kept, one list per duplicate group, and group order
                // follows the map's iteration order.
                val list = arrayListOf<List<RepetitionFile>>()
                it.forEach { t, u ->
                    list.add(u)
                }
                listAdapter.setNewData(list)
            }
        }

        // Every check toggle in the row adapter lands here, so the button label tracks the current
        // selection.
        listAdapter.onItemClick = { view: View, i: Int -> computeTotal() }
    }

    private var total = 0L
    /**
     * Recomputes from scratch each time by summing getFileSize over every ticked path in all
     * groups. For example, ticked sizes of 1000 and 2500 give 3500 before transformUnit formats
     * it.
     */
    private fun computeTotal() {
        total = 0L
        listAdapter.list.forEach {
            it.forEach {
                if (it.check) {
                    total += it.path.getFileSize()
                }
            }
        }
        binding.oneKeyClear.text = "删除 ${total.transformUnit()}"
    }

    companion object {
        const val key = "key"
        /**
         * Stores the tab index under key, and initData reads it back from arguments.
         */
        fun getInstance(key: Int): RepetitionListFragment {
            val fragment = RepetitionListFragment()
            val bundle = Bundle()
            bundle.putInt(RepetitionListFragment.key, key)
            fragment.arguments = bundle
            return fragment
        }
    }
}
