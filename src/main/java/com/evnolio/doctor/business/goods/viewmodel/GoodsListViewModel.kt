/*
 * Adds no state or behaviour beyond BaseViewModel.
 */
package com.evnolio.doctor.business.goods.viewmodel

import android.app.Application

import com.landetor.lt.common.base.viewmodel.BaseViewModel

class GoodsListViewModel(application: Application) : BaseViewModel(application){
}
