package com.tencent.qcloud.tim.uikit.constants;

import com.landetor.lt.base.constants.BaseConstant;

public class Constants {
    /**
     * Labels of the custom messages, indexed by their state; the same array as BaseConstant's.
     */
    public static String[] CUSTOM_MSG_EXTENSION = BaseConstant.Companion.getCUSTOM_MSG_EXTENSION();
}
