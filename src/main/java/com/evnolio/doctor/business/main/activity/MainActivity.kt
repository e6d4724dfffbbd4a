/*
 * Hosts the main navigation graph and tints the action bar and status bar with a stored color,
 * repainting both whenever the shared view model publishes a new one. View setup also requests
 * storage, camera, audio, location and phone-call permissions without acting on the result. Back
 * is intercepted so that a second press within two seconds moves the task to the background.
 */
package com.evnolio.doctor.business.main.activity

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.landetor.lt.base.base.BaseActivity
import com.landetor.lt.common.network.manager.NetState
import com.landetor.lt.common.util.SettingUtil
import com.landetor.lt.common.util.StatusBarUtil
import com.luck.picture.lib.permissions.RxPermissions
import com.evnolio.doctor.R
import com.evnolio.doctor.business.main.viewmodel.MainViewModel
import com.evnolio.doctor.databinding.ActivityMainBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Time in milliseconds of the last back press that showed the hint; starting at 0 makes the
     * first press always count as a first press.
     */
    private var exitTime: Long = 0L




    override fun initView(savedInstanceState: Bundle?) {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(SettingUtil.getColor(this)))
        StatusBarUtil.setColor(this, SettingUtil.getColor(this), 0)
        getPermissions()
    }

    override fun createObserver() {
        // Non-null colors repaint the same two bars that initView set, so a theme change takes
        // effect at once.
        shareViewModel.appColor.observe(this, Observer {
            if (it!=null) {
                supportActionBar?.setBackgroundDrawable(ColorDrawable(it))
                StatusBarUtil.setColor(this, it, 0)
            }

        })
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.main_navation).navigateUp()
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        netState.isSuccess
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the hint
                // shows and exitTime becomes 10000; a press at 11500 gives 1500, so the task moves
                // back; a press at 12500 would show the hint again.
                if (System.currentTimeMillis() - exitTime > 2 * 1000) {
                    Toast.makeText(applicationContext, "再按一次程序退到后台", Toast.LENGTH_SHORT)
                        .show()
                    exitTime = System.currentTimeMillis()
                } else {
                    //保证应用不死，只是放置后台
                    moveTaskToBack(true)
                }
                // Returning true consumes the back press, so it never finishes the activity.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //权限申请
    fun getPermissions() {
        val rxPermissions = RxPermissions(this)
        // The permission request starts when the 10 ms timer fires; ensure yields one result for
        // the whole set, which the empty subscriber drops.
        Observable.timer(10, TimeUnit.MILLISECONDS)
            .compose(
                rxPermissions
                    .ensure(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CALL_PHONE
                    )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }


}
