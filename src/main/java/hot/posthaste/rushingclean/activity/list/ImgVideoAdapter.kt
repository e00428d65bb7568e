/*
 * Binds grid cells of images or videos. Each cell is sized to a third of the screen width minus
 * 40dp. It also shows a duration label computed from the file's path and a Glide thumbnail with a
 * loading placeholder, and check taps are passed with the bound position to onItemClick.
 */
package hot.posthaste.rushingclean.activity.list

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.databinding.ItemListImgVideoBinding
import hot.posthaste.rushingclean.extension.dp2px
import hot.posthaste.rushingclean.extension.screenWidth
import hot.posthaste.rushingclean.utils.VideoTimeUtil

class ImgVideoAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((view: View, position: Int) -> Unit)? = null
) : CommonAdapter<FileBean>(
    context,
    layoutId, brId, onItemClick
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.binding as ItemListImgVideoBinding).apply {
            // Item height: a third of the screen width minus 40dp
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                // For example, a 1080px-wide screen at 3x density gives (1080 - 120) / 3 = 320px
                // per cell.
                height = (screenWidth - 40f.dp2px()) / 3
            }
            // The duration is read again from the file every time this cell is bound.
            time.text = VideoTimeUtil.millisToVideoTime(VideoTimeUtil.getVideoTime(getItem(position).path))
            Glide.with(context).load(getItem(position)?.path)
                .placeholder(R.drawable.shape_album_loading_bg).into(iv)
            // Only the check control is wired to the callback; tapping elsewhere in the cell is
            // left to the base adapter.
            check.setOnClickListener {
                onItemClick?.invoke(it, position)
            }

        }
    }


}
