/*
 * Serves MainActivity's pager its pages by position from the given list, so the page count is the
 * list's size and the pages keep its order.
 */
package hot.posthaste.rushingclean.activity.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** MainActivity's pages, in the order of the list. */
class MainFragmentAdapter(activity: FragmentActivity, private val fragments: MutableList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
