/*
 * Shows the doctor's video-invite chats in a pull-to-refresh, load-more list and lets the doctor
 * open, accept or refuse each invite. Every reload goes through
 * PatientAVListRequestModel.getVideoInviteList. Reloads come from the load-service retry,
 * pull-to-refresh, load-more, onResume, AVChat bus events and this fragment's own BaseCallBack
 * success. Results come back through uiState, and createObserver passes them, with the adapter,
 * loadsir and both list views, to recyclerViewLoad. A refuse tap saves the invite's ids in
 * selectMsgId and selectUserAccount. Confirming the popup then sends an IM message and marks the
 * invite as refused through IMResqustUtil.
 */
package com.evnolio.doctor.business.patient.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.utils.IMResqustUtil
import com.landetor.lt.common.callback.BaseCallBack
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.popup.EditPopu
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.avkit.helper.AVkitHelper
import com.evnolio.doctor.R
import com.evnolio.doctor.business.patient.adapter.PatientAVListAdapter
import com.evnolio.doctor.business.patient.requestmodel.PatientAVListRequestModel
import com.evnolio.doctor.business.patient.viewmodel.PatientAVListViewModel
import com.evnolio.doctor.databinding.FragmentPatientAvListBinding

class PatientAVListFragment : BaseFragment<PatientAVListViewModel, FragmentPatientAvListBinding>() ,
    EditPopu.PopuClickInterface, BaseCallBack {

    /**
     * The provider scopes this to the fragment, and it is created on first use. The factory needs
     * the activity's application, so it can only be touched once the fragment is attached.
     */
    private val resquestModel: PatientAVListRequestModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            PatientAVListRequestModel::class.java
        )
    }
    /**
     * Starts empty; recyclerViewLoad fills it from each uiState value.
     */
    private val adapter: PatientAVListAdapter by lazy {
        PatientAVListAdapter(mutableListOf())
    }
    /**
     * Assigned in initView, and refresh() and the uiState observer both read it, so neither may
     * run before initView.
     */
    private lateinit var loadsir : LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    private var editPopu: EditPopu? = null
    private var imResqustUtil: IMResqustUtil? = null
    /**
     * Set by the latest refuse tap and read by PopuClickListen; a later refuse tap overwrites both
     * values.
     */
    private var selectMsgId=""
    private var selectUserAccount=""
    override fun layoutId(): Int = R.layout.fragment_patient_av_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel=mViewModel
        mDatabind.click=ProxyClick()
        // This lambda is the load service's reload action. It runs only after the assignment has
        // finished, so reading loadsir inside it is valid.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).LoadServiceInit {
            loadsir.showCallback(LoadingCallback::class.java)
            resquestModel.getVideoInviteList(requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView))
        }
        // Vertical list with 8dp item spacing from SpaceItemDecoration.
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(
                context
            ), adapter
        ).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    0, ConvertUtils.dp2px(8f), false
                )
            )
        }
        // Scrolling to the end fetches more with the same request call as a full refresh;
        // recyclerViewLoad decides how the result is applied.
        footView = recyclerView.initFooter(SwipeRecyclerView.LoadMoreListener {
            resquestModel.getVideoInviteList(requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView))
        })
        recyclerView.initFloatBtn(
            requireView().findViewById<FloatingActionButton>(R.id.floatbtn)
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            resquestModel.getVideoInviteList(requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView))
        }

        // Only these three child views dispatch to the listener below. ll_main comes from the
        // avkit module's resources, the other two from this app's.
        adapter.addChildClickViewIds(com.evnolio.avkit.R.id.ll_main,R.id.ll_refuse,R.id.ll_receive)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    com.evnolio.avkit.R.id.ll_main->{
                        (adapter.data[position] as ChatInfo).apply {
                            // Items without a conversationId are ignored instead of opening an
                            // empty chat.
                            if(this!=null&&!StringUtils.isEmpty(conversationId)){
                               IMHelper.getInstance().startChat(conversationId,personName,sex, headImg,personId)
                            }
                        }
                    }
                    R.id.ll_receive-> {
                        (adapter.data[position] as ChatInfo).apply {
                            if (this != null && !StringUtils.isEmpty(conversationId)) {
                                // Accepting starts the audio/video session for this item's
                                // videoInviteMsgId.
                                AVkitHelper.getInstance().startAV(conversationId,personName,headImg,sex,videoInviteMsgId)
                            }
                        }
                    }

                      R.id.ll_refuse->{
                          // A popup per tap, carrying the tapped item's createTime.
                              editPopu =
                                  EditPopu(activity,view,"提示","申请时间: "+(adapter.data[position] as ChatInfo).createTime,this@PatientAVListFragment)
                              editPopu!!.setTitleShow(true)
                          // Remember which invite is being refused; used once the popup is confirmed
                          selectMsgId=(adapter.data[position] as ChatInfo).videoInviteMsgId
                          selectUserAccount=(adapter.data[position] as ChatInfo).conversationId
                      }


                }
            }

        })
        // Receives this fragment as its BaseCallBack, so this fragment's onSuccess and onError
        // handle its results.
        imResqustUtil=IMResqustUtil(this)
        // Registered here and unregistered in onDestroyView; until then, bus events can call
        // refresh().
        BusManager.getBus().register(this)
    }
    /**
     * Puts the page into the loading state and refetches. It looks up the list through
     * requireView(), so it must only run while the view exists.
     */
    fun refresh(){
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.getVideoInviteList(requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView))
    }
    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and are not
        // delivered twice after it is recreated.
        resquestModel.uiState.observe(viewLifecycleOwner, Observer {
            resquestModel.recyclerViewLoad(
                it,loadsir,adapter,
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh),
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            )
        })

    }

    /**
     * Called when the refuse popup is confirmed, with txt as the entered reason. The IM message
     * goes to the saved account with state 1. Only after it is sent is the saved invite updated as
     * "doctorRefuse", with the reason or "" if txt is null; a send error just shows a toast.
     */
    override fun PopuClickListen(v: View?, txt: String?) {
        IMHelper.getInstance().sendMessagebyState(selectUserAccount,1,txt,object :BaseCallBack{
            override fun onError(code: Int, t: Any, msg: String) {
               ToastUtils.showShort(msg)
            }

            override fun onSuccess(code: Int, t: Any, msg: String) {
                imResqustUtil!!.updateVideoInvite(selectMsgId,"","",txt?:"","doctorRefuse")
            }

        })
    }

    /**
     * Bound to the layout's click variable; toResume currently has no effect.
     */
    inner class ProxyClick {

        fun toResume(){
        }

    }

    /**
     * Reloads on every resume, including the first display and returns from a chat or call.
     */
    override fun onResume() {
        super.onResume()
            refresh()

    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
    }

    /**
     * Only an ActivityEvent routed to "AVChat" with type 5 or 1 reloads the list; null and all
     * other events are ignored.
     */
    @Subscribe
    fun onBusEvent(event: IEvent?) {
        if (event != null) {
            if (event is ActivityEvent) {
                if (event.routerValue == "AVChat") {
                    if (event.type==5) {
                        refresh()
                    }else if(event.type==1){
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * Errors from IMResqustUtil leave the list unchanged.
     */
    override fun onError(code: Int, t: Any?, msg: String?) {
    }

    /**
     * A successful IMResqustUtil call, such as the refusal update, reloads the list so the item
     * shows its new state.
     */
    override fun onSuccess(code: Int, t: Any?, msg: String?) {
            refresh()

    }


}
