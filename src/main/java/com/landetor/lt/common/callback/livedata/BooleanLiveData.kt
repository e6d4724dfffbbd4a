/*
 * LiveData of Boolean, starting false; getValue unwraps it and throws if null was set.
 */
package com.landetor.lt.common.callback.livedata

import androidx.lifecycle.MutableLiveData

class BooleanLiveData(value: Boolean = false) : MutableLiveData<Boolean>(value) {
    override fun getValue(): Boolean {
        return super.getValue()!!
    }
}
