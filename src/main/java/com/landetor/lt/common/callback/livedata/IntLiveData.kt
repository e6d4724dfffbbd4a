/*
 * LiveData of Int, starting at zero; getValue throws if null was set.
 */
package com.landetor.lt.common.callback.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData(value: Int = 0) : MutableLiveData<Int>(value) {
    override fun getValue(): Int {
        return super.getValue()!!
    }
}
