/*
 * Shows one person's follow-up records in three tabs, each a FollowRecondFragment given a type
 * number and the person id, and opens web pages for adding follow-ups. initView reads the person
 * id, builds the tabs and pager, subscribes to the event bus and asks the request model for a
 * follow-up list; createObserver then writes that list's total into the third tab. A choice in the
 * add popup reaches PopuClickListen, which routes to a web page carrying the token, doctor id,
 * person id and the current tab's record id. The bus subscription lasts until onDestroy, and a
 * matching ActivityEvent closes the screen.
 */
package com.evnolio.doctor.business.followup.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.net.AppApi
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.constants.ComConstant
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.weight.popup.SelectListWithColPopu
import com.landetor.lt.common.weight.viewpager.BasePageAdapter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.followup.fragment.FollowRecondFragment
import com.evnolio.doctor.business.followup.requestmodel.FollowUpTabRequestModel
import com.evnolio.doctor.business.followup.viewmodel.FollowUpTabViewModel
import com.evnolio.doctor.databinding.ActivityFollowUpTabBinding
import kotlinx.android.synthetic.main.activity_follow_up_tab.*

/**
 * 类的介绍：随访页面
 */
class FollowUpTabActivity :
    BaseActivity<FollowUpTabViewModel, ActivityFollowUpTabBinding>(),
    SelectListWithColPopu.PopuClickInterface {
    // Held in tab order; PopuClickListen indexes it by the pager's current item, so its order must
    // match titles.
    private val fragments = ArrayList<Fragment>()
    private val titles = arrayOf("高血压", "糖尿病", "新冠")
    private var adapter: BasePageAdapter? = null
    private var popu: SelectListWithColPopu? = null
    private var index = 0
    // Scoped to this activity and built on first access, which happens in initView.
    private val resquestModel: FollowUpTabRequestModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[FollowUpTabRequestModel::class.java]
    }
    private val hypertensionRecondFragment by lazy { FollowRecondFragment() }
    private val diabetesRecondFragment by lazy { FollowRecondFragment() }
    private val covidRecondFragment by lazy { FollowRecondFragment() }
    // Empty until initView reads it from the launching intent.
    private var personId = ""


    // Runs at construction, so the three lazy fragments are created here rather than on first use,
    // in the same order as titles.
    init {
        fragments.add(hypertensionRecondFragment)
        fragments.add(diabetesRecondFragment)
        fragments.add(covidRecondFragment)
    }

    override fun layoutId(): Int {
        return R.layout.activity_follow_up_tab
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The launching intent must carry a personId string extra; without it the !! throws and
        // the screen fails to open.
        personId = intent.getStringExtra("personId")!!
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)

        tbv_toolbar.setTitleBarType(1, "随访管理")
        initViewPager()
        // The result comes back through uiState, which createObserver observes.
        resquestModel.getFollowUpList(personId, "3", true, null)
    }

    fun initViewPager() {
        // Each fragment gets its type number (1 to 3, in tab order) and the person before the
        // adapter is set.
        hypertensionRecondFragment.setPersion(1, personId)
        diabetesRecondFragment.setPersion(2, personId)
        covidRecondFragment.setPersion(3, personId)
        adapter = BasePageAdapter(supportFragmentManager, fragments, titles)
        //添加tab
        for (tab in titles) {
            tl_tablayout.addTab(tl_tablayout.newTab().setText(tab))
        }
        for (i in titles.indices) {
            tl_tablayout.getTabAt(i)!!.setText(titles[i])
        }
        viewpager.removeAllViews()
        viewpager.adapter = adapter
        //关联ViewPager
        tl_tablayout.setupWithViewPager(viewpager)
        //注册eventbus
        BusManager.getBus().register(this)
    }

    // Hands the tab layout, the base titles, a tab index and a count to AppUtil.setTabTitle.
    fun setTabCount(index: Int, count: Int) {
        AppUtil.setTabTitle(tl_tablayout, titles, index, count)
    }

    override fun createObserver() {
        // A null colour leaves the status bar as it is.
        shareViewModel.appColor.observe(this, { color ->
            color?.let { StatusBarUtil.setColor(this, it, 0) }
        })
        // Each new state writes its total into tab index 2, the third tab.
        resquestModel.uiState.observe(this, {
            setTabCount(2, it.total)
        })
    }


    inner class ProxyClick {
        fun toAdd() {
            // The first tap builds the popup, which shows it; later taps show it again.
            if (popu == null) {
                // The items follow the tab order, so popup positions 0, 1 and 2 map to
                // hypertension, diabetes and COVID in PopuClickListen.
                popu = SelectListWithColPopu(
                    this@FollowUpTabActivity,
                    tv_btn, this@FollowUpTabActivity, arrayListOf(
                        "高血压",
                        "糖尿病",
                        "新冠"
                    ),
                    true, true, R.color.text_color_gren, 1
                )
                popu!!.setTitle("请选择随访类型")
            } else {
                popu!!.show()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewPager, so the bus drops this activity once it is
        // destroyed.
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(event: IEvent?) {
        // Any other event, or an ActivityEvent with another router value or type, is ignored.
        if (event is ActivityEvent) {
            if (event.getRouterValue() == "APP_NO_MAIN" && event.getType() == 4) {
                finish()
            }
        }
    }


    override fun PopuClickListen(v: View?, position: Int, way: Int) {
        // A negative position opens no page.
        if (position < 0) {
            return
        }
        // The record of the tab on show: fragments follow the tabs' order.
        val sfId = (fragments[viewpager.currentItem] as FollowRecondFragment).sfId
        // sfId comes from the tab on show, whichever type the popup chose; the COVID page receives
        // it only as the id extra, not in its query string.
        if (position == 2) {
            var url=String.format("/h5/covidFollowUp/index.html?token=%s&userId=%s&personId=%s&source=app",
                ComConstant.token, CacheUtil.doctorId,personId)
            ARouter.getInstance().build("/deer/main/web")
                .withString(
                    "url",
                    AppApi.BASE_WEB_URL+url
                )
                .withString("title", "新冠随访")
                .withString("id", sfId).navigation()
        } else {
            // Position 0 opens followUpListPressure and any other position opens
            // followUpListSuger; for example, position 1 builds BASE_WEB_URL +
            // /h5/FollowUp/followUpListSuger.html?token=…&userId=…&personId=…&sfId=…&source=app,
            // titled 糖尿病随访.
            ARouter.getInstance().build("/deer/main/web")
                .withString(
                    "url",
                    AppApi.BASE_WEB_URL+String.format("/h5/FollowUp/%s.html?token=%s&userId=%s&personId=%s&sfId=%s&source=app",
                        if (position==0)"followUpListPressure" else "followUpListSuger",
                        ComConstant.token, CacheUtil.doctorId,personId,sfId)
                )
                .withString("title", (if (position == 0) "高血压" else "糖尿病")+"随访")
                .withString("id", sfId).navigation()
        }

    }

}
