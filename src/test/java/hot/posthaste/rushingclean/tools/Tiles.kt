package hot.posthaste.rushingclean.tools

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.MainActivity
import hot.posthaste.rushingclean.activity.home.HomeFragment
import hot.posthaste.rushingclean.activity.util.UtilFragment
import org.robolectric.shadows.ShadowLooper

/** Row i of a list, laid out on a phone-sized screen. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    scrollToPosition(i)
    ShadowLooper.idleMainLooper()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Taps tile i of the tools page (page 0). */
fun MainActivity.utilTile(i: Int) {
    supportFragmentManager.fragments.filterIsInstance<UtilFragment>().first().binding.rv.row(i).performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the clear button of tool i on the home page (page 1). */
fun MainActivity.homeTool(i: Int) {
    binding.viewPager.currentItem = 1
    ShadowLooper.idleMainLooper()
    val home = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    home.binding.rv.row(i).findViewById<View>(R.id.clear).performClick()
    ShadowLooper.idleMainLooper()
}
