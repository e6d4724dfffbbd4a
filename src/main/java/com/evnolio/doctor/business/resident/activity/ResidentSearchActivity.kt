/*
 * Searches residents by name and shows the results in two lists. A paged swipe list is fed by
 * ResquestResidentsearchModel.uiStateList, and a compact unpaged list, clv_list, is fed by
 * uiState. A search button click stores the term and calls findPersonListPage with true; the retry
 * and load-more paths reuse that stored term, so searchString must hold the term before they run.
 * Tapping an item in either list routes to the health records path with that item's userId. The
 * activity registers with the event bus in initView, unregisters in onDestroy, and closes itself
 * on one specific ActivityEvent.
 */
package com.evnolio.doctor.business.resident.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.base.bean.userinfo.PersonInfo
import com.landetor.lt.common.callback.BaseAdapterListener
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.landetor.lt.common.weight.searchbar.SearchBar
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.adapter.ResidentSearchAdapter
import com.evnolio.doctor.business.resident.requestmodel.ResquestResidentsearchModel
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel
import com.evnolio.doctor.databinding.ActivityResidentSearchBinding
import kotlinx.android.synthetic.main.activity_resident_search.*

import kotlin.collections.ArrayList

/**
 * 居民搜索
 */
class ResidentSearchActivity : BaseActivity<ResidentViewModel, ActivityResidentSearchBinding>(),
    SearchBar.SearchInterface {
    //listView  分页查询数据
    private val resquestModel: ResquestResidentsearchModel by lazy {
        // Built through AndroidViewModelFactory and scoped to this activity, separate from
        // mViewModel, which is bound to the layout instead.
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(ResquestResidentsearchModel::class.java)
    }
    private val adapter: ResidentSearchAdapter by lazy {
        ResidentSearchAdapter(ArrayList<ResidentInfo>())
    }
    /**
     * Starts empty and is changed only by SearchBtnClick; retry and load-more both read whatever
     * it holds at call time.
     */
    private var searchString: String = ""//搜索词
    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null

    //tilstView 不分页数据
    private var personList = ArrayList<PersonInfo>()

    override fun layoutId(): Int = R.layout.activity_resident_search

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        // The LoadSir callback repeats the current search with true, the same call a fresh search
        // makes.
        loadsir = LoadServiceInit(swipeRefresh) {
            resquestModel.findPersonListPage(searchString,true)
        }
        // Shows the real content at once, so the screen is not stuck on a LoadSir placeholder
        // before any search runs.
        loadsir.showSuccess()
        tbv_toolbar.setTitleBarType(1, "居民搜索")
        //初始化recycleview
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.init(
            linearLayoutManager, adapter
        ).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false))
            // Load-more passes false with the same searchString, so further pages follow the last
            // submitted term.
            footView = initFooter(this, object : SwipeRecyclerView.LoadMoreListener {
                override fun onLoadMore() {
                    resquestModel.findPersonListPage(searchString, false)
                }
            })
            initFloatBtn(this, floatbtn)
            // Qualified because inside apply a bare adapter would resolve to the recycler view's
            // own adapter property rather than this ResidentSearchAdapter.
            this@ResidentSearchActivity.adapter.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/deer/resident/health_reconds").withString(
                    "personId",
                    (adapter.data[position] as ResidentInfo).userId
                ).navigation()
            }
        }
        initSearchBar()
        BusManager.getBus().register(this)
    }

    //初始化搜索栏
    private fun initSearchBar() {
        sb_searchbar.setHintPosition(Gravity.CENTER_VERTICAL or Gravity.LEFT)
        sb_searchbar.isFocusable = true
        sb_searchbar.setHintText("搜索姓名")
        sb_searchbar.setSearchInterface(this)
    }


    private fun initListView() {
        // An empty result hides the compact list entirely; otherwise its data and click listener
        // are set again on every uiState emission.
        if (personList.size == 0) {
            clv_list.visibility = View.GONE
        } else {
            clv_list.visibility = View.VISIBLE
            clv_list.setData(
                0, R.layout.item_text_right, personList,
                object : BaseAdapterListener {
                    override fun convert(tag: Int, holder: BaseViewHolder, item: Any?) {
                        holder.setText(R.id.tv_content, (item as PersonInfo).name)
                        // Hides the divider only on the last row; with three names, position 2
                        // gets no line.
                        holder.setVisible(
                            R.id.v_line,
                            holder.layoutPosition != personList.size - 1
                        )
                    }
                })
            clv_list.adapter.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/deer/resident/health_reconds").withString(
                    "personId",
                    (adapter.data[position] as PersonInfo).userId
                ).navigation()
            }
        }
    }


    inner class ProxyClick {
        fun toChat() {}
    }

    override fun createObserver() {
        //tilstView数据
        resquestModel.uiState.observe(this, Observer {
            // Stores the list and shows it in clv_list.
            personList = it.listData
            initListView()
        })
        resquestModel.uiStateList.observe(this, Observer {
            // The flag is reset on every page delivery, and recyclerViewLoad is then handed the
            // adapter, load service, refresh layout and list so it can update them.
            resquestModel.showEmptyView = false
            resquestModel.recyclerViewLoad(it, loadsir, adapter, swipeRefresh, recyclerView)
        })
    }

    private fun onSearch() {
        resquestModel.findPersonListPage(searchString,true)
    }

    override fun SearchChange(txt: String?) {

    }

    override fun SearchBtnClick(txt: String?) {
        // The non-null assertion throws if the search bar ever reports a null text.
        searchString = txt!!
        onSearch()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Hides the keyboard before teardown; the bus registration is removed after
        // super.onDestroy.
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(iEvent: IEvent?) {
        iEvent?.let {
            if (it is ActivityEvent) {
                // Finishes only when routerValue is "APP_NO_MAIN" and type is 4; null events and
                // all other events are ignored.
                if (it.routerValue == "APP_NO_MAIN" && it.type == 4) {
                    finish()
                }
            }
        }
    }
}
