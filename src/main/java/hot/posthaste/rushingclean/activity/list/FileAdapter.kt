/*
 * Binds each file row to an icon or thumbnail chosen by the item's ClearType, a modified-date
 * label, and a check control. The row is set up in a fixed order: the base adapter binds first,
 * then the binding is cast to ItemListFileBinding to set the image and date, and finally taps on
 * the check are reported through onItemClick.
 */
package hot.posthaste.rushingclean.activity.list

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.databinding.ItemListFileBinding
import hot.posthaste.rushingclean.utils.DateUtil

class FileAdapter(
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
        (holder.binding as ItemListFileBinding).apply {
            // A null item leaves the icon and date as they were; only the check listener is set.
            getItem(position)?.let {
                when (it.type) {
                    // Image, video and emoji items load their own file path through Glide as the
                    // thumbnail; any type not listed falls back to the file icon.
                    ClearType.IMAGE, ClearType.VIDEO, ClearType.EMOJI -> {
                        Glide.with(context).load(it.path).into(iv)
                    }

                    ClearType.AUDIO -> {
                        iv.setImageResource(R.mipmap.wx_clear_audio)
                    }

                    ClearType.FILE -> {
                        iv.setImageResource(R.mipmap.wx_clear_file)
                    }

                    else -> {
                        iv.setImageResource(R.mipmap.wx_clear_file)
                    }

                }
                time.text = DateUtil.formatDateString(it.modifiedDate)

            }
            // Reports the check view and the position this row was bound with, not the whole row.
            check.setOnClickListener {
                onItemClick?.invoke(it, position)
            }
        }
    }

}
