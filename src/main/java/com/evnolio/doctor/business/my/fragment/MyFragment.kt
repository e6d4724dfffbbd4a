/*
 * Shows the signed-in doctor's profile screen and routes to its sub-pages. Each onResume, and each
 * bus event with routerValue "/deer/my" and type 5, calls refresh, which asks MyRequestModel for
 * doctor info. The observer set up in createObserver stores the returned user with
 * CacheUtil.setUser and then calls setData, which fills the views from CacheUtil. ProxyClick is
 * bound to the layout: it opens ARouter paths, some with cached text, or asks for confirmation
 * before logging out.
 */
package com.evnolio.doctor.business.my.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.bean.userinfo.MyInfo
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.callback.OnClickListener
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.helper.GlideHelper
import com.landetor.lt.common.network.stateCallback.DataUiState
import com.landetor.lt.common.util.DialogUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.requestmodel.MyRequestModel
import com.evnolio.doctor.business.my.viewmodel.MyViewModel
import com.evnolio.doctor.databinding.FragmentMyBinding
import kotlinx.android.synthetic.main.fragment_my.*

/**
 * @Desc : 我的
 */
class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {
    //提供一个ViewModel
    private val resquestModel by lazy {
        // The model is built on first access, which here happens in createObserver or onResume, so
        // requireActivity is only called once the fragment is attached.
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(MyRequestModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_my

    override fun initView(savedInstanceState: Bundle?) {
        //双向绑定动作监听
        mDatabind.viewmodel = mViewModel
        // ProxyClick is an inner class, so its handlers can use this fragment's context when
        // building the logout dialog.
        mDatabind.click = ProxyClick()
        // Registered here and unregistered in onDestroyView, so each view registers once.
        BusManager.getBus().register(this)
    }

    // Left empty because loading happens in onResume, which fetches again each time the screen
    // comes back to the front.
    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh(){
        // The result does not come back from this call; it arrives later through uiState and is
        // handled by the observer in createObserver.
        resquestModel.getDoctorInfo(this.ll_main)
    }

    // Precondition: CacheUtil.doctorInfo must be non-null because it is dereferenced with !!. The
    // observer calls this right after CacheUtil.setUser.
    fun setData(){
        // A null or empty photo path falls back to the bundled default avatar; otherwise Glide
        // loads it as a round image.
        if(StringUtils.isEmpty(CacheUtil.doctorPhoto)){
            riv_photo.setImageResource(R.mipmap.ic_doctor_ava)
        }else{
            GlideHelper.setRoundImage(CacheUtil.doctorPhoto,riv_photo)
        }
        tv_name.setText(CacheUtil.doctorName)
        // The department and title rows are always cleared here, never filled.
        tv_department.setText("")
        tv_title_grade.setText("")
        tv_hospital.setText(CacheUtil.doctorInfo!!.officeName)
        // The resume and good-at rows show only whether text exists. An empty summary shows "立即完善"
        // and any non-empty summary shows "已完善".
        tv_resume.setText(if(StringUtils.isEmpty(CacheUtil.doctorInfo!!.summary)) "立即完善" else "已完善")
        tv_good_at.setText(if(StringUtils.isEmpty(CacheUtil.doctorInfo!!.expert)) "立即完善" else "已完善")
    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed and never touches views that are gone.
        resquestModel.uiState.observe(viewLifecycleOwner, Observer<DataUiState<MyInfo>> {
            if(it.isSuccess){
                // On success, data is assumed non-null because of the !!.
                CacheUtil.setUser(it.data!!.user)
                setData()
            }else{
                ToastImgUtil.showShort(it.errMessage)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
    }

    inner class ProxyClick {
        //医生简历
        fun toResume() {
            // The cached summary is passed under the key "value" so the resume page can start from
            // the current text.
            ARouter.getInstance().build("/deer/my/resume").withString("value",CacheUtil.doctorInfo!!.summary).navigation()
        }
        //擅长项目
        fun toGoodAt() {
            ARouter.getInstance().build("/deer/my/good_at").withString("value",CacheUtil.doctorInfo!!.expert).navigation()
        }
        //复诊记录
        fun toFollowUp() {
            ARouter.getInstance().build("/deer/followup/recond_list").navigation()
        }
        //修改密码
        fun toEditPwd() {
            ARouter.getInstance().build("/deer/my/edit_pwd").navigation()
        }
        //隐私授权书
        fun toPrivacyPolicy() {
            ARouter.getInstance().build("/deer/my/privacy_policy").navigation()
        }
        //退出登录
        fun toExit() {
            DialogUtil.getInstance().showTopImageDlg(
                context,
                -1,
                "退出登录",
                "您确定要退出登录吗？",
                "",
                "",
                2,
                object: OnClickListener  {
                    override fun click(view: View?, pos: Int) {
                        // Only pos 0 or below logs out. For example, pos 0 calls goLogin(1), while
                        // pos 1 just lets the dialog close with no action.
                        if (pos < 1) {
                            //logout
                            BaseApp.getInstance().goLogin(1)
                        }
                    }
                }
            )
        }
    }
    /**
     * 收到Bus事件
     */

    @Subscribe
    fun onBusEvent(event: IEvent?) {
        if (event is ActivityEvent) {
            // Both the route and the type must match; every other ActivityEvent is ignored.
            if(event.routerValue == "/deer/my" && event.type==5){
                refresh()
            }
        }
    }


}
