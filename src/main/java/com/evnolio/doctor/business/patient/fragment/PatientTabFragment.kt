/*
 * Shows two patient lists as swipeable pages under a tab bar, and reloads a list each time its
 * page is selected. The list of fragments is filled when the object is built and lines up by index
 * with titles. initView then builds the adapter over that list and signs up for bus events, which
 * can select a tab from elsewhere in the app. setTabCount puts a count into a tab's title through
 * AppUtil.
 */
package com.evnolio.doctor.business.patient.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.weight.viewpager.BasePageAdapter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.patient.requestmodel.PatientTabRequestModel
import com.evnolio.doctor.business.patient.viewmodel.PatientTabViewModel
import com.evnolio.doctor.databinding.FragmentPatientTabBinding
import kotlinx.android.synthetic.main.fragment_patient_tab.*

class PatientTabFragment : BaseFragment<PatientTabViewModel, FragmentPatientTabBinding>() {

    // Built on first access and cached with this fragment as its owner; requireActivity() throws
    // if that first access happens while the fragment is not attached.
    private val resquestModel: PatientTabRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(PatientTabRequestModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_patient_tab

    inner class ProxyClick {
    }

    private lateinit var adapter: BasePageAdapter

    private val fragments = ArrayList<Fragment>()

    // The index order must match fragments: both setTabCount's index and the bus event's position
    // are checked against these indices.
    private val titles = arrayOf("患者消息", "视频申请")

    // The lazy instance is the one added to fragments and the one refreshed in onPageSelected, so
    // the adapter's page and the refresh target are the same object.
    private val patientChatListFragment: PatientChatListFragment by lazy {
        PatientChatListFragment()
    }

    private val patientAVListFragment: PatientAVListFragment by lazy {
        PatientAVListFragment()
    }

    // Runs during construction, before initView, so the adapter receives both pages: chat list at
    // index 0 and video list at index 1.
    init {
        fragments.add(patientChatListFragment)
        fragments.add(patientAVListFragment)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        tbv_toolbar.setTitleBarType(
            1,
            "健康咨询"
        ).setToolbarNoBack()
        initViewPager()
        // Paired with unregister in onDestroyView, so events arrive only while this view exists.
        BusManager.getBus().register(this)
    }

    fun initViewPager() {
        // childFragmentManager makes these pages children of this fragment, so their lifecycle
        // follows it.
        adapter = BasePageAdapter(childFragmentManager, fragments, titles)
        for (i in titles.indices) {
            tl_tablayout.addTab(tl_tablayout.newTab().setText(titles[i]))
            val tab = tl_tablayout.getTabAt(i)
            tab!!.setText(titles[i])
        }
        viewpager.removeAllViews()
        viewpager.adapter = adapter
        // Links the tabs and the pager so that tapping a tab changes the page and swiping a page
        // selects its tab.
        tl_tablayout.setupWithViewPager(viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Reloads only the page just selected, e.g. swiping to index 1 refreshes the video
            // list; any exception from refresh is caught here and goes no further.
            override fun onPageSelected(position: Int) {
                try {

                    when (position) {
                        0 -> {
                            patientChatListFragment.refresh()
                        }
                        1 -> {
                            patientAVListFragment.refresh()
                        }

                    }
                } catch (e: Exception) {

                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


    }

    // For example, setTabCount(0, 3) asks AppUtil to redraw the title of tab 0 using the count 3.
    fun setTabCount(index: Int, count: Int) {
        AppUtil.setTabTitle(tl_tablayout, titles, index, count)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initView, so bus events stop once this fragment's views are
        // gone.
        BusManager.getBus().unregister(this)
    }

    // Acts only on an ActivityEvent whose routerValue is "PatientTab" and whose type is 6. Its
    // state is used as a tab index: 1 selects the video tab, while 2 or -1 is ignored. Through the
    // pager link, selecting a different tab changes the page and triggers onPageSelected's
    // refresh.
    @Subscribe
    fun onBusEvent(event: IEvent?) {
        if (event != null) {
            if (event  is  ActivityEvent) {
                if (event.routerValue == "PatientTab") {
                    if (event.type == 6) {
                        var position = event.state
                        if (position in titles.indices) {
                            var tab = tl_tablayout.getTabAt(position)
                            tab!!.select()
                        }
                    }
                }
            }
        }


    }

    override fun lazyLoadData() {
    }

}
