package com.landetor.lt.common.weight.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name some layouts use for NoScrollViewPager.
 */
public class MyNoScrollViewPage extends NoScrollViewPager {

    public MyNoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
