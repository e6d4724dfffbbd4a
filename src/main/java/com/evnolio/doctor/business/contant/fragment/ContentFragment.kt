/*
 * Shows a paged content list in a pull-to-refresh, load-more recycler view, with a loading overlay
 * over the refresh layout. initView links the overlay's retry, the pull-to-refresh gesture and the
 * load-more footer to the request model, and lazyLoadData asks for the first page. createObserver
 * hands each list state the model emits back to the model's recyclerViewLoad, along with the
 * overlay, adapter and views. loadsir is lateinit and only assigned in initView, so initView must
 * run before lazyLoadData.
 */
package com.evnolio.doctor.business.contant.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.contant.requestModel.RequesContentModel
import com.evnolio.doctor.business.contant.viewmodel.ContentViewModel
import com.evnolio.doctor.business.home.adapter.HomeAdapter
import com.evnolio.doctor.databinding.FragmentContentBinding
import kotlinx.android.synthetic.main.fragment_content.*

class ContentFragment : BaseFragment<ContentViewModel, FragmentContentBinding>() {

    private lateinit var loadsir: LoadService<Any>
    // Scoped to this fragment (owner is `this`), so the list state is not shared with other
    // fragments of the activity.
    private val requestContentModel: RequesContentModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                requireActivity().application
            )
        ).get(RequesContentModel::class.java)
    }
    private val homeAdapter: HomeAdapter by lazy { HomeAdapter(mutableListOf()) }
    private var footView: DefineLoadMoreView? = null

    override fun initView(savedInstanceState: Bundle?) {

        // The retry callback shows the loading overlay again and reloads from the first page.
        loadsir = LoadServiceInit(swipeRefresh) {

            loadsir.showCallback(LoadingCallback::class.java)
            requestContentModel.getContentList(true)

        }
        toolbar.init("列表")

        recyclerView.init(LinearLayoutManager(context), homeAdapter).let {
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false))
            // Reaching the end of the list asks for the next page; false marks it as an append
            // rather than a refresh.
            footView = it.initFooter(SwipeRecyclerView.LoadMoreListener {
                requestContentModel.getContentList(false)
            })
            //滑动监听
            it.initFloatBtn(floatbtn)
        }
        // Pull-to-refresh reloads from the first page without showing the full loading overlay.
        swipeRefresh.init { requestContentModel.getContentList(true) }

    }


    // Uses loadsir, so it depends on initView having already run.
    override fun lazyLoadData() {
        //设置界面 加载中
        loadsir.showCallback(LoadingCallback::class.java)
        requestContentModel.getContentList(true)
    }

    override fun createObserver() {

        // Bound to viewLifecycleOwner, so states stop reaching the views once the fragment's view
        // is destroyed.
        requestContentModel.contentList.observe(viewLifecycleOwner, Observer { resultState ->
            requestContentModel.recyclerViewLoad(
                resultState,
                loadsir,
                homeAdapter,
                swipeRefresh,
                recyclerView
            )
        })
    }

    override fun layoutId() = R.layout.fragment_content
}
