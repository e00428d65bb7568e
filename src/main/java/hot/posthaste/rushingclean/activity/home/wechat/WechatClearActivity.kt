/*
 * Scans seven WeChat storage categories through the view model and shows the results. Cache and
 * dustbin sizes appear as two checkable totals at the top, and the video, image, audio, file and
 * emoji groups appear as rows in a list. loadWx requests every category, wxListener observes each
 * result LiveData, and each result feeds scanFinish, which ends the scanning dialog after the
 * seventh. The check flags, laji, huanchong and total are shared by the click handlers, totalNum
 * and the one-key clear callback, which picks the vm.oneKeyClear code from them.
 */
package hot.posthaste.rushingclean.activity.home.wechat

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingActivity
import hot.posthaste.rushingclean.activity.base.CommonAdapter
import hot.posthaste.rushingclean.activity.list.ListsActivity
import hot.posthaste.rushingclean.app.App
import hot.posthaste.rushingclean.data.ClearType
import hot.posthaste.rushingclean.data.FileBean
import hot.posthaste.rushingclean.databinding.ActivityWechatClearBinding
import hot.posthaste.rushingclean.extension.gone
import hot.posthaste.rushingclean.extension.logI
import hot.posthaste.rushingclean.extension.transformToSize
import hot.posthaste.rushingclean.extension.transformToUnit
import hot.posthaste.rushingclean.extension.transformUnit
import hot.posthaste.rushingclean.extension.visible

/**
 * Implements (View, Int) -> Unit so the activity itself is passed to CommonAdapter as the
 * row-click callback; invoke is that callback.
 */
class WechatClearActivity : BaseBindingActivity<ActivityWechatClearBinding, WechatViewModel>(),
    (View, Int) -> Unit {
    /**
     * Rows are appended in the order the media results first arrive, so a row's position does not
     * follow a fixed category order.
     */
    var mainAdapter = CommonAdapter<FileBean>(this, R.layout.item_wechat_main, 1, this)
    /**
     * Remembered for the isDel observer, which uses it to pick the category to rescan after
     * ListsActivity deletes files.
     */
    var clickPosition = 0
    override fun invoke(view: View, position: Int) {
        clickPosition = position
        val fileBean = mainAdapter.getItem(position)
        // The chosen row's FileBean travels through the shared fileBeanLiveData, not the intent,
        // which carries only an empty string; postValue hands it to the main thread later, so
        // observers see it after this method returns.
        ListsActivity.start(this, "")
        ListsActivity.fileBeanLiveData.postValue(fileBean)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WechatClearActivity::class.java))
        }
    }

    /**
     * Counts scan results received; the threshold of seven in scanFinish matches the seven
     * getPathAndSize calls in loadWx.
     */
    private var scanNum = 0
    /**
     * Right-side check icons for the three size labels, selected and unselected.
     */
    private val select = App.context.getDrawable(R.mipmap.wx_clear_select)
    private val normal = App.context.getDrawable(R.mipmap.wx_clear_normal)
    private lateinit var dialogScan: WechatScanAnimDialog
    private lateinit var dialogClear: WechatClearAnimDialog
    /**
     * lajiCheck and huanchongCheck mark whether the cache and dustbin sizes take part in the
     * clear; totalNum keeps topCleanCheck true exactly when both are.
     */
    private var lajiCheck = true
    private var huanchongCheck = true
    private var topCleanCheck = true
    /**
     * Running sum of laji (set from wx_cache) and huanchong (set from wx_dustbin); it is separate
     * from the checked-only sum that totalNum returns and does not store.
     */
    private var total: Long = 0
    private var laji: Long = 0
    private var huanchong: Long = 0
    override fun initData() {
        StatusBarUtil.setTransparentForImageView(this, null)
        // setCompoundDrawables draws with the drawable's own bounds, which start at zero size, so
        // they are set to the intrinsic minimum once here or the icons would not show.
        select?.setBounds(0, 0, select.minimumWidth, select.minimumHeight);
        normal?.setBounds(0, 0, normal.minimumWidth, normal.minimumHeight);
        // Requests go out before the observers are registered; LiveData keeps its latest value, so
        // results that arrive first are still delivered once wxListener observes.
        try {
            loadWx();
            wxListener();
        } catch (e: Exception) {
        }
        //正在扫描弹窗
        dialogScan = WechatScanAnimDialog {}
        dialogScan.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullScreen)
        dialogScan.setCancelable(false)
        dialogScan.show(supportFragmentManager, "WechatScanAnimDialog")
        binding.apply {
            rv.apply {
                layoutManager = LinearLayoutManager(this@WechatClearActivity)
                adapter = mainAdapter
            }
            // Expands or collapses fxLL.
            topclearLL.setOnClickListener {
                if (fxLL.visibility == View.VISIBLE) {
                    fxLL.gone()
                } else fxLL.visible()
            }
            titleBack.setOnClickListener {
                finish()
            }
            oneKeyClear.setOnClickListener {
                // The dialog is built with totalNum(), which also syncs topCleanCheck to the two
                // part flags just before the callback reads it.
                dialogClear = WechatClearAnimDialog(totalNum()) {
                    clearBack.visible()
                    clearFront.gone()
                    // topCleanCheck here means both parts were checked, so everything is cleared
                    // with code 0 and all three sizes and the running fields drop to zero.
                    if (topCleanCheck) {
                        lajiTv.text = 0L.transformUnit()
                        huanchongTv.text = 0L.transformUnit()
                        topCleanSize.text = 0L.transformUnit()
                        vm.oneKeyClear(0)
                        total = 0
                        laji = 0
                        huanchong = 0
                    } else {
                        // Reached only when the two parts are not both checked, so at most one
                        // branch applies: 2 is sent when laji is cleared and 1 when huanchong is
                        // cleared. Example: laji 300 and huanchong 200 give total 500; with only
                        // lajiCheck set, total becomes 500 - 300 = 200.
                        if (lajiCheck) {
                            lajiTv.text = 0L.transformUnit()
                            vm.oneKeyClear(2)
                            total -= laji
                            laji = 0
                        } else if (huanchongCheck) {
                            huanchongTv.text = 0L.transformUnit()
                            vm.oneKeyClear(1)
                            total -= huanchong
                            huanchong = 0
                        }
                        topCleanSize.text = total.transformUnit()
                    }
                    // Drops the size suffix that totalNum appended to the button label.
                    oneKeyClear.text = "一键清理"
                }
                dialogClear.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullScreen)
                dialogClear.setCancelable(false)
                dialogClear.show(supportFragmentManager, "WechatClearAnimDialog")
            }
            // Toggling the top total checks or unchecks both parts together; totalNum then redraws
            // the labels and icons from the new flags.
            topCleanSize.setOnClickListener {
                topCleanCheck = !topCleanCheck
                if (topCleanCheck) {
                    topCleanSize.setCompoundDrawables(null, null, select, null)
                    lajiCheck = true
                    huanchongCheck = true
                } else {
                    lajiCheck = false
                    huanchongCheck = false
                    topCleanSize.setCompoundDrawables(null, null, normal, null)
                    lajiTv.setCompoundDrawables(null, null, normal, null)
                    huanchongTv.setCompoundDrawables(null, null, normal, null)
                    huanchongTv.text = 0L.transformUnit()
                    lajiTv.text = 0L.transformUnit()
                }
                totalNum()
            }
            // Toggling one part goes through totalNum, which clears topCleanCheck unless both
            // parts end up checked.
            lajiTv.setOnClickListener {
                lajiCheck = !lajiCheck
                totalNum()
            }
            huanchongTv.setOnClickListener {
                huanchongCheck = !huanchongCheck
                totalNum()
            }
        }

    }

    private var isAddVideo = false
    private var isAddImage = false
    private var isAddAudio = false
    private var isAddFile = false
    private var isAddEmoji = false

    /**
     * Sums only the checked parts, shows unchecked ones as zero, and refreshes the icons and
     * button label. Example: with laji 300, huanchong 200 and huanchongCheck off, it returns 300
     * and sets topCleanCheck false.
     */
    private fun totalNum(): Long {
        var total: Long = 0
        if (lajiCheck) {
            total += laji
            binding.lajiTv.text = laji.transformUnit()
            binding.lajiTv.setCompoundDrawables(null, null, select, null)
        } else {
            binding.lajiTv.text = 0L.transformUnit()
            binding.lajiTv.setCompoundDrawables(null, null, normal, null)
        }
        if (huanchongCheck) {
            total += huanchong
            binding.huanchongTv.text = huanchong.transformUnit()
            binding.huanchongTv.setCompoundDrawables(null, null, select, null)
        } else {
            binding.huanchongTv.text = 0L.transformUnit()
            binding.huanchongTv.setCompoundDrawables(null, null, normal, null)

        }
        if (lajiCheck && huanchongCheck) {
            topCleanCheck = true
            binding.topCleanSize.setCompoundDrawables(null, null, select, null)
        } else {
            topCleanCheck = false
            binding.topCleanSize.setCompoundDrawables(null, null, normal, null)

        }
        binding.topCleanSize.text = total.transformUnit()
        binding.oneKeyClear.text = ("一键清理${total.transformUnit()}")
        return total
    }

    /**
     * Passes each result's size to the scan dialog and finishes the dialog once seven results have
     * come in, one per category requested in loadWx.
     */
    private fun scanFinish(size: Long) {
        scanNum++
        dialogScan.scanSize(size)
        if (scanNum >= 7) {
            dialogScan.scanFinish()
        }
    }

    private fun wxListener() {
        // Runs when ListsActivity reports a deletion. The list-size guard keeps
        // getItem(clickPosition) from running on an empty adapter, and only the clicked row's
        // category is rescanned; that category's observer then replaces its row in place.
        ListsActivity.isDel.observe(this) {
            if (it && mainAdapter.list != null && mainAdapter.list.size > 0) {
                val item = mainAdapter.getItem(clickPosition)
                when (item.type) {
                    ClearType.VIDEO -> {
                        Log.i("WechatClear", "del  refresh VIDEO")
                        vm.getPathAndSize(ClearType.VIDEO)
                    }
                    ClearType.IMAGE -> {
                        Log.i("WechatClear", "del  refresh IMAGE")
                        vm.getPathAndSize(ClearType.IMAGE)
                    }
                    ClearType.AUDIO -> {
                        Log.i("WechatClear", "del  refresh AUDIO")

                        vm.getPathAndSize(ClearType.AUDIO)
                    }
                    ClearType.FILE -> {
                        Log.i("WechatClear", "del  refresh FILE")

                        vm.getPathAndSize(ClearType.FILE)
                    }
                    ClearType.EMOJI -> {
                        Log.i("WechatClear", "del  refresh EMOJI")

                        vm.getPathAndSize(ClearType.EMOJI)
                    }
                    else -> {}
                }
            }
        }
        // Cache result: its sum becomes laji and is added to the running total, which the header
        // shows as a number and a separate unit via transformToSize and transformToUnit.
        vm.wx_cache.observe(this) { pathList ->
            var totalSize: Long = 0
            pathList.forEach {
                totalSize += it.size
            }
            binding.lajiTv.text = totalSize.transformUnit()
            total += totalSize
            laji = totalSize
            binding.apply {
                topCleanSize.text = total.transformUnit()
                this.totalSize.text = total.transformToSize()
                unit.text = total.transformToUnit()
            }
            scanFinish(totalSize)

            logI(
                "WechatClear", "CACHE  paths.size:${pathList.size}  $totalSize "
            )
        }
        // Dustbin result, handled like the cache result but stored as huanchong.
        vm.wx_dustbin.observe(this) { pathList ->
            var totalSize: Long = 0
            pathList.forEach {
                totalSize += it.size
            }
            total += totalSize
            huanchong = totalSize
            binding.apply {
                topCleanSize.text = total.transformUnit()
                this.totalSize.text = total.transformToSize()
                unit.text = total.transformToUnit()
            }
            binding.huanchongTv.text = totalSize.transformUnit()
            scanFinish(totalSize)
            logI(
                "WechatClear", "dustbin  paths.size:${pathList.size}  $totalSize"
            )
        }
        vm.wx_video.observe(this) {
            var totalSize: Long = 0
            it.forEach { f ->
                totalSize += f.size
            }
            // The first video result appends a row and sets isAddVideo. Later results, such as a
            // rescan after a deletion, find that row by type, replace it and notify only its
            // index, so each category keeps a single row.
            if (isAddVideo) {
                for ((index, e) in mainAdapter.list.withIndex()) {
                    if (e.type == ClearType.VIDEO) {
                        mainAdapter.list[index] =
                            FileBean(size = totalSize, type = ClearType.VIDEO, name = "聊天小视频", icon = R.mipmap.wx_clear_video, list = it)
                        mainAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                mainAdapter.addNewData(
                    FileBean(size = totalSize, type = ClearType.VIDEO, name = "聊天小视频", icon = R.mipmap.wx_clear_video, list = it)
                )
                isAddVideo = true
            }
            scanFinish(totalSize)
            logI(
                "WechatClear", "VIDEO  paths.size:${it.size}  $totalSize"
            )
        }
        // Image, audio, file and emoji results repeat the video pattern, each with its own flag,
        // name and icon.
        vm.wx_image.observe(this) {
            var totalSize: Long = 0
            it.forEach { f ->
                totalSize += f.size
            }
            if (isAddImage) {
                for ((index, e) in mainAdapter.list.withIndex()) {
                    if (e.type == ClearType.IMAGE) {
                        mainAdapter.list[index] =
                            FileBean(size = totalSize, type = ClearType.IMAGE, name = "聊天图片", icon = R.mipmap.wx_clear_img, list = it)
                        mainAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                mainAdapter.addNewData(
                    FileBean(size = totalSize, type = ClearType.IMAGE, name = "聊天图片", icon = R.mipmap.wx_clear_img, list = it)
                )
                isAddImage = true
            }
            scanFinish(totalSize)
            logI(
                "WechatClear", "wx_image  paths.size:${it.size}  $totalSize  "
            )
        }
        vm.wx_audio.observe(this) {
            var totalSize: Long = 0
            it.forEach { f ->
                totalSize += f.size
            }
            if (isAddAudio) {
                for ((index, e) in mainAdapter.list.withIndex()) {
                    if (e.type == ClearType.AUDIO) {
                        mainAdapter.list[index] =
                            FileBean(size = totalSize, type = ClearType.AUDIO, name = "聊天语音", icon = R.mipmap.wx_clear_audio, list = it)
                        mainAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                mainAdapter.addNewData(
                    FileBean(size = totalSize, type = ClearType.AUDIO, name = "聊天语音", icon = R.mipmap.wx_clear_audio, list = it)
                )
                isAddAudio = true
            }
            scanFinish(totalSize)
            logI(
                "WechatClear", "wx_audio  paths.size:${it.size}  $totalSize"
            )
        }
        vm.wx_file.observe(this) {
            var totalSize: Long = 0
            it.forEach { f ->
                totalSize += f.size
            }
            if (isAddFile) {
                for ((index, e) in mainAdapter.list.withIndex()) {
                    if (e.type == ClearType.FILE) {
                        mainAdapter.list[index] =
                            FileBean(size = totalSize, type = ClearType.FILE, name = "文件", icon = R.mipmap.wx_clear_file, list = it)
                        mainAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                mainAdapter.addNewData(
                    FileBean(size = totalSize, type = ClearType.FILE, name = "文件", icon = R.mipmap.wx_clear_file, list = it)
                )
                isAddFile = true
            }
            scanFinish(totalSize)
            logI(
                "WechatClear", "wx_file  paths.size:${it.size}  $totalSize"
            )
        }
        vm.wx_emoji.observe(this) {
            var totalSize: Long = 0
            it.forEach { f ->
                totalSize += f.size
            }
            if (isAddEmoji) {
                for ((index, e) in mainAdapter.list.withIndex()) {
                    if (e.type == ClearType.EMOJI) {
                        mainAdapter.list[index] =
                            FileBean(size = totalSize, type = ClearType.EMOJI, name = "微信表情包", icon = R.mipmap.wx_clear_emoji, list = it)
                        mainAdapter.notifyItemChanged(index)
                        break
                    }
                }
            } else {
                mainAdapter.addNewData(
                    FileBean(size = totalSize, type = ClearType.EMOJI, name = "微信表情包", icon = R.mipmap.wx_clear_emoji, list = it)
                )
                isAddEmoji = true
            }
            scanFinish(totalSize)

            logI(
                "WechatClear", "wx_emoji  paths.size:${it.size}  $totalSize"
            )
        }
        // Observed with an empty body, so oneKeyClear results change nothing here; the clear
        // callback in initData has already zeroed the labels.
        vm.oneKeyClear.observe(this) {
        }
    }

    /**
     * Seven requests, one per category; the count in scanFinish relies on this number.
     */
    private fun loadWx() {
        vm.getPathAndSize(ClearType.CACHE)
        vm.getPathAndSize(ClearType.DUSTBIN)
        vm.getPathAndSize(ClearType.VIDEO)
        vm.getPathAndSize(ClearType.IMAGE)
        vm.getPathAndSize(ClearType.AUDIO)
        vm.getPathAndSize(ClearType.FILE)
        vm.getPathAndSize(ClearType.EMOJI)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared flag because LiveData replays its last value to new observers;
        // otherwise a later WechatClearActivity would get a stale true on observe and rescan at
        // once.
        ListsActivity.isDel.value = false
    }
}
