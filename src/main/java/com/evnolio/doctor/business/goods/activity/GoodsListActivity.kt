/*
 * Shows the goods list in a swipe-refreshable RecyclerView and lets the user send one item into a
 * chat. Every fetch goes through GoodsListRequestModel.getGoodsList: the first load, retry and
 * pull-to-refresh pass true, and load-more passes false. Results return through the request
 * model's uiState LiveData. createObserver hands each value back to the request model, together
 * with the status page, adapter and views, and the request model renders it.
 */
package com.evnolio.doctor.business.goods.activity

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.callback.BaseCallBack
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.ext.LoadServiceInit
import com.landetor.lt.common.ext.init
import com.landetor.lt.common.ext.initFloatBtn
import com.landetor.lt.common.ext.initFooter
import com.landetor.lt.common.util.GsonUtil
import com.landetor.lt.common.weight.loadCallBack.LoadingCallback
import com.landetor.lt.common.weight.recyclerview.DefineLoadMoreView
import com.landetor.lt.common.weight.recyclerview.SpaceItemDecoration
import com.kingja.loadsir.core.LoadService
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.goods.adapter.GoodsListAdapter
import com.evnolio.doctor.business.goods.requestmodel.GoodsListRequestModel
import com.evnolio.doctor.business.goods.viewmodel.GoodsListViewModel
import com.evnolio.doctor.databinding.ActivityGoodsListBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_goods_list.*

import java.util.concurrent.TimeUnit

class GoodsListActivity : BaseActivity<GoodsListViewModel, ActivityGoodsListBinding>() {
    private var footView: DefineLoadMoreView? = null
    /**
     * Created in initView; the retry lambda, lazyLoadData and the uiState observer all use it.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Scoped to this activity through ViewModelProvider, so like any ViewModel it survives
     * configuration changes.
     */
    private val resquestModel by lazy { ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory(application)).get(GoodsListRequestModel::class.java) }
    private val adapter: GoodsListAdapter by lazy { GoodsListAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.activity_goods_list

    override fun initView(savedInstanceState: Bundle?) {
//状态页配置
        loadsir = LoadServiceInit(swipeRefresh) {
            //点击重试
            loadsir.showCallback(LoadingCallback::class.java)
            resquestModel.getGoodsList(true,recyclerView)
        }

        tbv_toolbar.setTitleBarType(1, "全部商品")
        recyclerView.init(LinearLayoutManager(this), adapter).addItemDecoration(
            SpaceItemDecoration(0, ConvertUtils.dp2px(8f), false)
        )

        // Load-more passes false, unlike the refresh paths, which pass true.
        footView = recyclerView.initFooter(SwipeRecyclerView.LoadMoreListener {
            resquestModel.getGoodsList(false,recyclerView)
        })

        recyclerView.initFloatBtn(floatbtn)
        //触发刷新
        swipeRefresh.init {
            resquestModel.getGoodsList(true,recyclerView)
        }

        //准备分享
        adapter.addChildClickViewIds(R.id.rb_btn)
        adapter.setOnItemChildClickListener { baseAdapter, view, position -> run {
            // Tapping the button serializes the item at this position to JSON and sends it as a
            // state 7 message to the helper's own IM account.
            if (view.id == R.id.rb_btn) {
                //点击项目
                IMHelper.getInstance().sendMessagebyState(IMHelper.getInstance().imAccount,
                    7, GsonUtil.gson().toJson(baseAdapter.data[position]), object : BaseCallBack {
                        override fun onSuccess(code: Int, o: Any?, msg: String?) {
                            // After a successful send, waits 600 ms off the main thread, then
                            // posts a Chat router event of type 5 on the main thread.
                            Observable.just("refresh delay")
                                .delay(600, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { BusManager.getBus().post(
                                ActivityEvent().setRouterValue("Chat").setType(5)
                            )
                            }
                        }

                        override fun onError(code: Int, o: Any?, msg: String?) {

                        }

                    })
                // Finishes right after the send starts, so the callback and its delayed event may
                // run after this activity has closed.
                finish()
            }
        }
        }
        //需要调用一次刷新事件，获取网络数据
        lazyLoadData()

    }

    /**
     * 懒加载
     */
    fun lazyLoadData() {
        // Shows the loading page first; it stays until the observer's recyclerViewLoad reacts to
        // the result.
        loadsir.showCallback(LoadingCallback::class.java)
        resquestModel.getGoodsList(true,recyclerView)
    }

    override fun createObserver() {
        resquestModel.uiState.observe(this, Observer {
            // The request model renders each uiState value itself, filling the adapter and
            // updating the refresh, list and status views.
            resquestModel.recyclerViewLoad(it,loadsir,adapter,swipeRefresh,recyclerView)
        })

    }
}
