/*
 * Holds a second copy of the server URLs and endpoint names; its BASE_URL is a separate var, so
 * assigning it never updates AppApi.BASE_URL.
 */
package com.landetor.lt.base.net

class URLS {


    companion object {

        /**
         * 正式
         */
        const val RELEASE_URL = "https://api.example/server/"



        /**
         * 测试
         * */
        const val DEBUG_URL = "https://dev.api.example/server/"
        var BASE_URL = DEBUG_URL

        const val LIST = "list"
        const val PAGE = "page"
        const val DATA = "data"


        const val findPersonListPage = "a/doctor/findPersonListPage"
    }

}
