/*
 * LiveData of String, starting empty; getValue throws if null was set.
 */
package com.landetor.lt.common.callback.livedata

import androidx.lifecycle.MutableLiveData

class StringLiveData(value: String = "") : MutableLiveData<String>(value) {
    override fun getValue(): String {
        return super.getValue()!!
    }
}
