/*
 * Hosts two resident list pages in a view pager, with matching tabs and a toolbar shortcut to
 * search. Both list fragments are created when this fragment is constructed. They are kept in
 * fragments in the same order as titles, so page 0 is the all-residents list and page 1 the
 * patient list. initViewPager gives each list its type, builds the adapter, links the tabs and
 * refreshes whichever list is selected.
 */
package com.evnolio.doctor.business.resident.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.weight.viewpager.BasePageAdapter
import com.evnolio.doctor.R
import com.evnolio.doctor.business.resident.viewmodel.ResidentViewModel
import com.evnolio.doctor.databinding.FragmentResidentTabBinding
import kotlinx.android.synthetic.main.fragment_resident_tab.*

class ResidentTabFragment : BaseFragment<ResidentViewModel, FragmentResidentTabBinding>() {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles = arrayOf("全部居民", "我的患者")
    // Lazy, but the init block forces both during construction, so the instances that are typed
    // and refreshed later are the same ones in the pager.
    private val allResidentListFragment : ResidentListFragment by lazy {  ResidentListFragment() }
    private val myPatientListFragment : ResidentListFragment by lazy {  ResidentListFragment() }

    init {
        fragments.add(allResidentListFragment)
        fragments.add(myPatientListFragment)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_resident_tab
    }

    override fun lazyLoadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        tbv_toolbar.setTitleBarType(
            1,
            "居民列表"
        )
            .setToolbarNoBack()

        tbv_toolbar.setToolbarRightImage(
            R.mipmap.ic_search_normal_white
        ) {
            // Navigates to the search screen by ARouter route path instead of by class.
            ARouter.getInstance()
                .build("/deer/resident/search")
                .navigation()
        }


        initViewPager()
    }

    private var adapter: BasePageAdapter? = null


    fun initViewPager() {
        // Types are set before the adapter is built; 0 and 1 follow the order of fragments.
        allResidentListFragment.setFrgType(0)
        myPatientListFragment.setFrgType(1)
        adapter = BasePageAdapter(childFragmentManager, fragments, titles)
        //添加tab
        for (i in titles.indices) {
            tl_tablayout.addTab(tl_tablayout.newTab().setText(titles[i]))
            tl_tablayout.getTabAt(i)!!.text = titles[i]

        }
        // Clears any child views left in the pager before the adapter is attached.
        viewpager.removeAllViews()
        viewpager.adapter = adapter
        tl_tablayout.setupWithViewPager(viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Only positions 0 and 1 refresh a list, and the refresh runs on every switch to that
            // page, not only the first.
            override fun onPageSelected(position: Int) {
                // refresh failures are ignored
                try {
                    when (position) {
                        0 -> {
                            allResidentListFragment.refresh()

                        }
                        1 -> {
                            myPatientListFragment.refresh()
                        }
                    }
                }catch (e:Exception){

                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    // Passes the same titles array that labels the pages, so index is expected to be 0 or 1.
    fun setTabCount(index:Int,count:Int){
        AppUtil.setTabTitle(tl_tablayout,titles,index,count)
    }
}
