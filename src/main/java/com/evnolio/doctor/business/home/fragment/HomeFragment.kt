/*
 * Home screen showing a refreshable list that is driven by ResquestHomeModel. initView wires up
 * the load-state wrapper, toolbar, list and pull-to-refresh, and both retry and refresh call
 * getList. createObserver sends every homeList update through recyclerViewLoad, which is given the
 * adapter and the views it updates. lazyLoadData shows the loading state and makes the first
 * request; it uses loadsir, which is only assigned in initView, so initView must run first.
 */
package com.evnolio.doctor.business.home.fragment

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import com.evnolio.doctor.R
import com.evnolio.doctor.business.home.adapter.HomeAdapter
import com.evnolio.doctor.business.home.requestmodel.ResquestHomeModel
import com.evnolio.doctor.business.home.viewmodel.HomeViewModel
import com.evnolio.doctor.databinding.FragmentHomeBinding
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    private var footView: DefineLoadMoreView? = null
    private lateinit var  loadsir : LoadService<Any>

    //请求的viewmodel
    private val  requestHomeViewModel: ResquestHomeModel by lazy {
        // Built with this fragment as owner, so the model lasts as long as the fragment. The
        // application-aware factory supplies the Application it needs.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            ResquestHomeModel::class.java)
    }
    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    private val homeAdapter: HomeAdapter by lazy { HomeAdapter(arrayListOf()) }
    override fun initView(savedInstanceState: Bundle?) {
        // Retry switches to the loading callback before it requests again, so the loading view is
        // shown while the request runs.
        loadsir = LoadServiceInit(swipeRefresh) {
            //点击重试回调
            loadsir.showCallback(LoadingCallback::class.java)
            requestHomeViewModel.getList(recyclerView)
        }

        toolbar.init("首页")

        recyclerView.init(
            LinearLayoutManager(context),
            homeAdapter
        ).apply {
            // Converts 8dp to pixels for the spacing between rows.
            addItemDecoration(
                SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false)
            )
            initFloatBtn(floatbtn)
        }

        //初始化 SwipeRefreshLayout
        swipeRefresh.init {
            requestHomeViewModel.getList(recyclerView)
        }
    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        requestHomeViewModel.homeList.observe(viewLifecycleOwner, Observer { data ->
            requestHomeViewModel.recyclerViewLoad(data,
                loadsir,
                homeAdapter,
                swipeRefresh,
                recyclerView)
        })
    }

    override fun lazyLoadData() {
        loadsir.showCallback(LoadingCallback::class.java)
        requestHomeViewModel.getList(recyclerView)
    }
}
