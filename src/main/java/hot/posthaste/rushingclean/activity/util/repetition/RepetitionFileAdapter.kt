/*
 * Binds one row of a duplicate-file list. Taps on the check icon go to onItemClick with the row
 * position, and a tap on the row opens the file through openFile. The name and modification time
 * both come from the item's path.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import android.content.Context
import android.view.View
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.databinding.ItemRepetitionFileBinding
import hot.posthaste.rushingclean.extension.getNameFromFilepath
import hot.posthaste.rushingclean.extension.openFile
import hot.posthaste.rushingclean.utils.DateUtil
import java.io.File

class RepetitionFileAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int = -1,
    override var onItemClick: ((View, Int) -> Unit)? = null
) : CommonAdapter<RepetitionFile>(context,layoutId,brId,onItemClick) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemRepetitionFileBinding
        binding.check.setOnClickListener {
            onItemClick?.invoke(it,position)
        }
        binding.root.setOnClickListener {
            getItem(position).path.openFile(context)
        }
        // The icon follows the item's check flag, so code that flips check must rebind the row
        // before the change shows.
        if (list[position].check) {
            binding.check.setImageResource(R.mipmap.wx_clear_select)
        } else {
            binding.check.setImageResource(R.mipmap.wx_clear_normal)
        }
        binding.name.text = getItem(position).path.getNameFromFilepath()
        // lastModified gives milliseconds, or 0 if the file is gone, and these become whole
        // seconds: 1_700_000_000_123 becomes 1_700_000_000.
        binding.time.text = DateUtil.formatDateString(File(getItem(position).path).lastModified()/1000)
    }
}
