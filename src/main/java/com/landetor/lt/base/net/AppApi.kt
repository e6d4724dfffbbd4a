/*
 * Declares the server calls the app makes: login and password change, the doctor profile, resident
 * lists and health readings, video invites and chat records, follow-ups, products, search and
 * transcoding. Each method is a suspend call whose path is resolved against the base URL given
 * when the service is built. The mock calls are the exception, since their full URL overrides that
 * base. Arguments go out as URL query parameters, or as a path segment for the health call, and
 * every reply is typed as a BaseResponse around a bean or a PagerResponse of a list. The companion
 * holds the host strings that callers choose between.
 */
package com.landetor.lt.base.net

import com.landetor.lt.base.bean.BaseResult
import com.landetor.lt.base.bean.ListBean
import com.landetor.lt.base.bean.chat.IMInfo
import com.landetor.lt.base.bean.followup.FollowInfo
import com.landetor.lt.base.bean.goods.GoodsInfo
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.bean.login.ServerInfoBean
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.bean.recond.BloodSuggest
import com.landetor.lt.base.bean.recond.LastBloodDataInfo
import com.landetor.lt.base.bean.recond.RecondSuggest
import com.landetor.lt.base.bean.resident.HealthInfo
import com.landetor.lt.base.bean.resident.ResidentInfo
import com.landetor.lt.base.bean.userinfo.MyInfo
import com.landetor.lt.base.bean.userinfo.PersonInfo
import com.landetor.lt.common.bean.BaseResponse
import com.landetor.lt.common.bean.PagerResponse

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppApi {

    /**
     * Strings used inside annotations must be const val, because annotation arguments have to be
     * compile-time constants; the var fields here can be read by code but never used in an
     * annotation.
     */
    companion object {

        /**
         * 正式
         */
        const val RELEASE_URL = "https://api.example/server/"



        /**
         * 测试
         * */
        const val DEBUG_URL = "https://dev.api.example/server/"
        /**
         * Test web host; RELEASE_WEB_URL below is its counterpart.
         */
        const val DEBUG_WEB_URL = "https://dev.web.example/"
        /**
         * Starts at the test host. NetworkApi reads it only once, on first access of its service,
         * so assigning RELEASE_URL has an effect only if it happens before that access.
         */
        var BASE_URL = DEBUG_URL

        const val RELEASE_WEB_URL = "https://web.example/"


        /**
         * 模拟数据代理
         */
        const val MOCK_API = "http://mock-api.com/MOCK_PROJECT_ID.mock/"
        const val LIST = "list"
        const val PAGE = "page"
        const val DATA = "data"

        //图片地址
        const val IMAGE_RELEASE_URL = "https://api.example/"

        const val IMAGE_DEBUG_URL = "https://dev.api.example/"
        /**
         * Image host, also starting at the test host; nothing in this interface switches it to
         * IMAGE_RELEASE_URL.
         */
        var IMAGE_URL = IMAGE_DEBUG_URL

        /**
         * 基本地址
         */
        var BASE_WEB_URL = DEBUG_WEB_URL


        /**
         * Same text as the path literal on findPersonListPage below, which repeats the string
         * instead of referencing this constant, so editing one leaves the other unchanged.
         */
        const val findPersonListPage = "a/doctor/findPersonListPage"
    }

    /**登录页面**/
    @POST("login/login")
    suspend fun login(
        @Query("loginName") loginName: String,
        @Query("password") password: String,
        @Query("source") source: String
    ): BaseResponse<LoginBean>

    /**
     * All four values, including both passwords, travel in the URL query of this POST rather than
     * in a request body.
     */
    @POST("a/user/updateCurrentUserPwd")
    suspend fun updatePwd(
        @Query("oldPwd") oldPwd: String,
        @Query("newPwd") newPwd: String,
        @Query("isReset") isReset: String,
        @Query("userId") userId: String
    ): BaseResponse<BaseResult>


    /**
     * Sends no parameters, so the server can identify the session only from what the HTTP client
     * attaches, such as the persisted cookies set up in NetworkApi.
     */
    @GET("login/logout")
    suspend fun logout(): BaseResponse<BaseResult>


    /**MOCK API*/
    @GET("$MOCK_API$DATA")
    suspend fun getData(): BaseResponse<ListBean>

    /**
     * The annotation holds a full http URL, so Retrofit ignores the base URL for this call, as it
     * does for getData and getPage.
     */
    @GET("$MOCK_API$LIST")
    suspend fun getList(): BaseResponse<ArrayList<ListBean>>

    /**
     * Returns the same PagerResponse-of-list shape as the real paged endpoints such as
     * getGoodsList.
     */
    @GET("$MOCK_API$PAGE")
    suspend fun getPage(): BaseResponse<PagerResponse<ArrayList<ListBean>>>


    /**
     * Both values are query parameters of a GET, and the reply is parsed into ServerInfoBean.
     */
    @GET("appUpdate/getNewest")
    suspend fun getNewest(@Query("clientType") clientType: String,@Query("appCode") appCode: String): BaseResponse<ServerInfoBean>




    /**---------------------------我的信息 START-------------------------------*/

    @GET("a/user/")
    suspend fun getDoctorInfo(): BaseResponse<MyInfo>

    /**
     * Shares the saveDoctor endpoint with saveGoodAt; this call sends only summary, so one save
     * updates only that field's value in the request.
     */
    @POST("a/doctor/saveDoctor")
    suspend fun saveResume(
        @Query("summary") summary: String
    ): BaseResponse<BaseResult>

    /**
     * Same endpoint as saveResume, carrying only expert.
     */
    @POST("a/doctor/saveDoctor")
    suspend fun saveGoodAt(
        @Query("expert") expert: String
    ): BaseResponse<BaseResult>


    /**---------------------------我的信息 END-------------------------------*/


    /**
     * 获取居民列表
     * @param doctorId 医生编号
     * @param name     名称
     * @param hypertension  高血压
     * @param diabetes      糖尿病
     * @param pageNum       页数
     * @param pageSize      每页展示数
     */
    @GET("a/doctor/findPersonListPage")
    suspend fun findPersonListPage(
        @Query("doctorId") doctorId: String,
        @Query("name") name: String?,
        @Query("hypertension") hypertension: String?,
        @Query("diabetes") diabetes: String?,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponse<PagerResponse<ArrayList<ResidentInfo>>>

    /**居民模块 START*/

    /**
     * 居民患病健康信息
     * @param personId 居民编号
     */
    @GET("a/doctor/{personId}/health")
    suspend fun getPersonHealth(@Path("personId") personId: String): BaseResponse<HealthInfo>

    /**
     * 最新数据
     * @param dataCode 类型
     * @param latelyDays 天数
     * @param personId  居民编号
     */
    @GET("a/doctor/getLatelyBloodData")
    suspend fun getLatelyBloodData(
        @Query("dataCode") dataCode: String,
        @Query("latelyDays") latelyDays: String,
        @Query("personId") personId: String
    ): BaseResponse<LastBloodDataInfo>

    /**
     * 血压建议
     * @param dataCode 类型 血压
     * @param dataId 血压记录编号
     */
    @GET("a/doctor/getAppraisalReport")
    suspend fun getAppraisalReport(@Query("dataCode") dataCode: String, @Query("dataId") dataId: String):
            BaseResponse<RecondSuggest>

    /**
     * 血糖建议
     * @param dataCode 类型 血糖
     * @param dataId 血糖记录编号
     */
    @GET("a/doctor/getAppraisalReport")
    suspend fun getSugarAppraisalReport(@Query("dataCode") dataCode: String, @Query("dataId") dataId: String):
            BaseResponse<BloodSuggest>

    /**
     * 测量体温
     */
    @POST("measuredData/saveTemperature")
    suspend fun saveTemperature(
        @Query("personId") personId: String,
        @Query("temperature") temperature: String,
        @Query("createTime") createTime: String,
        @Query("source") source: String
    ): BaseResponse<BaseResult>

    /**
     * 添加血压记录
     * @param highPressure 高压
     **/
    @POST("a/doctor/addBloodPressure")
    suspend fun addBloodPressure(
        @Query("highPressure") highPressure: String,
        @Query("lowPressure") lowPressure: String,
        @Query("heartRate") heartRate: String,
        @Query("createTime") createTime: String,
        @Query("personId") personId: String
    ): BaseResponse<BaseResult>

    /**
     * 新增血糖
     * @param bloodSugar 血糖
     **/
    @POST("a/doctor/addBloodSugar")
    suspend fun addBloodSugar(
        @Query("bloodSugar") bloodSugar: String,
        @Query("state") state: String,
        @Query("createTime") createTime: String,
        @Query("personId") personId: String,
    ): BaseResponse<BaseResult>

    /**居民模块 END*/

    /**聊天模块 START*/

    /**
     * 查询医生的视频邀请
     */
    @GET("a/doctor/findDoctorVideoInvite")
    suspend fun findDoctorVideoInvite(): BaseResponse<ArrayList<ChatInfo>>

    /**
     * 更新视频邀请
     * @param msgId
     * @param fromAccount 医生编号
     * @param toAccount 居民编号
     * @param refuseDescribe
     * @param visit
     */
    @POST("a/doctor/updateVideoInvite")
    suspend fun updateVideoInvite(
        @Query("msgId") msgId: String,
        @Query("fromAccount") fromAccount: String,
        @Query("toAccount") toAccount: String,
        @Query("refuseDescribe") refuseDescribe: String,
        @Query("visit") visit: String
    ): BaseResponse<BaseResult>

    /**
     * 发送视频消息给居民
     */
    @GET("a/msg/sendVideoMsg")
    suspend fun sendVideoMsg(
        @Query("personId") personId: String,
        @Query("roomId") roomId: String
    ): BaseResponse<BaseResult>


    /**
     * 获取聊天会话列表
     * @param field 排序字段
     * @param action 排序方式
     * @param pageNum
     * @param pageSize
     */
    @GET("a/chat/getChatListWithTags")
    suspend fun getChatListNew(
        @Query("field") field: String,
        @Query("action") action: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResponse<PagerResponse<ArrayList<ChatInfo>>>

    /**
     * Paged message history between two accounts; fromAccount and toAccount name the two sides,
     * and the page values are sent as strings like the other paged calls.
     */
    @GET("a/chat/getConRecordList")
    suspend fun getConRecordList(
        @Query("fromAccount") fromAccount: String, @Query("toAccount") toAccount: String,
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): BaseResponse<PagerResponse<ArrayList<IMInfo>>>

    /**
     * 随访列表
     * @param personId 居民id
     * @param followType 随访类型
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    @POST("a/sf/getFollowUpList")
    suspend fun getFollowUpList(
        @Query("personId") personId: String,
        @Query("followType") followType: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResponse<PagerResponse<ArrayList<FollowInfo>>>

    /**
     * 获取商品列表
     * @param isDivide 是否分成
     * @param state 状态
     */
    @GET("a/product/getList")
    suspend fun getGoodsList(
        @Query("isDivide") isDivide: String,
        @Query("state") state: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResponse<PagerResponse<ArrayList<GoodsInfo>>>

    /**聊天模块 END*/

    /**搜索模块 START*/
    @GET("a/doctor/personSearch")
    suspend fun personSearch(
        @Query("name") name: String
    ): BaseResponse<ArrayList<PersonInfo>>
    /**搜索模块 END*/

    /**开启转码任务*/
    @POST("a/chat/startTranscode")
    suspend fun startTranscode(
        @Query("roomId") roomId: String,
        @Query("sfId") sfId: String
    ): BaseResponse<BaseResult>

}
