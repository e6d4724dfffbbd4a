/*
 * Lists chat conversations with paging, pull-to-refresh and a name search. A request view model
 * fetches rows through getChatListNew with the current searchString. Its uiState is passed back
 * through recyclerViewLoad into the adapter, the load-state view, the refresh layout and the list.
 * Reloads pass true and run on resume, on a search-button press, on pull-to-refresh and on the
 * load-state retry; load-more passes false.
 */
package com.evnolio.doctor.business.patient.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.kingja.loadsir.core.LoadService
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.landetor.lt.common.weight.searchbar.SearchBar
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.patient.adapter.PatientChatListAdapter
import com.evnolio.doctor.business.patient.requestmodel.PatientChatListRequestModel
import com.evnolio.doctor.business.patient.viewmodel.PatientChatListViewModel
import com.evnolio.doctor.databinding.FragmentPatientChatListBinding
import kotlinx.android.synthetic.main.fragment_patient_chat_list.*

/**
 * 患者消息: the doctor's chats, searched by the text in the search bar, paged; a row opens the chat.
 */
class PatientChatListFragment : BaseFragment<PatientChatListViewModel, FragmentPatientChatListBinding>(),
    SearchBar.SearchInterface {

    // Scoped to this fragment through ViewModelProvider(this) and created lazily, on first use in
    // initView or createObserver.
    private val resquestModel: PatientChatListRequestModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            PatientChatListRequestModel::class.java
        )
    }
    private val adapter: PatientChatListAdapter by lazy {
        PatientChatListAdapter(mutableListOf())
    }
    // A lateinit field, so refresh() throws if it runs before initView has set it.
    private lateinit var loadsir: LoadService<Any>
    // Kept between requests so that load-more and pull-to-refresh repeat the last searched text.
    // It is empty until a search is made.
    private var searchString = ""

    override fun layoutId(): Int = R.layout.fragment_patient_chat_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        loadsir = swipeRefresh.LoadServiceInit {
            refresh()
        }
        recyclerView.init(LinearLayoutManager(context), adapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false))
        }
        recyclerView.initFooter(SwipeRecyclerView.LoadMoreListener {
            resquestModel.getChatListNew(searchString, recyclerView, false)
        })
        recyclerView.initFloatBtn(floatbtn)
        swipeRefresh.init {
            resquestModel.getChatListNew(searchString, recyclerView, true)
        }
        // A tapped row with an empty conversation id does nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as ChatInfo).apply {
                if (!StringUtils.isEmpty(conversationId)) {
                    IMHelper.getInstance().startChat(conversationId, personName, sex, headImg, personId)
                }
            }
        }
        sb_searchbar.setHintText("搜索姓名")
        sb_searchbar.setSearchInterface(this)
        BusManager.getBus().register(this)
    }

    // The loading state is shown first; the rows then arrive through the uiState observer.
    fun refresh() {
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.getChatListNew(searchString, recyclerView, true)
    }

    override fun createObserver() {
        resquestModel.uiState.observe(viewLifecycleOwner, Observer {
            resquestModel.recyclerViewLoad(it, loadsir, adapter, swipeRefresh, recyclerView)
        })
    }

    override fun SearchChange(txt: String?) {
    }

    // Only the button commits the text, because SearchChange ignores typing. A null text clears
    // the search.
    override fun SearchBtnClick(txt: String?) {
        searchString = txt ?: ""
        refresh()
    }

    inner class ProxyClick

    // Each time the fragment comes back to the front, for example from a chat, the list is
    // reloaded.
    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun lazyLoadData() {
    }

    // Pairs with the register call in initView, so the bus no longer delivers events to a fragment
    // without a view.
    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
    }

    /**
     * New messages and a closed chat change the unread counts: the rows are drawn again.
     */
    @Subscribe
    fun onBusEvent(event: IEvent?) {
        // Only the existing rows are redrawn; nothing is fetched again.
        if (event is ActivityEvent && event.routerValue == "IMChat") {
            adapter.notifyDataSetChanged()
        }
    }
}
