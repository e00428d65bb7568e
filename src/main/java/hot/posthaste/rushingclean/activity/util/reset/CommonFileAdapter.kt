/*
 * Adapter for HomeItemDataBean rows. After the base class binds a row, it sends taps on that row's
 * clear view to onItemClick along with the row position.
 */
package hot.posthaste.rushingclean.activity.util.reset

import android.content.Context
import android.view.View

import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.HomeItemDataBean
import hot.posthaste.rushingclean.databinding.ItemHomeBinding

class CommonFileAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<HomeItemDataBean>(context, layoutId, brId, onItemClick) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        super.onBindViewHolder(holder, position)
        // The cast requires layoutId to inflate an ItemHomeBinding; any other layout throws
        // ClassCastException.
        val binding=(holder.binding as ItemHomeBinding)
        binding.apply {
            // The listener is set again on every bind, so it reports the position from the latest
            // bind. It does nothing if onItemClick is null.
            clear.setOnClickListener {
                onItemClick?.invoke(it,position)
            }
        }



    }
}
