/*
 * Login screen: initView fills the account field from the cache and routes the keyboard's done key
 * and the bound click handler to ProxyClick.login, which sends the typed credentials through
 * LoginRequestModel. createObserver watches that model's uiState. On success it stores the login
 * state, opens MainActivity, closes this screen and starts the IM login. On failure it shows a
 * toast. The activity joins the event bus in initView and leaves it in onDestroy, and a matching
 * ActivityEvent closes it. A "type" extra of 2 shows a one-time notice in onResume.
 */
package com.evnolio.doctor.business.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.utils.CacheUtil
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.network.stateCallback.DataUiState
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.CallUtil
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.tencent.qcloud.tim.uikit.helper.IMHelper
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.edittext.ClearEditText
import com.xuexiang.xui.widget.edittext.PasswordEditText
import com.evnolio.doctor.R
import com.evnolio.doctor.business.login.requestmodel.LoginRequestModel
import com.evnolio.doctor.business.login.viewmodel.LoginViewModel
import com.evnolio.doctor.business.main.activity.MainActivity
import com.evnolio.doctor.databinding.ActivityLoginBinding

class LoginActivity(): BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created on first use and scoped to this activity, so login() and the uiState observer in
     * createObserver share one instance.
     */
    private val resquestModel: LoginRequestModel by lazy { ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[LoginRequestModel::class.java] }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }


    //2 为账号在其他地方被登录
    private var type = -1
    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to -1 when the extra is missing; onResume acts only on 2.
        type = intent.getIntExtra("type", -1)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        val ceAccount = findViewById<ClearEditText>(R.id.ce_account)
        val pePassword = findViewById<PasswordEditText>(R.id.pe_password)
        ceAccount.setText(CacheUtil.doctorPhone)
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after login starts.
        pePassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A fresh ProxyClick is fine here because the class holds no state of its own.
                ProxyClick().login()
            }
            false
        }
        BusManager.getBus().register(this)
    }

    inner class ProxyClick {
        //登录
        fun login() {
            KeyboardUtils.hideSoftInput(this@LoginActivity)
            // Field values are read when the click happens, and the login button is handed to the
            // request model with them.
            resquestModel.loginByAccount(findViewById<ClearEditText>(R.id.ce_account).text.toString(), findViewById<PasswordEditText>(R.id.pe_password).text.toString(),
                findViewById<RoundButton>(R.id.rb_login))
        }

        fun toCall() {
            CallUtil.call(this@LoginActivity,"4000000000")
        }
    }


    /**
     * True only when both the account and the password fields contain text.
     */
    private fun check():Boolean{

        return  !StringUtils.isEmpty(findViewById<ClearEditText>(R.id.ce_account).text.toString()) &&
                !StringUtils.isEmpty(findViewById<PasswordEditText>(R.id.pe_password).text.toString())

    }
    override fun createObserver() {
        getShareViewModel().appColor.observe(this, Observer<Int> {      //监听主题色改变，改变状态栏颜色
            if (it != null) {
                StatusBarUtil.setColor(this, it, 0)
            }
        })
        // The login flag and bean are cached before loginSuccess, so they are already stored when
        // MainActivity starts.
        resquestModel.uiState.observe(this, Observer<DataUiState<LoginBean>> { resultState ->
            if (resultState.isSuccess) {
                CacheUtil.setIsLogin(true)
                CacheUtil.setLoginBean(resultState.data)
                loginSuccess()
            } else {
                ToastImgUtil.showShort(resultState.errMessage)
            }

        })
    }


    fun loginSuccess() {


        //然后跳转到首页
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so pressing back from MainActivity does not return
        // here.
        finish()
        //IM登录
        IMHelper.getInstance().login()
    }




    override fun onResume() {
        super.onResume()
        if (type == 2) {
            // Reset before showing the dialog so later resumes do not show it again.
            type = -1
            AppUtil.showDialog("提示", "您的账号在其他地方被登录，请重新登录", "确定")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(iEvent: IEvent?) {
        // Null events are ignored.
        if (iEvent == null) {
            return
        }
        if (iEvent is ActivityEvent) {
            //关闭登陆页面
            if (iEvent.routerValue == "APP_NO_MAIN" && iEvent.type == 4 ) {
                finish()
            }

        }
    }
}
