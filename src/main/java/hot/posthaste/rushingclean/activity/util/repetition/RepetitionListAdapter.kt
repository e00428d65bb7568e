/*
 * Feeds the pager one page per tab title, creating each page as a RepetitionListFragment keyed by
 * its position, so page 2 gets key 2.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RepetitionListAdapter(fragment: FragmentActivity, private val items: Array<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return RepetitionListFragment.getInstance(position)
    }
}
