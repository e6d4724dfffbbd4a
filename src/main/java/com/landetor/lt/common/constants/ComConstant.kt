/*
 * Gathers app-wide values in a companion object: a shared-preferences name, a message-count key,
 * numbered event codes from 1 to 14, a log tag, and two mutable globals, the token and a cached
 * ClientInfo. giveClientInfo fills that cache on first use from manifest meta-data, app details
 * and device details. Later calls return the cached object until something sets clientInfo back to
 * null.
 */
package com.landetor.lt.common.constants

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.bean.ClientInfo
import com.landetor.lt.common.util.UniqueIDUtils

class ComConstant {
    companion object {
        //sp名称
        const val SP_NAME: String = "LGJWYS"

        /**
         * 消息总数
         */
        const val IM_COUNT = "im_count"

        /**
         * 新增
         */
        const val EVENT_ADD = 1

        /**
         * 编辑
         */
        const val EVENT_EDIT = 2

        /**
         * 删除
         */
        const val EVENT_DEL = 3
        /**
         * 关闭
         */
        const val EVENT_CLOSE = 4
        /**
         * 刷新
         */
        const val EVENT_REFRESH = 5
        /**
         * Tab切换
         */
        const val EVENT_TAB = 6
        /**
         * 扫码
         */
        var EVENT_SCAN = 7
        /**
         * 搜索
         */
        const val EVENT_SEARCH = 8
        /**
         * 自定义数据传递
         */
        const val EVENT_JUMP = 9
        /**
         * 待阅事件
         */
        const val EVENT_READ = 10

        /**
         * 提醒
         */
        const val EVENT_ALERT = 11

        /**
         * 选择
         */
        const val EVENT_SELECT = 12

        /**
         * 分享
         */
        const val EVENT_SHARE = 13

        /**
         * 状态
         */
        const val EVENT_STATE = 14

        /**
         * LOG标签
         */
        const val LOG_TAG: String = "LT"

        /**
         * Token
         */
        var token = ""

        /**
         * 缓存的客户端信息
         */
        var clientInfo: ClientInfo? = null

        /**
         * 获取客户端信息，首次调用时创建并缓存
         */
        @SuppressLint("HardwareIds", "MissingPermission")
        fun giveClientInfo(): ClientInfo? {
            // The object is built only while the cache is empty, so assigning null to clientInfo
            // makes the next call rebuild it.
            if (clientInfo == null) {
                var channel: String? = null
                // If the package lookup fails, the exception is swallowed and channel stays null.
                try {
                    val packageManager = BaseApp.instance.packageManager
                    val appInfo = packageManager.getApplicationInfo(
                        BaseApp.instance.packageName,
                        PackageManager.GET_META_DATA
                    )
                    // metaData is null when the manifest declares no meta-data, and channel then
                    // stays null.
                    val bundle = appInfo.metaData
                    if (bundle != null) {
                        channel = bundle.getString("UMENG_CHANNEL")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
                clientInfo = ClientInfo()
                // deviceName is filled with the Android ID, not a readable device name; deviceId
                // comes from UniqueIDUtils instead.
                clientInfo!!
                    .setAppName(AppUtils.getAppName())
                    .setAppVersion(AppUtils.getAppVersionName())
                    .setChannel(channel)
                    .setDeviceId(UniqueIDUtils.getUniqueID(BaseApp.instance))
                    .setDeviceModel(DeviceUtils.getModel())
                    .setDeviceName(DeviceUtils.getAndroidID())
                    .setDeviceType("android")
                    .setDeviceVersion(DeviceUtils.getSDKVersionName())
            }
            return clientInfo
        }
    }
}
