/*
 * Binds each stored app-lock record to a row with the app's label, icon and a lock switch, and
 * saves switch changes straight back to the cache database. The base CommonAdapter binding runs
 * first. This class then casts the holder's binding to the app-lock item layout and fills it using
 * the app-wide package manager.
 */
package hot.posthaste.rushingclean.activity.lock

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.databinding.ItemAppLockBinding
import hot.posthaste.rushingclean.db.CacheDatabase

class LockAdapter(
    override var context: Context,
    override val layoutId: Int,
    override val brId: Int,
    override var onItemClick: ((View, Int) -> Unit)? = null,
) : CommonAdapter<CommLockInfoDB>(context, layoutId, brId, onItemClick) {

    val packageManager = App.context.packageManager

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemAppLockBinding
        val item = getItem(position)
        binding.appName.text = packageManager.getApplicationLabel(item.appInfo)
        // Clear the recycled row's old listener first, because that listener holds the previous
        // item, and setting isChecked would otherwise write that item's state to the database.
        binding.switchCompat.setOnCheckedChangeListener(null)
        binding.switchCompat.isChecked = item.isLocked
        Glide.with(context).load(packageManager.getApplicationIcon(item.appInfo)).into(binding.appIcon)
        // The listener updates this position's item object in place and then saves it, so the list
        // and the database agree without reloading.
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            item.isLocked = isChecked
            CacheDatabase.database.cache.updateCommLockInfoDB(item)
        }
    }
}
