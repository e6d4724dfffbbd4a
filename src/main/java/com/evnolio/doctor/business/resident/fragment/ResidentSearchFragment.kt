/*
 * Shows a searchable resident list. initView sets up the load-state wrapper, the list, its footer
 * and the scroll button. lazyLoadData then requests the first page. createObserver passes each
 * list state from the fragment-scoped request model to recyclerViewLoad. The fragment also serves
 * as the search bar's callback.
 */
package com.evnolio.doctor.business.resident.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.network.stateCallback.ListDataUiState
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.landetor.lt.common.weight.searchbar.SearchBar
import com.kingja.loadsir.core.LoadService
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.adapter.ResidentSearchAdapter
import com.evnolio.doctor.business.resident.requestmodel.ResquestResidentListModel
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel
import com.evnolio.doctor.databinding.FragmentResidentSearchBinding
import kotlinx.android.synthetic.main.fragment_resident_search.*

class ResidentSearchFragment : BaseFragment<ResidentViewModel, FragmentResidentSearchBinding>(), SearchBar.SearchInterface {

    // Assigned in initView and used by lazyLoadData and the observer, so initView must run before
    // either of them.
    private lateinit var loadsir: LoadService<Any>
    // Scoped to this fragment rather than the activity and built with the application-backed
    // factory; its uiStateList drives the whole list.
    private val resquestModel: ResquestResidentListModel by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(ResquestResidentListModel::class.java) }
    // Starts empty; items reach it only through recyclerViewLoad in the observer.
    private val adapter: ResidentSearchAdapter by lazy { ResidentSearchAdapter(arrayListOf()) }
    private var name:String = ""
    private var footView: DefineLoadMoreView? = null

    override fun layoutId(): Int {
        return R.layout.fragment_resident_search
    }

    override fun lazyLoadData() {
        // Shows the loading state before the request, so the list area stays covered until the
        // first result arrives.
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.findPersonListPage("", null, null, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        // This lambda is the wrapper's retry action and repeats exactly the request made by
        // lazyLoadData.
        loadsir = swipeRefresh.LoadServiceInit {
            loadsir.showCallback(LoadingCallback::class.java)
            resquestModel.findPersonListPage("", null, null, true)
        }
        // init returns the list, which gets an 8dp gap between items converted to pixels;
        // initFooter then attaches the load-more footer kept in footView.
        footView = recyclerView.init(LinearLayoutManager(context), adapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false))
        }.initFooter { }
        recyclerView.initFloatBtn(floatbtn)

        swipeRefresh.init {
        }

    }

    override fun createObserver() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        resquestModel.uiStateList.observe(viewLifecycleOwner, Observer<ListDataUiState<ResidentInfo>> {
            resquestModel.recyclerViewLoad(it,loadsir, adapter, swipeRefresh, recyclerView)
        })
    }

    fun initSearchBar() {
        sb_searchbar.setHintPosition(Gravity.CENTER_VERTICAL or Gravity.LEFT)

        sb_searchbar.isFocusable = false
        sb_searchbar.setHintText("搜索药品名称，通用名")
        sb_searchbar.setSearchInterface(this)
    }

    // The typed text is ignored and not passed on.
    override fun SearchBtnClick(txt: String?) {

        onSearch()
    }

    override fun SearchChange(txt: String?) {

    }
    private fun onSearch(){
    }

    inner class ProxyClick
}
