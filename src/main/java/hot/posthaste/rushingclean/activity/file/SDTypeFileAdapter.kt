/*
 * Binds SDFileBean rows through CommonAdapter, and also routes clicks on each row's rightviews
 * view to the same onItemClick callback.
 */
package hot.posthaste.rushingclean.activity.file

import android.content.Context
import android.view.View

import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.SDFileBean
import hot.posthaste.rushingclean.databinding.ItemSdTypeFileBinding

class SDTypeFileAdapter(
    override val context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((view: View, position: Int) -> Unit)? = null
) : CommonAdapter<SDFileBean>(context, layoutId, brId, onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var binding = holder.binding as ItemSdTypeFileBinding
        binding.rightviews.setOnClickListener {
            // The clicked view is passed so the callback can match its id; nothing happens when
            // onItemClick is null.
            onItemClick?.invoke(it, position)
        }

    }
}
