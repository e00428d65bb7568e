package hot.posthaste.rushingclean.activity.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.data.UtilBean

class UtilViewModel : ViewModel() {
    /**
     * The position of each entry is the index that UtilFragment.click switches on.
     */
    private val _list1= MutableLiveData<List<UtilBean>>()
    val list1:LiveData<List<UtilBean>> =_list1
    /**
     * Each call rebuilds and posts the full list, and it is called on every initData.
     */
    fun initList(){
        init1()
    }

    private fun init1(){
        val tempList2= mutableListOf<UtilBean>()
        tempList2.add(UtilBean(R.mipmap.util_lock,"应用锁"))
        tempList2.add(UtilBean(R.mipmap.util_cpu,"cpu降温"))
        tempList2.add(UtilBean(R.mipmap.util_speed,"一键加速"))
        tempList2.add(UtilBean(R.mipmap.util_notification,"通知栏清理"))
        tempList2.add(UtilBean(R.mipmap.util_laji,"垃圾清理"))
        tempList2.add(UtilBean(R.mipmap.util_battery,"超强省电"))
        tempList2.add(UtilBean(R.mipmap.util_wx,"微信专清"))
        tempList2.add(UtilBean(R.mipmap.util_img,"图片清理"))
        tempList2.add(UtilBean(R.mipmap.util_video,"视频清理"))
        tempList2.add(UtilBean(R.mipmap.util_doc,"文档清理"))
        tempList2.add(UtilBean(R.mipmap.util_bigimg,"大文件清理"))
        tempList2.add(UtilBean(R.mipmap.util_repetition,"重复文件"))
        tempList2.add(UtilBean(R.mipmap.util_low_resolution,"低分辨率图片"))
        tempList2.add(UtilBean(R.mipmap.util_reset,"软件重置"))
        tempList2.add(UtilBean(R.mipmap.util_update,"检查更新"))
        // postValue hands the list to the main thread later, so observers get it after this
        // returns.
        _list1.postValue(tempList2)

    }
}
