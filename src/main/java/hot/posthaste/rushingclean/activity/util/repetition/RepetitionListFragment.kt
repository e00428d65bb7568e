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

    private val listImgVideo by lazy {
        RepetitionListListAdapter(requireContext(), R.layout.item_repetition_list, 1)
    }

    override fun initData() {
        arguments?.let { bundle ->
            val key = bundle.getInt(RepetitionListFragment.key)
            showBallDialog()
            when (key) {
                0 -> vm.repetitionImg()
                1 -> vm.repetitionVideo()
                2 -> vm.repetitionFlie()
            }

            binding.rv.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = listImgVideo
            }

            binding.oneKeyClear.setOnClickListener {
                val map = hashMapOf<Int, MutableList<Int>>()
                listImgVideo.list.forEachIndexed { index, mutableList ->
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
                        (listImgVideo.list[t] as MutableList<RepetitionFile>).removeAt(it)
                    }
                }
                listImgVideo.list.removeAll { it.isEmpty() }
                listImgVideo.notifyDataSetChanged()
                computerTotal()
            }

            vm.mapRepetitionLiveData.observe(this) {
                dismissBallDialog()
                val list = arrayListOf<List<RepetitionFile>>()
                it.forEach { t, u ->
                    list.add(u)
                }
                listImgVideo.setNewData(list)
            }
        }

        listImgVideo.onItemClick = { view: View, i: Int -> computerTotal() }
    }

    private var computerTotal = 0L
    private fun computerTotal() {
        computerTotal = 0L
        listImgVideo.list.forEach {
            it.forEach {
                if (it.check) {
                    computerTotal += it.path.getFileSize()
                }
            }
        }
        binding.oneKeyClear.text = "删除 ${computerTotal.transformUnit()}"
    }

    companion object {
        const val key = "key"
        fun getInstance(key: Int): RepetitionListFragment {
            val fragment = RepetitionListFragment()
            val bundle = Bundle()
            bundle.putInt(RepetitionListFragment.key, key)
            fragment.arguments = bundle
            return fragment
        }
    }
}
