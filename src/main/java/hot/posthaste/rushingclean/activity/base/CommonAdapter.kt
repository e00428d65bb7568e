/*
 * Binds a mutable list of items to RecyclerView rows through data binding. Each row is inflated
 * from layoutId, gets its item as variable brId, and has its bindings run at once, so it shows the
 * item before it is drawn. setNewData swaps in a copy of the whole list and redraws every row,
 * while addNewData appends one item and announces only that new last row. Row taps go to
 * onItemClick, which can also be set after construction.
 */
package hot.posthaste.rushingclean.activity.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows, each inflated from layoutId and bound to its item as variable brId. A row tap
 * calls onItemClick with the row's view and position.
 */
open class CommonAdapter<T>(
    open val context: Context,
    open val layoutId: Int,
    open val brId: Int,
    open var onItemClick: ((view: View, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<CommonAdapter.ViewHolder>() {

    var list: MutableList<T> = mutableListOf()

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Java callers see this setter as setOnItemClickListener.
     */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(onItemClick: (view: View, position: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun getItem(position: Int): T = list[position]

    fun setNewData(data: List<T>) {
        // Copies data, so later changes to the caller's list and to the adapter's list stay apart.
        list = data.toMutableList()
        notifyDataSetChanged()
    }

    fun addNewData(item: T) {
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(brId, list[position])
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, position) }
    }

    override fun getItemCount(): Int = list.size
}
