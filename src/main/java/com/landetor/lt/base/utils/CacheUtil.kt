/*
 * Keeps login state, the doctor's profile, app flags and search history in the MMKV stores "app"
 * and "cache", with in-memory copies held in companion fields. setLoginBean saves the login as
 * JSON, copies its user into doctorInfo and pushes the token into ComConstant, and getLogin
 * reloads the stored login through the same path. The doctor getters read only the in-memory
 * doctorInfo, so they return empty strings until setLoginBean or setUser has run. The isLogin flag
 * is stored apart from the login JSON: setUser sets it, and loginOut clears only the flag.
 */
package com.landetor.lt.base.utils

import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landetor.lt.base.bean.login.LoginBean
import com.landetor.lt.base.bean.patient.ChatInfo
import com.landetor.lt.base.bean.userinfo.User
import com.landetor.lt.common.constants.ComConstant
import com.tencent.mmkv.MMKV

class CacheUtil {
    companion object {
        var loginInfo: LoginBean? = null

        var doctorInfo: User? = null

        var chatUserList: List<ChatInfo>? = null

        /**
         * Returns false when the key has never been written.
         */
        fun isLogin(): Boolean {
            return MMKV.mmkvWithID("app")
                .decodeBool("isLogin", false)
        }

        fun getLogin() {
            setLoginBean(getLoginBean())
        }

        /**
         * The stored login JSON, doctor_info and the in-memory fields are left as they are, so
         * getLoginBean still returns the old login while getToken returns null.
         */
        fun loginOut() {
            setIsLogin(false)
        }

        fun setIsLogin(isLogin: Boolean) {
            MMKV.mmkvWithID("app")
                .encode("isLogin", isLogin)
        }

        /**
         * Passing null clears both in-memory fields, blanks the token and stores an empty string,
         * which getLoginBean then reads back as null.
         */
        fun setLoginBean(loginBean: LoginBean?) {
            val mmkv = MMKV.mmkvWithID("app")
            if (loginBean == null) {
                loginInfo = null
                doctorInfo = null
                mmkv.encode("login", "")
                ComConstant.token = ""
            } else {
                loginInfo = loginBean
                // This replaces any user set earlier by setUser with the one inside the login.
                doctorInfo = loginInfo!!.user
                mmkv.encode("login", Gson().toJson(loginBean))
                ComConstant.token = loginBean.token
            }
        }

        fun getLoginBean(): LoginBean? {
            val login = MMKV.mmkvWithID("app")
                .decodeString("login")
            return if (TextUtils.isEmpty(login)) {
                null
            } else {
                Gson().fromJson(login, LoginBean::class.java)
            }
        }

        /**
         * Even when the flag is true, the token comes from the stored JSON rather than loginInfo,
         * and is null if no login was saved.
         */
        fun getToken(): String? {
            return if (isLogin()) {
                getLoginBean()?.token
            } else {
                null
            }
        }

        fun getUser(): User? {
            val userJson = MMKV.mmkvWithID("app")
                .decodeString("doctor_info")
            return if (TextUtils.isEmpty(userJson)) {
                null
            } else {
                Gson().fromJson(userJson, User::class.java)
            }
        }

        /**
         * A null user throws at the !! before anything is stored, and a successful call also marks
         * the app as logged in.
         */
        fun setUser(user: User?) {
            val mmkv = MMKV.mmkvWithID("app")
            doctorInfo = user!!
            mmkv.encode("doctor_info", Gson().toJson(user))
            setIsLogin(true)
        }

        /**
         * Both isFirst and isNeedTop default to true when unset.
         */
        fun isFirst(): Boolean {
            return MMKV.mmkvWithID("app")
                .decodeBool("first", true)
        }

        fun setFirst(first: Boolean): Boolean {
            return MMKV.mmkvWithID("app")
                .encode("first", first)
        }

        fun isNeedTop(): Boolean {
            return MMKV.mmkvWithID("app")
                .decodeBool("top", true)
        }

        fun setIsNeedTop(isNeedTop: Boolean): Boolean {
            return MMKV.mmkvWithID("app")
                .encode("top", isNeedTop)
        }


        /**
         * History is kept as one JSON array string, so stored text ["a","b"] yields a two-element
         * list, and a missing or empty value gives a new empty list.
         */
        fun getSearchHistoryData(): ArrayList<String> {
            val result =
                MMKV.mmkvWithID("cache")
                    .decodeString("history")
            return if (!TextUtils.isEmpty(result)) {
                Gson().fromJson<ArrayList<String>>(result,
                    object : TypeToken<ArrayList<String>>() {}.type
                )
            } else {
                ArrayList()
            }
        }

        /**
         * The caller must pass JSON array text, because getSearchHistoryData parses the value that
         * way.
         */
        fun setSearchHistoryData(searchResponseStr: String) {
            MMKV.mmkvWithID("cache")
                .encode("history", searchResponseStr)
        }

        /**
         * The JvmName renames stop these property getters from clashing on the JVM with the
         * same-named get functions below.
         */
        @get:JvmName("doctorIdProp") val doctorId get() = getDoctorId()
        @get:JvmName("doctorNameProp") val doctorName get() = getDoctorName()
        @get:JvmName("doctorPhotoProp") val doctorPhoto get() = getDoctorPhoto()
        @get:JvmName("doctorPhoneProp") val doctorPhone get() = getDoctorPhone()

        fun getDoctorId(): String {
            return if (doctorInfo == null) {
                ""
            } else doctorInfo!!.id
        }

        fun getDoctorName(): String {
            return if (doctorInfo == null) {
                ""
            } else doctorInfo!!.name
        }


        fun getDoctorIMAccount(): String {
            return if (doctorInfo == null) {
                ""
            } else doctorInfo!!.imAccount
        }


        fun getDoctorPhoto(): String {
            return if (doctorInfo == null) {
                ""
            } else doctorInfo!!.photo
        }

        fun getDoctorPhone(): String {
            return if (doctorInfo == null) {
                ""
            } else doctorInfo!!.phone
        }

        fun getChatList(): List<ChatInfo>? {
            return chatUserList
        }

        fun setChatList(list: List<ChatInfo>?) {
            chatUserList = list
        }

        /**
         * Scans the list in order and returns the personId of the first entry whose conversationId
         * equals account. An empty account, a null list or no match gives "".
         */
        fun getPersonIdByChatAccount(account: String): String {
            chatUserList?.let {
                for (info in it) {
                    if (!StringUtils.isEmpty(account) && !it.isEmpty()) {
                        if (!StringUtils.isEmpty(info.conversationId)) {
                            if (info.conversationId == account)
                                return info.personId
                        }
                    }
                }
            }
            return ""
        }

        /**
         * getUserName and getUserPhoto ignore their arguments and always return "".
         */
        fun getUserName(userId: String): String {
            return ""
        }

        fun getUserPhoto(userId: String): String {
            return ""
        }

    }

}
