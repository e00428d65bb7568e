/*
 * Holds the fixed list of tool tiles as LiveData for UtilFragment's grid. The list is built in one
 * place and posted whole, and its order sets the positions that UtilFragment.click dispatches on.
 */
package hot.posthaste.rushingclean.activity.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.data.UtilBean

class UtilViewModel : ViewModel() {
    private val _utilList= MutableLiveData<List<UtilBean>>()
    val utilList:LiveData<List<UtilBean>> =_utilList
    fun initList(){
        initUtilList()
    }

    private fun initUtilList(){
        val list= mutableListOf<UtilBean>()
        list.add(UtilBean(R.mipmap.util_lock,"应用锁"))
        list.add(UtilBean(R.mipmap.util_cpu,"cpu降温"))
        list.add(UtilBean(R.mipmap.util_speed,"一键加速"))
        list.add(UtilBean(R.mipmap.util_notification,"通知栏清理"))
        list.add(UtilBean(R.mipmap.util_laji,"垃圾清理"))
        list.add(UtilBean(R.mipmap.util_battery,"超强省电"))
        list.add(UtilBean(R.mipmap.util_wx,"微信专清"))
        list.add(UtilBean(R.mipmap.util_img,"图片清理"))
        list.add(UtilBean(R.mipmap.util_video,"视频清理"))
        list.add(UtilBean(R.mipmap.util_doc,"文档清理"))
        list.add(UtilBean(R.mipmap.util_bigimg,"大文件清理"))
        list.add(UtilBean(R.mipmap.util_repetition,"重复文件"))
        list.add(UtilBean(R.mipmap.util_low_resolution,"低分辨率图片"))
        list.add(UtilBean(R.mipmap.util_reset,"软件重置"))
        list.add(UtilBean(R.mipmap.util_update,"检查更新"))
        // postValue can be called from any thread and delivers on the main thread later, so
        // observers see the list after initList returns, and each call replaces the previous list.
        _utilList.postValue(list)

    }
}
