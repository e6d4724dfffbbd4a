/*
 * Builds a three-tab bottom navigation in which a tab bar drives a pager holding the resident,
 * patient and "my" fragments, whose order must match the titles and both icon arrays. Event-bus
 * messages routed to "MAIN" switch the visible tab, and those routed to "IMChat" toggle an unread
 * marker on the second tab. Bus registration follows the view's lifetime, so the handlers can rely
 * on requireView.
 */
package com.evnolio.doctor.business.main.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.common.bean.TabEntity
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.weight.viewpager.BasePageAdapter
import com.landetor.lt.common.weight.viewpager.NoScrollViewPager
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.viewmodel.MainViewModel
import com.evnolio.doctor.business.my.fragment.MyFragment
import com.evnolio.doctor.business.patient.fragment.PatientTabFragment
import com.evnolio.doctor.business.resident.fragment.ResidentTabFragment
import com.evnolio.doctor.databinding.FragmentMainBinding
import java.util.ArrayList

/**
 * 新项目工程fragment
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {
    private lateinit var adapter: BasePageAdapter
    private var index = 0
    /**
     * Filled by the init block at construction, before any view exists; list position is the tab
     * and page index: 0 resident, 1 patient, 2 my.
     */
    var fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val residentTabFragment: ResidentTabFragment by lazy {
        ResidentTabFragment()
    }
    private val patientTabFragment: PatientTabFragment by lazy {
        PatientTabFragment()
    }
    private val myFragment: MyFragment by lazy {
        MyFragment()
    }

    /**
     * Reading each lazy property here creates its fragment immediately, so the lazy delegates give
     * no deferral.
     */
    init {
        fragments.add(residentTabFragment)
        fragments.add(patientTabFragment)
        fragments.add(myFragment)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main
    }

    private val mTitles = arrayOf("首页", "健康咨询", "我的")
    private val mIconUnselectIds = arrayOf(
        R.mipmap.nav_ic_home_nor,
        R.mipmap.nav_ic_patient_nor,
        R.mipmap.nav_ic_my_nor
    )
    private val mIconSelectIds = arrayOf(
        R.mipmap.nav_ic_home_on,
        R.mipmap.nav_ic_patient_on,
        R.mipmap.nav_ic_my_on
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()
    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        // Registration comes after initTab, so bus events find the tab layout already set up. It
        // is undone in onDestroyView, so only a fragment with a view gets events.
        BusManager.getBus().register(this)
    }

    fun initTab() {
        // The child fragment manager scopes the pages to this fragment, so they are restored and
        // destroyed with it.
        adapter = BasePageAdapter(childFragmentManager, fragments, mTitles)
        requireView().findViewById<NoScrollViewPager>(R.id.main_viewpager).adapter = adapter
        // This list lives as long as the fragment while initTab runs on each view creation;
        // without clearing, a recreated view would get six tabs.
        mTabEntities.clear()
        // The titles set the tab count; both icon arrays are read at the same index and must be at
        // least as long.
        for (i in mTitles.indices) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    mIconSelectIds[i],
                    mIconUnselectIds[i]
                )
            )
        }
        requireView().findViewById<CommonTabLayout>(R.id.tl_tab).setTabData(mTabEntities)
        requireView().findViewById<CommonTabLayout>(R.id.tl_tab)
            .setOnTabSelectListener(object : OnTabSelectListener {
                // Only the tab bar moves the pager here; nothing shown updates the tabs from the
                // pager.
                override fun onTabSelect(position: Int) {
                    requireView().findViewById<NoScrollViewPager>(R.id.main_viewpager)
                        .setCurrentItem(
                            position
                        )
                }

                override fun onTabReselect(position: Int) {}
            })
        // Both widgets are reset to position 0, so every new view opens on the first tab.
        requireView().findViewById<CommonTabLayout>(R.id.tl_tab).setCurrentTab(0)
        requireView().findViewById<NoScrollViewPager>(R.id.main_viewpager).setCurrentItem(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(event: IEvent?) {
        if (event is ActivityEvent) {
            if (event.routerValue == "MAIN") {
                //健康管理tab
                if (event.type == 6) {
                    // Type 6 selects the tab and the page given by state, then posts an event
                    // telling PatientTab to switch to its state 1.
                    if (event.state <= fragments.size) {
                        // Example: state 1 highlights the second tab and shows patientTabFragment.
                        requireView().findViewById<CommonTabLayout>(R.id.tl_tab)
                            .currentTab = event.state
                        requireView().findViewById<NoScrollViewPager>(R.id.main_viewpager).currentItem = event.state
                        BusManager.getBus().post(
                            ActivityEvent()
                                .setRouterValue("PatientTab")
                                .setType(6)
                                .setState(1)
                        )
                    }
                }
            } else if (event.routerValue == "IMChat") {
                // Type 1 puts a dot on tab 1, the patient tab; type 4 hides that tab's message
                // marker; other IMChat types do nothing.
                if (event.type == 1) {
                    requireView().findViewById<CommonTabLayout>(R.id.tl_tab).showDot(1)
                }
                else if (event.type == 4) {
                    requireView().findViewById<CommonTabLayout>(R.id.tl_tab).hideMsg(1)
                }
            }
        }

    }

    override fun lazyLoadData() {

    }


    /**
     * No LiveData is observed; tab changes reach this fragment only through onBusEvent.
     */
    override fun createObserver() {
    }

}
