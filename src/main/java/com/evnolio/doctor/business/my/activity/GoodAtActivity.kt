/*
 * Lets the user edit one free-text expertise entry of at most 500 characters and submit it. Text
 * passed in the "value" extra fills the editor first. A TextWatcher then keeps the length counter
 * and the save button state in step with each edit. Saving passes the text to GoodAtRequestModel,
 * and its uiState either closes the screen after posting a bus event or shows the error message.
 * The activity stays registered on the event bus from the end of initView until onDestroy.
 */
package com.evnolio.doctor.business.my.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.eventbus.ActivityEvent
import com.landetor.lt.common.eventbus.BusManager
import com.landetor.lt.common.eventbus.IEvent
import com.landetor.lt.common.eventbus.Subscribe
import com.landetor.lt.common.util.AppUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.landetor.lt.common.util.ToastImgUtil
import com.landetor.lt.common.weight.toolbar.ToolBarView
import com.evnolio.doctor.R
import com.evnolio.doctor.business.my.requestmodel.GoodAtRequestModel
import com.evnolio.doctor.business.my.viewmodel.GoodAtViewModel
import com.evnolio.doctor.databinding.ActivityGoodAtBinding

class GoodAtActivity : BaseActivity<GoodAtViewModel, ActivityGoodAtBinding>() {

    private var content = ""
    /**
     * Character limit used by the truncation check, the counter label and the cursor position, so
     * changing it moves all three.
     */
    val totalTextCount = 500
    /**
     * Built on first use through an AndroidViewModelFactory scoped to this activity; it is a
     * separate instance from mViewModel.
     */
    private val resquestModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory
                (application)
        ).get(GoodAtRequestModel::class.java);
    }


    protected fun initParam() {
        // A "value" extra that holds null (no expertise yet) counts as empty text.
        content = if (intent.hasExtra("value")) {
            intent.getStringExtra("value") ?: ""
        } else
            ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the editor is filled, because the setText below reads content.
        initParam()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        findViewById<ToolBarView>(R.id.tbv_toolbar)
            .setTitleBarType(1, "擅长领域")

        findViewById<EditText>(R.id.et_content).setText(content)
        // Shows the current length over the limit; for example, an extra of "abc" gives "3/500".
        findViewById<TextView>(R.id.tv_count).setText("${content.length}/${totalTextCount}")
        // 检查按钮是否可以点击
        AppUtil.changeBtn(this, check(), findViewById<TextView>(R.id.tv_btn), 80)

        // The listener is attached after the initial setText, so filling the editor does not fire
        // it; that is why the counter and button are set by hand just above.
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing past 500 characters cuts the text to its first 500, and the cursor moves
                // to the end.
                if (s.toString().length > totalTextCount) {
                    // This setText re-enters onTextChanged. The second pass sees 500 characters,
                    // so the truncation does not repeat.
                    findViewById<EditText>(R.id.et_content).setText(
                        s.toString().substring(0, totalTextCount)
                    )
                    findViewById<EditText>(R.id.et_content).setSelection(totalTextCount)
                }
                // Reads the EditText again rather than s, so after a cut the counter shows the cut
                // length: pasting up to 520 characters shows "500/500".
                findViewById<TextView>(R.id.tv_count).setText(
                    findViewById<EditText>(R.id.et_content).getText().toString().length.toString()
                            + "/" + totalTextCount
                )
                AppUtil.changeBtn(
                    this@GoodAtActivity,
                    check(),
                    findViewById<TextView>(R.id.tv_btn),
                    80
                )
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        BusManager.getBus().register(this)
    }

    /**
     * True only when the text holds something besides whitespace; "   " trims to "" and gives
     * false.
     */
    private fun check(): Boolean {
        return StringUtils.isEmpty(
            findViewById<EditText>(R.id.et_content).getText().toString().trim()
        ).not()
    }

    override fun createObserver() {

        getShareViewModel().appColor.observe(this, {
            if (it != null) {
                StatusBarUtil.setColor(this, it, 0)
            }
        })

        // On success an ActivityEvent with router "/deer/my" and type 5 is posted before
        // finishing, so bus subscribers learn of the save. On failure the screen stays open and
        // shows errMessage.
        resquestModel.uiState.observe(this, {
            if (it.isSuccess) {
                BusManager.getBus()
                    .post(
                        ActivityEvent().setRouterValue("/deer/my").setType(5)
                    )
                finish()
            } else {
                ToastImgUtil.showShort(it.errMessage)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_good_at
    }

    inner class ProxyClick {
        fun toSave() {
            // Blank or whitespace-only text shows a prompt and returns before any request is made.
            if (StringUtils.isEmpty(
                    findViewById<EditText>(R.id.et_content).getText().toString().trim()
                )
            ) {
                ToastImgUtil.showShort("请输入擅长领域")
                return
            }
            if (check()) {
                // The text is sent as typed, with leading and trailing spaces kept; only the blank
                // test uses the trimmed form.
                resquestModel.saveGoodAt(
                    findViewById<EditText>(R.id.et_content).getText().toString()
                    , findViewById<TextView>(R.id.tv_btn)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register at the end of initView, so the bus stops delivering events to
        // this destroyed activity.
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(iEvent: IEvent?) {
        // Closes the screen only for an ActivityEvent whose router value is "APP_NO_MAIN" and
        // whose type is 4; any other event is ignored.
        if (iEvent != null && iEvent is ActivityEvent) {
            if (iEvent.getRouterValue() == "APP_NO_MAIN" && iEvent.getType() == 4) {
                finish()
            }
        }
    }
}
