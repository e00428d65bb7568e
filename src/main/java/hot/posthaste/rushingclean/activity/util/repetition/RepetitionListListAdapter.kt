/*
 * Binds one duplicate group per row: a count label and a nested list of that group's files. The
 * first file's isFile picks either a single-column RepetitionFileAdapter or a three-column
 * RepetitionImgVideoAdapter grid for images and videos. Tapping a child's check view flips that
 * file's flag in this adapter's own list and reports the row to onItemClick.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.databinding.ItemRepetitionListBinding

class RepetitionListListAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((view: View, position: Int) -> Unit)? = null
) : CommonAdapter<List<RepetitionFile>>(context, layoutId, brId, onItemClick) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val binding = holder.binding as ItemRepetitionListBinding

        binding.num.text = "${getItem(position).size} 个文件"

        // Reads element 0, so each group must be non-empty; a fresh child adapter is built on
        // every bind.
        if (getItem(position)[0].isFile) {
            //文件
            val itemAdapter = RepetitionFileAdapter(context, R.layout.item_repetition_file)
            itemAdapter.setNewData(getItem(position))
            itemAdapter.setOnItemClick { view: View, i: Int ->
                when (view.id) {
                    R.id.check -> {
                        // Mutates the shared RepetitionFile, so the fragment's computeTotal and
                        // clear action see the new state. Only the tapped child is redrawn, then
                        // the outer callback gets the row view and group position.
                        list[position][i].check = !list[position][i].check
                        itemAdapter.notifyItemChanged(i)
                        onItemClick?.invoke(holder.itemView, position)
                    }
                }
            }
            binding.rv.run {
                layoutManager = LinearLayoutManager(context)
                adapter = itemAdapter
            }
        } else {
            //图片和视频
            val itemAdapter = RepetitionImgVideoAdapter(context, R.layout.item_repetition_img_video)
            itemAdapter.setNewData(getItem(position))
            itemAdapter.setOnItemClick { view: View, i: Int ->
                when (view.id) {
                    R.id.check -> {
                        list[position][i].check = !list[position][i].check
                        itemAdapter.notifyItemChanged(i)
                        onItemClick?.invoke(holder.itemView, position)
                    }
                }
            }
            binding.rv.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = itemAdapter
            }
        }

    }

}
