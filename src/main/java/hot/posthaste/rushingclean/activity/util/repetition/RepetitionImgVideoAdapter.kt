/*
 * Binds one grid cell for a duplicate image or video. Each bind resizes the cell, has Glide load a
 * thumbnail from the item path and sets the check icon from the item's flag. Taps on the icon go
 * to onItemClick with the position, and a tap on the cell opens the file.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.databinding.ItemRepetitionImgVideoBinding
import hot.posthaste.rushingclean.extension.dp2px
import hot.posthaste.rushingclean.extension.openFile
import hot.posthaste.rushingclean.extension.screenWidth

class RepetitionImgVideoAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int = -1,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<RepetitionFile>(context,layoutId,brId,onItemClick) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemRepetitionImgVideoBinding
        val layoutParams = holder.itemView.layoutParams
        // The height is a third of the screen width less 40dp: with a 1080 px width and 40dp as
        // 120 px, (1080 - 120) / 3 gives 320 px.
        layoutParams.height =  (screenWidth - 40f.dp2px()) / 3
        holder.itemView.layoutParams = layoutParams
        // The placeholder drawable shows until Glide finishes loading the path into the image
        // view.
        Glide.with(context).load(getItem(position)?.path).placeholder(R.drawable.shape_album_loading_bg).into(binding.iv)
        binding.check.setOnClickListener {
            onItemClick?.invoke(it,position)
        }
        // The icon is set on every bind in both branches, so a recycled cell never keeps the
        // previous item's state.
        if (list[position].check) {
            binding.check.setImageResource(R.mipmap.wx_clear_select)
        } else {
            binding.check.setImageResource(R.mipmap.wx_clear_normal)
        }

        binding.root.setOnClickListener {
            getItem(position).path.openFile(context)
        }
    }
}
