package com.landetor.lt.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.base.viewmodel.AppViewModel
import com.landetor.lt.common.base.viewmodel.BaseViewModel
import com.landetor.lt.common.network.manager.NetState
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens: binds layoutId() (called before the content is set, so it may set the
 * theme), creates the VM named by the first type argument, then calls initView and
 * createObserver.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** The app-wide view model, one for all screens. */
    @get:JvmName("shareViewModelProp")
    val shareViewModel: AppViewModel by lazy {
        ViewModelProvider(BaseApp.instance, ViewModelProvider.AndroidViewModelFactory(application))
            .get(AppViewModel::class.java)
    }

    fun getShareViewModel(): AppViewModel = shareViewModel

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** Observes the view models; runs after initView. */
    open fun createObserver() {}

    open fun onNetworkStateChanged(netState: NetState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(type)
    }
}
