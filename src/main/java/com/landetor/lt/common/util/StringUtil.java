/*
 * String helpers that join lists, trim date strings and blank out "null" text. They also parse a
 * URL query into a lowercase key/value map, which getParam reads from.
 */
package com.landetor.lt.common.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtil {

    /**
     * Appends each element plus the separator, then drops the last separator: [1, 2] with ','
     * gives "1,2". Null or empty gives "".
     */
    public static String listToStr(List list, char separator) {
        String signStr = "";
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(separator);
            }
            signStr = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return signStr;
    }

    /**
     * Same join, after adding i to each element: [1, 2] with i = 10 gives "11,12".
     */
    public static String listAddToStr(List<Integer> list, int i, char separator) {
        String signStr = "";
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < list.size(); index++) {
                sb.append(list.get(index) + i).append(separator);
            }
            signStr = sb.toString().substring(0, sb.toString().length() - 1);
        }
        return signStr;
    }

    /**
     * A string of 11 or more characters keeps its first 10; shorter strings and null come back
     * unchanged.
     */
    public static String getDateStr(String datetime){
        if (datetime != null && datetime.length() >= 11) {
            return datetime.substring(0, 10);
        }else{
            return datetime;
        }

    }

    /**
     * Only the exact spellings "null" and "NULL" become empty.
     */
    public static String removeNull(String str) {
        if ("null".equals(str) || "NULL".equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * Lowercases the whole URL, so every key and value later parsed is lowercase. Returns null
     * when there is no '?' or the trimmed URL is at most one character long.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim().toLowerCase();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                //取最后一个"?"之后的部分
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    /**
     * Splits the query on '&' and '=': "p?X=1&y" gives {x=1, y=""}. A pair such as "k=a=b" keeps
     * only "a". A missing query gives an empty map.
     */
    @SuppressWarnings("null")
    public static Map<String, String> urlSplit(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 从url中读取参数值
     *
     * @param upUrl url
     * @param name  读取参数的key
     */
    public static String getParam(String upUrl, String name) {
        // Returns null when the key is absent. name must be lowercase to match the lowercased
        // keys.
        Map<String, String> mapRequest = urlSplit(upUrl);
        return mapRequest.get(name);
    }

}
