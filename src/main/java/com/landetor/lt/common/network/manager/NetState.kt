package com.landetor.lt.common.network.manager

/**
 * The network state handed to BaseActivity.onNetworkStateChanged.
 */
class NetState(val isSuccess: Boolean = true)
