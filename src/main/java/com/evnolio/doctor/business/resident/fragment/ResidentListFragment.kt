/*
 * Shows a paged, filterable resident list inside a ResidentTabFragment tab. setFrgType chooses the
 * doctor scope, and tapping either of the two search buttons toggles an index in selects. onSearch
 * turns those indices into hypertension and diabetes flags for
 * ResquestResidentListModel.findPersonListPage. Results arrive through uiStateList, where
 * recyclerViewLoad updates the adapter, the paging footer and the refresh and load states, and the
 * total is reported to the parent tab. initView must run before any load because it creates
 * loadsir, which refresh and the retry callback both use.
 */
package com.evnolio.doctor.business.resident.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.ListUtil
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.adapter.ResidentListAdapter
import com.evnolio.doctor.business.resident.requestmodel.ResquestResidentListModel
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel
import com.evnolio.doctor.databinding.FragmentResidentListBinding
import kotlinx.android.synthetic.main.fragment_resident_list.*

class ResidentListFragment : BaseFragment<ResidentViewModel, FragmentResidentListBinding>() {

    // View model scoped to this fragment, created on first use through the application-backed
    // factory.
    private val resquestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(ResquestResidentListModel::class.java)
    }
    private val adapter by lazy { ResidentListAdapter(mutableListOf()) }
    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    var textViews = arrayListOf<TextView>()
    // Indices of the active filter buttons, 0 for hypertension and 1 for diabetes; toSearch
    // toggles each index, so an index is present at most once.
    val selects = arrayListOf<Int>()
    var type=0;
    var doctorId = ""
    var hypertension: String? = null //高血压
    var diabetes: String? = null //糖尿病


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        textViews = arrayListOf(tv_search1, tv_search2)
        selectSearchBtn() //搜索条件样式选中

        loadsir = swipeRefresh.LoadServiceInit {
            // 这里的作用是当我们数据请求错误或者空的时候，重新发起请求
            loadsir.showCallback(LoadingCallback::class.java)
            onSearch(true)
        }

        val recycler_view = recyclerView.init(LinearLayoutManager(context), adapter)
        recycler_view.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f),false))
        footView = recycler_view.initFooter {
            //底部触发加载事件
            onSearch(false)
        }
        recycler_view.initFloatBtn(floatbtn)
        swipeRefresh.init{ onSearch(true) }

        adapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/deer/resident/health_reconds")
                .withString("personId",(adapter.data[position] as ResidentInfo).userId).navigation()
        }

    }

    fun selectSearchBtn() {
        // Relies on textViews holding at least two views, which initView fills.
        for (index in 0..1) {
            AppUtil.selectCheckBtn(context, selects.contains(index), textViews[index])
        }
    }

    override fun lazyLoadData() {
        refresh()
    }

    fun refresh() {
        loadsir.showCallback(LoadingCallback::class.java)
        onSearch(true)
    }

    override fun createObserver() {

        resquestModel.uiStateList.observe(viewLifecycleOwner, Observer {

            // The cast throws if this fragment is not hosted by a ResidentTabFragment; type tells
            // the parent which tab's count to update.
            resquestModel.recyclerViewLoad(it, loadsir, adapter, swipeRefresh, recyclerView)
            (this.parentFragment as ResidentTabFragment).setTabCount(type,it.total)
        })
    }


    //发起搜索
    private fun onSearch(isRefresh: Boolean) {
        // For example, selects of [1] sends hypertension null and diabetes "1", so only the
        // diabetes filter applies; isRefresh is true from refresh, swipe and retry, and false from
        // the footer's load-more.
        hypertension = if (selects.contains(0)) "1" else null
        diabetes = if (selects.contains(1)) "1" else null

        resquestModel.findPersonListPage(doctorId, hypertension, diabetes, isRefresh)

    }


    inner class ProxyClick {
        fun toSearch(index: Int) {
            if (selects.contains(index))
                ListUtil.remove(selects, index)
            else
                selects.add(index)

            selectSearchBtn()
            onSearch(true)
        }
    }

    override fun layoutId() = R.layout.fragment_resident_list

    // Call this before data loads: type 0 sends an empty doctorId, and any other type sends the
    // cached doctor id.
    fun setFrgType(type:Int){
        this.type=type
        doctorId= if(type==0) "" else CacheUtil.doctorId
    }

}
