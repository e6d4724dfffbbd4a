/*
 * Lets the user edit a personal summary of at most 500 characters and submit it. The "value" extra
 * fills the editor, and a TextWatcher then updates the length counter and save button state on
 * each change. Saving sends the text to ResumeRequestModel. Its uiState either posts a bus event
 * and closes the screen, or shows the error. Bus registration runs from the end of initView to
 * onDestroy.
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
import com.evnolio.doctor.business.my.requestmodel.ResumeRequestModel
import com.evnolio.doctor.business.my.viewmodel.ResumeViewModel
import com.evnolio.doctor.databinding.ActivityResumeBinding

class ResumeActivity : BaseActivity<ResumeViewModel, ActivityResumeBinding>() {
    private var content = ""
    /**
     * Shared by the cut-off check, the counter label and the cursor position; a new value changes
     * all three together.
     */
    val totalTextCount = 500
    /**
     * Created lazily on first access, through an AndroidViewModelFactory bound to this activity,
     * apart from mViewModel.
     */
    private val resquestModel by lazy {
        ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory
            (application)
        ).get(ResumeRequestModel::class.java);
    }


    protected fun initParam() {
        // A "value" extra that holds null (no summary yet) counts as empty text.
        content = if (intent.hasExtra("value")) {
            intent.getStringExtra("value") ?: ""
        } else
            ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Has to come first, since content is read by the setText and counter below.
        initParam()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        findViewById<ToolBarView>(R.id.tbv_toolbar)
            .setTitleBarType(1, "个人简介")

        findViewById<EditText>(R.id.et_content).setText(content)
        // For example, a 12-character extra shows "12/500".
        findViewById<TextView>(R.id.tv_count).setText("${content.length}/${totalTextCount}")
        // 检查按钮是否可以点击
        AppUtil.changeBtn(this, check(), findViewById<TextView>(R.id.tv_btn), 80)

        // Added only after the editor is filled, so the initial text does not reach this watcher;
        // the counter and button above are set directly for that reason.
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Past 500 characters the text is cut to 500 and the cursor placed at the end.
                if (s.toString().length > totalTextCount) {
                    // Setting text here calls onTextChanged again. With 500 characters that call
                    // skips this branch, so there is no loop.
                    findViewById<EditText>(R.id.et_content).setText(
                        s.toString().substring(0, totalTextCount)
                    )
                    findViewById<EditText>(R.id.et_content).setSelection(totalTextCount)
                }
                // Uses the editor's current text instead of s, so a 510-character paste shows
                // "500/500" after the cut.
                findViewById<TextView>(R.id.tv_count).setText(
                    findViewById<EditText>(R.id.et_content).getText().toString().length.toString()
                            + "/" + totalTextCount
                )
                AppUtil.changeBtn(
                    this@ResumeActivity,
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
     * Returns false for empty or whitespace-only text, since trim turns "  " into "".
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

        // A successful save posts ActivityEvent with router "/deer/my" and type 5, then finishes.
        // A failed one keeps the screen and shows errMessage.
        resquestModel.uiState.observe(this, {
            if (it.isSuccess) {
                BusManager.getBus().post(ActivityEvent().setRouterValue("/deer/my").setType(5))
                finish()
            } else {
                ToastImgUtil.showShort(it.errMessage)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_resume
    }

    inner class ProxyClick {
        fun toSave() {
            // Whitespace-only input prompts the user and exits without a request.
            if (StringUtils.isEmpty(
                    findViewById<EditText>(R.id.et_content).getText().toString().trim()
                )
            ) {
                ToastImgUtil.showShort("请输入个人简介")
                return
            }
            if (check()) {
                // The untrimmed text is what gets saved; trimming applies only to the emptiness
                // test.
                resquestModel.saveResume(
                    findViewById<EditText>(R.id.et_content).getText().toString()
                    , findViewById<TextView>(R.id.tv_btn)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initView, so the bus no longer calls a destroyed activity.
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBusEvent(iEvent: IEvent?) {
        // Only an ActivityEvent with router "APP_NO_MAIN" and type 4 finishes this screen; all
        // other events pass through.
        if(iEvent != null && iEvent is ActivityEvent)
        {
            if(iEvent.getRouterValue() == "APP_NO_MAIN" && iEvent.getType() == 4)
            {
                finish()
            }
        }
    }
}
