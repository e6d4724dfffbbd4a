/*
 * Runs the change-password screen, where three password fields feed one ValidationHelper whose
 * rules control both the save button's look and the save action. Each edit in any field re-runs
 * the rules through check and restyles the button. Tapping save validates again and, on a pass,
 * sends the current and new passwords through EditPwdRequestModel. That model's uiState reports
 * the result: success shows a toast and calls goLogin(1), failure shows the error message. The
 * activity also registers on the event bus in initView, unregisters in onDestroy, and finishes
 * itself on one ActivityEvent.
 */
package com.evnolio.doctor.business.my.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.helper.validation.ValidationHelper
import com.landetor.lt.common.helper.validation.validationtype.DefautEditValidate
import com.landetor.lt.common.helper.validation.validationtype.EmptyValidate
import com.landetor.lt.common.helper.validation.validationtype.RangeValidate
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.requestmodel.EditPwdRequestModel
import com.evnolio.doctor.business.my.viewmodel.EditPwdViewModel
import com.evnolio.doctor.databinding.ActivityEditPwdBinding

/**
 * EditPwdActivity
 */
class EditPwdActivity : BaseActivity<EditPwdViewModel, ActivityEditPwdBinding>(), TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun layoutId(): Int = R.layout.activity_edit_pwd


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        findViewById<ToolBarView>(R.id.tbv_toolbar).setTitleBarType(1, "修改密码")
        // The button starts in its unready style, because every field is empty at this point.
        AppUtil.changeBtn(this, false, findViewById(R.id.tv_btn), 80)
        // This must run before the listeners below are attached, because onTextChanged calls
        // check, which dereferences validationHelper with !! and would throw if it were still
        // null.
        initValidate()
        findViewById<SuperTextView>(R.id.stv_now_psw).centerEditText!!.addTextChangedListener(this)
        findViewById<SuperTextView>(R.id.stv_new_psw).centerEditText!!.addTextChangedListener(this)
        findViewById<SuperTextView>(R.id.stv_retry_psw).centerEditText!!.addTextChangedListener(this)
        BusManager.getBus().register(this)
    }

    /**
     * This is fetched lazily from a ViewModelProvider bound to this activity, so the same instance
     * is returned for the activity's lifetime and across configuration changes.
     */
    private val resquestModel: EditPwdRequestModel by lazy {
        ViewModelProvider(this, AndroidViewModelFactory(application)).get(EditPwdRequestModel::class.java)
    }

    inner class ProxyClick constructor() {
        fun toSave() {
            // Here the helper is called with default arguments, while the keystroke path in check
            // passes false, false.
            if (validationHelper!!.validate()) {
                // Only the current and new values are sent. The confirm field is not sent, and its
                // match with the new password is enforced only by the last validation rule.
                resquestModel.updatePwd(findViewById<SuperTextView>(R.id.stv_now_psw).centerEditValue, findViewById<SuperTextView>(R.id.stv_new_psw).centerEditValue, findViewById(R.id.tv_btn))
            }
        }
    }

    private var validationHelper: ValidationHelper? = null

    private fun initValidate() {

        validationHelper = ValidationHelper()
        // Rules run in the order added: each field gets an empty check and a length check with
        // bounds 6 and 20. Then the new password is compared against the current one, and the
        // confirmation against the new one.
        validationHelper!!.addValidation(EmptyValidate(findViewById<SuperTextView>(R.id.stv_now_psw).centerEditText, "", "当前密码"))
            .addValidation(RangeValidate(findViewById<SuperTextView>(R.id.stv_now_psw).centerEditText, "", "当前密码", 6, 20))
            .addValidation(EmptyValidate(findViewById<SuperTextView>(R.id.stv_new_psw).centerEditText, "", "新密码"))
            .addValidation(RangeValidate(findViewById<SuperTextView>(R.id.stv_new_psw).centerEditText, "长度错误", "新密码", 6, 20))
            .addValidation(EmptyValidate(findViewById<SuperTextView>(R.id.stv_retry_psw).centerEditText, "", "确认新密码"))
            .addValidation(RangeValidate(findViewById<SuperTextView>(R.id.stv_retry_psw).centerEditText, "长度错误", "确认新密码", 6, 20))
            .addValidation(
                DefautEditValidate(
                    findViewById<SuperTextView>(R.id.stv_new_psw).centerEditText,
                    "新旧密码不能相同", "", findViewById<SuperTextView>(R.id.stv_now_psw).centerEditText, 1
                )
            )
            .addValidation(
                DefautEditValidate(
                    findViewById<SuperTextView>(R.id.stv_retry_psw).centerEditText,
                    "新密码与确认新密码不一致", "", findViewById<SuperTextView>(R.id.stv_new_psw).centerEditText, 2
                )
            )
    }


    val totalTextCount = 200

    private val content = ""

    private fun check(): Boolean {
        return validationHelper!!.validate(false, false)
    }

    /**
     * This fires on every change to any of the three fields. For example, typing a fifth character
     * into the new-password field still fails the length rule, so the button keeps its unready
     * style.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        AppUtil.changeBtn(this, check(), findViewById(R.id.tv_btn), 80)
    }

    override fun createObserver() {
        shareViewModel.appColor.observe(this, androidx.lifecycle.Observer { color ->
            color?.apply { StatusBarUtil.setColor(this@EditPwdActivity, color, 0) }
        })
        // One observer handles both outcomes of updatePwd. Only isSuccess true counts as success,
        // and any other value shows errMessage.
        resquestModel.uiState.observe(this, androidx.lifecycle.Observer { it ->
            when (it.isSuccess) {
                true -> {
                    ToastImgUtil.showShort("密码修改成功")
                    BaseApp.getInstance().goLogin(1)
                }
                else -> {
                    ToastImgUtil.showShort(it.errMessage)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initView, so the bus does not keep delivering events
        // to a destroyed activity.
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(event: IEvent?) {
        if (event is ActivityEvent) {
            // The activity closes only when both the router value and the type 4 match.
            if (event.routerValue=="APP_NO_MAIN" && event.type== 4) {
                finish()
            }
        }
    }
}
