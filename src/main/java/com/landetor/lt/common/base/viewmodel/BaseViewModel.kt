package com.landetor.lt.common.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of every view model; created by AndroidViewModelFactory, so it keeps the (Application)
 * constructor. application is a field because AndroidViewModel's getter is generic.
 */
open class BaseViewModel(@JvmField val application: Application) : AndroidViewModel(application)
