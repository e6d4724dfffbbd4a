/*
 * Wraps network calls for a chat screen: loading one page at a time of the conversation record
 * between the cached doctor id and another user, updating a video invite's status, starting a
 * transcode, and sending a video call invite. Each method passes a request lambda and success and
 * failure handlers to one shared BaseResquestModel. Results go to the BaseCallBack given at
 * construction.
 */
package com.landetor.lt.base.utils

import android.app.Application
import com.landetor.lt.base.bean.chat.IMInfo
import com.landetor.lt.base.net.NetworkApi
import com.landetor.lt.common.base.BaseApp
import com.landetor.lt.common.base.viewmodel.BaseResquestModel
import com.landetor.lt.common.callback.BaseCallBack

class IMResqustUtil(callBack: BaseCallBack) {
    protected var resquestModel: BaseResquestModel = BaseResquestModel(BaseApp.getInstance() as Application)
    private var currPage = 1
    private val pageSize = 20
    /**
     * Holds only the rows of the latest loaded page, since each success replaces it instead of
     * appending; a failed chat-list load empties it.
     */
    var IMInfoList: List<IMInfo> = arrayListOf<IMInfo>()
    private var callBack: BaseCallBack? = null;

    init {
        this.callBack = callBack
    }

    /**
     * 查询与某人的聊天记录
     */
    fun getChatList(user: String, isRefresh: Boolean) {
        if (isRefresh) {
            currPage = 1
        }
        // The page number and page size go to the service as strings.
        resquestModel.listRequest({
            NetworkApi.getInstance().getService().getConRecordList(
                CacheUtil.getDoctorId(),
                user,
                currPage.toString(),
                pageSize.toString()
            )
        }, {
            // A refresh starts again at page 1 and each successful load moves currPage to the
            // next page; a failed load leaves it unchanged, so a retry asks for the same page.
            currPage++
            IMInfoList = it.rows
            // The first callback argument is 1 for a refresh and 0 for a next-page load, so the
            // caller can tell the two results apart.
            callBack?.onSuccess(if (isRefresh) 1 else 0, it, "")
        }, {
            IMInfoList= arrayListOf()
            callBack?.onError(if (isRefresh) 1 else 0, null, it.errorMsg)
        }, true)
    }

    /**
     * 更新视频邀请表的状态
     */
    fun updateVideoInvite(msgId:String,fromAccount:String,toAccount:String,refuseDescribe:String,visit:String) {
        resquestModel.request({
            NetworkApi.getInstance().getService().updateVideoInvite(msgId,fromAccount,toAccount,refuseDescribe,visit)
        }, {
            // These single requests report 0 on success and 1 on failure, whatever the arguments.
            callBack?.onSuccess(0, it, "")
        }, {
            callBack?.onError(1, null, it.errorMsg)
        })
    }

    fun startTranscode(roomId:String, sfId:String) {
        resquestModel.request({
            NetworkApi.getInstance().getService().startTranscode(roomId, sfId)
        }, {
            callBack?.onSuccess(0, it, "")
        }, {
            callBack?.onError(1, null, it.errorMsg)
        })
    }

    /**
     * 发送邀请视频通话消息
     */
    fun sendVideoMsg(personId: String, roomId: String) {
        resquestModel.request({
            NetworkApi.getInstance().getService().sendVideoMsg(personId,roomId)
        }, {
            callBack?.onSuccess(0, it, "")
        }, {
            IMInfoList= arrayListOf()
            callBack?.onError(1, null, it.errorMsg)
        })
    }
}
