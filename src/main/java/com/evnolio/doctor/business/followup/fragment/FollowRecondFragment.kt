/*
 * Shows a paged list of follow-up records for one person and type, and reports the record count to
 * the hosting tab activity. The host calls setPersion to choose the person and type. Every load
 * goes through the same getFollowUpList call, with a flag that is true for a first page and false
 * for the next page. Results come back only through uiState; the observer hands them to
 * recyclerViewLoad to fill the adapter and the placeholder, then updates sfId and the tab count.
 * Tapping a row opens a web page whose address is built from that row's ids and the stored token.
 */
package com.evnolio.doctor.business.followup.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.followup.activity.FollowUpTabActivity
import com.evnolio.doctor.business.followup.adapter.FollowRecondAdapter
import com.evnolio.doctor.business.followup.requestmodel.FollowRecondRequestModel
import com.evnolio.doctor.business.followup.viewmodel.FollowRecondViewModel
import com.evnolio.doctor.databinding.FragmentFollowUpRecondBinding
import kotlinx.android.synthetic.main.fragment_follow_up_recond.*

class FollowRecondFragment : BaseFragment<FollowRecondViewModel, FragmentFollowUpRecondBinding>() {

    // Assigned in initView; refresh and the retry callback both call showCallback on it, so they
    // rely on initView having run first.
    private lateinit var loadsir: LoadService<Any>

    // Created on first use and scoped to this fragment; its uiState is the only source of list
    // updates observed here.
    private val resquestModel: FollowRecondRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )
            .get(FollowRecondRequestModel::class.java)
    }

    private val adapter: FollowRecondAdapter by lazy { FollowRecondAdapter(arrayListOf()) }

    private var footView: DefineLoadMoreView? = null
    // Sent to the request as a string and also picks the tab as type - 1, so type 1 updates tab 0.
    private var type: Int = 1
    // Empty until setPersion is called.
    private var personId:String = ""
    // Holds the first record's sfId unless that record's state is "3", which clears it; an empty
    // result leaves it unchanged.
    var sfId:String = ""


    override fun layoutId(): Int = R.layout.fragment_follow_up_recond

    override fun initView(savedInstanceState: Bundle?) {
        //绑定到xml中
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        // The placeholder's retry shows the loading state, then reloads the first page.
        loadsir = swipeRefresh.LoadServiceInit {
            //界面加载占位状态的点击回调，点击后重试请求数据
            loadsir.showCallback(LoadingCallback::class.java)
            resquestModel.getFollowUpList(
                personId,
                type.toString(),
                true,
                recyclerView
            )
        }

        recyclerView.init(LinearLayoutManager(context), adapter).let {
            // Load-more passes false so the request fetches the next page instead of starting
            // over.
            footView = it.initFooter(SwipeRecyclerView.LoadMoreListener {
                resquestModel.getFollowUpList(
                    personId,
                    type.toString(),
                    false,
                    recyclerView
                )
            })
            it.initFloatBtn(floatbtn)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            var info:FollowInfo = adapter.data[position] as FollowInfo
            // A followType of "3" opens one page; any other value opens a second page, titled by
            // whether it is "1" or not.
            if("3"==info.followType){
                //新冠
                ARouter.getInstance().build("/deer/main/web")
                .withString("url",AppApi.BASE_WEB_URL+String.format("h5/covidFollowUp/index.html#/details?sfId=%s&token=%s&personId=%s&userId=%s&source=app",
                    info.sfId,ComConstant.token,info.personId,CacheUtil.getDoctorId()
                ))
                .withString("title",
                    "新冠随访"
                )
                .navigation()
            }else{
                //高血压或者糖尿病
                ARouter.getInstance().build("/deer/main/web")
                .withString("url",AppApi.BASE_WEB_URL+String.format("/h5/FollowUp/followUpDetail.html?userId=%s&personId=%s&sfId=%s&token=%s&source=app",
                    CacheUtil.getDoctorId(),info.personId,info.sfId,ComConstant.token
                ))
                .withString("title",if("1"==info.followType) "高血压随访" else "糖尿病随访")
                .navigation()
            }
        }


        swipeRefresh.init {
            //触发刷新监听时请求数据
            resquestModel.getFollowUpList(
                personId,
                type.toString(),
                true,
                recyclerView
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page on every resume, so returning from the opened web page fetches
        // the list again.
        refresh();
    }

    fun refresh(){
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.getFollowUpList(
            personId,
            type.toString(),
            true,
            recyclerView
        )
    }

    override fun createObserver() {
        resquestModel.uiState.observe(viewLifecycleOwner, Observer {
            resquestModel.recyclerViewLoad<FollowInfo>(it, loadsir, adapter, swipeRefresh, recyclerView)
            // A non-empty list reports the state's total rather than the page size, while an empty
            // or null list reports 0; the cast requires FollowUpTabActivity as host.
            if (it.listData !=null && it.listData!!.size > 0 ){
                if("3" != it.listData!![0].state){
                    sfId = it.listData!![0].sfId;
                }else{
                    sfId = ""
                }
                (activity as FollowUpTabActivity).setTabCount(type-1,it.total)
            }else{
                (activity as FollowUpTabActivity).setTabCount(type-1,0)
            }

        })

    }

    // Left empty because loading happens in onResume.
    override fun lazyLoadData() {}

 
    inner class ProxyClick {
        fun toResume(){

        }
        
    }
    
    // Only stores the values and does not load; the next refresh or resume uses them.
    fun setPersion(type:Int,persionId:String){
        this.type = type;
        this.personId = persionId
    }
}
