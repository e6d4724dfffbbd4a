/*
 * Handles account-and-password login. The layout calls ProxyClick.login, which passes the typed
 * account, the password and the rb_login view to LoginRequestModel.loginByAccount. The request
 * model publishes its outcome in uiState. The observer registered in createObserver then either
 * stores the login in CacheUtil and notifies the hosting LoginActivity, or shows the error as a
 * toast.
 */
package com.evnolio.doctor.business.login.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseFragment
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.evnolio.doctor.R
import com.evnolio.doctor.business.login.activity.LoginActivity
import com.evnolio.doctor.business.login.requestmodel.LoginRequestModel
import com.evnolio.doctor.business.login.viewmodel.LoginViewModel
import com.evnolio.doctor.databinding.FragmentLoginAccountBinding
import kotlinx.android.synthetic.main.fragment_login_account.*

/**
 * des:账号登录
 */
class LoginAccountFragment : BaseFragment<LoginViewModel, FragmentLoginAccountBinding>() {

    // Created on first use and scoped to this fragment rather than to the activity, so its uiState
    // belongs to the fragment's view model store.
    private val resquestModel: LoginRequestModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(
            LoginRequestModel::class.java
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

    }

    private fun check(): Boolean {
        return !StringUtils.isEmpty(ce_account.text.toString()) && (!StringUtils.isEmpty(
            pe_password.text
                .toString()
        ))

    }


    override fun createObserver() {
        // Results are bound to the view lifecycle, so they are only delivered while the fragment's
        // view exists. The cast below requires the fragment to be hosted by LoginActivity.
        resquestModel.uiState.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                CacheUtil.setIsLogin(true)
                CacheUtil.setLoginBean(it.data)
                (getActivity() as LoginActivity).loginSuccess()
            } else {
                ToastImgUtil.showShort(it.errMessage)
            }
        })

    }

    override fun layoutId(): Int {
        return R.layout.fragment_login_account
    }

    override fun lazyLoadData() {

    }

    inner class ProxyClick {
        fun login() {

            resquestModel.loginByAccount(
                ce_account.text.toString(),
                pe_password.text.toString(), rb_login
            )
        }

    }
}
