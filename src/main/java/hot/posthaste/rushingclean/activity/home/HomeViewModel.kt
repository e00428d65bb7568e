/*
 * Builds the fixed list of home screen items and computes how full external storage is, publishing
 * both through LiveData. initList fills homeList and sdCardSize fills sd with a percentage string.
 * Both use postValue, so observers receive the values asynchronously on the main thread.
 */
package hot.posthaste.rushingclean.activity.home

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.data.HomeItemDataBean

class HomeViewModel: ViewModel() {

    /**
     * Each mutable holder is exposed only as read-only LiveData, so only this class writes it.
     */
    private val _homeList = MutableLiveData<List<HomeItemDataBean>>()
    val homeList: LiveData<List<HomeItemDataBean>> = _homeList

    private val _sd = MutableLiveData<String>()
    val sd: LiveData<String> = _sd

    fun initList(){
        initHomeList()
    }

    /**
     * The order of the adds fixes the positions that the fragment's click handler switches on.
     */
    private fun initHomeList() {
        val list= mutableListOf<HomeItemDataBean>()
        list.add(
            HomeItemDataBean(R.mipmap.util_wx,"微信专清","清除微信缓存",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.util_img,"图片清理","清除无用图片",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.util_laji,"垃圾清理","清除无用垃圾",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.util_speed,"一键加速","清除后台进程",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_video,"视频清理","清理视频，缓解内存压力",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_uninstall,"软件卸载","卸载软件，释放储存空间",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_cpu,"cpu降温","手机发烫，快速降温",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_battery,"超级省电","延长待机时间",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_download,"下载清理","清理残余文件",0)
        )
        list.add(
            HomeItemDataBean(R.mipmap.home_apk,"无用安装包","卸载软件，释放储存空间",0)
        )
        _homeList.postValue(list)
    }

    fun sdCardSize() {
        // Index 0 holds available bytes and index 1 holds total bytes, and both start at 0 so the
        // later !! cannot fail.
        val sdInfo = arrayOfNulls<Long>(2)
        sdInfo[0] = 0L
        sdInfo[1] = 0L
        val sdcard = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        // When storage is not mounted nothing is posted and sd keeps its previous value.
        if (sdcard) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            try {
                val path = sdcardDir.path
                val sf = StatFs(path)
                val perBlock = sf.blockSizeLong
                val total = sf.blockCountLong
                val available = sf.availableBlocksLong
                sdInfo[0] = available * perBlock
                sdInfo[1] = total * perBlock
            } catch (_: IllegalArgumentException) {
                // If StatFs or its getters throw IllegalArgumentException, the method returns
                // without posting.
                return
            }
            // The 100f makes the division floating point, so the free share is not cut to 0 by
            // integer division. For example, 25 GB free of 100 GB gives 25.0, and the value posted
            // is "75".
            try {
                // Percentage of storage in use
                _sd.postValue((100 - (sdInfo[0]!! * 100f / sdInfo[1]!!).toInt()).toString())
            } catch (_: Exception) {
            }
        }
    }
}
