package com.landetor.lt.base.constants

import android.graphics.Color
import com.landetor.lt.base.R

class BaseConstant {
    companion object {
        /** Normal ranges, [low, high]: systolic and diastolic pressure (mmHg). */
        val VALUE_SYS_BLOOD_PRESSURE_RANGE = floatArrayOf(90f, 140f)
        val VALUE_DIA_BLOOD_PRESSURE_RANGE = floatArrayOf(60f, 90f)

        /** Fasting blood sugar (mmol/L). */
        val VALUE_BLOOD_RANGE = floatArrayOf(3.9f, 6.1f)

        /** Body temperature (℃). */
        val VALUE_TEMPERAURE_RANGE = floatArrayOf(36f, 37.3f)

        /** Heart rate (/min). */
        val VALUE_HEART_RATE_RANGE = floatArrayOf(60f, 100f)

        /** Blood oxygen (%). */
        val VALUE_BLOOD_OXYGEN_RANGE = floatArrayOf(95f, 100f)

        /** The shaded normal bands behind a chart, one per line. */
        val CHART_LIMIT_COLORS = arrayOf("#3301CE95", "#333F8CFF")

        /** The chart lines and their legend. */
        val CHART_LINE_COLORS = arrayOf("#01CE95", "#3F8CFF")

        /** Point colours of the first and second line: [normal, -, abnormal]. */
        val STATE_COLOR_LINE_ONE = intArrayOf(Color.parseColor("#01CE95"), Color.parseColor("#FFA940"), Color.parseColor("#FF405F"))
        val STATE_COLOR_LINE_TWO = intArrayOf(Color.parseColor("#3F8CFF"), Color.parseColor("#FFA940"), Color.parseColor("#FF405F"))

        /** Blood sugar measuring times; a reading's state is the 1-based index. */
        val SUGAR_TIME_TYPE = arrayOf("空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前", "随机")

        /** Follow-up ways; visitedType is the 1-based index. */
        val FOLLOW_UP_WAY_NAME = arrayOf("门诊随访", "家庭随访", "电话随访", "视频随访")

        /** Follow-up outcome icons; objective is the 1-based index. */
        val FOLLOW_UP_OBJECTIVE_RES = intArrayOf(
            R.mipmap.ic_objective_1, R.mipmap.ic_objective_2, R.mipmap.ic_objective_3, R.mipmap.ic_objective_4
        )

        /** Labels of the custom chat messages, by CustomDataBean.type. */
        val CUSTOM_MSG_EXTENSION = arrayOf(
            "[视频申请]", "[拒绝视频]", "[取消视频]", "[视频通话]", "[已出诊]", "[已拒绝]", "[无应答]", "[商品链接]", "[问卷]"
        )
    }
}
