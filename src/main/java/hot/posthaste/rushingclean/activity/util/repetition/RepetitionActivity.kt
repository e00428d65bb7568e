/*
 * Shows the duplicate-file screen: a header with a back option and a swipeable pager with three
 * tabs, where each page is a RepetitionListFragment built by RepetitionListAdapter from its tab
 * index.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import android.content.Context
import android.content.Intent

import com.google.android.material.tabs.TabLayoutMediator

import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.databinding.ActivityRepetitionBinding

class RepetitionActivity : BaseBindingActivity<ActivityRepetitionBinding, RepetitionViewModel>() {

    /**
     * Tab titles; their order fixes each page index, which the fragment maps 0, 1, 2 to its image,
     * video and file scans.
     */
    private var tabStr = arrayOf("图片", "视频", "文件")

    override fun initData() {
        setHead("重复文件", true)

        binding.viewpager.adapter = RepetitionListAdapter(this, tabStr)
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = tabStr[position]
        }.attach()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RepetitionActivity::class.java)
            context.startActivity(intent)
        }
    }

}
