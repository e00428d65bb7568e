/*
 * Shows one group of lockable apps as a vertical list. newInstance stores the group's records in
 * the companion field picked by isSys and puts only that flag in the arguments. initData reads the
 * flag back and gives the matching stored list to the adapter. Every instance for a side therefore
 * shows whatever list was last passed to newInstance for that side.
 */
package hot.posthaste.rushingclean.activity.lock

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import hot.posthaste.rushingclean.R
import hot.posthaste.rushingclean.activity.base.BaseBindingFragment
import hot.posthaste.rushingclean.data.db.CommLockInfoDB
import hot.posthaste.rushingclean.databinding.FragmentAppListBinding

class AppLockFragment : BaseBindingFragment<FragmentAppListBinding, ViewModel>() {


    companion object {
        /**
         * The lists are kept in these shared fields, not in the arguments. Until newInstance runs
         * for a side, as after the process was restarted, that side's list is empty.
         */
        var sysList: List<CommLockInfoDB> = emptyList()
        var otherList: List<CommLockInfoDB> = emptyList()
        /**
         * This is the bundle key under which newInstance stores the isSys flag and initData reads
         * it.
         */
        var isSysTag = "isSysTag"

        fun newInstance(list: List<CommLockInfoDB>, isSys: Boolean): AppLockFragment {
            if(isSys){
                sysList = list
            }else{
                otherList = list
            }
            val bundle = Bundle()
            bundle.putBoolean(isSysTag,isSys)
            val fragment = AppLockFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {

        // Missing arguments give null, which takes the else branch below and shows the other-apps
        // list.
        val isSys = arguments?.getBoolean(isSysTag,false)

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = lockAdapter


        if(isSys == true){
            lockAdapter.setNewData(sysList)
        }else{
            lockAdapter.setNewData(otherList)
        }
    }

    /**
     * The adapter is created on first use in initData, when the fragment is attached, because
     * requireContext throws otherwise.
     */
    private val lockAdapter: LockAdapter by lazy {
        LockAdapter(requireContext(),R.layout.item_app_lock,0)
    }
}
