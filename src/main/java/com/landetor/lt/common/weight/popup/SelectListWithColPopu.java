package com.landetor.lt.common.weight.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;

import java.util.Collections;
import java.util.List;

/**
 * A BottomSelectPopu whose items share one colour, with the title and the cancel row optional.
 */
public class SelectListWithColPopu extends BottomSelectPopu {

    public SelectListWithColPopu(Activity activity, View parent, PopuClickInterface popuClickInterface, List<String> list,
                                 boolean showTitle, boolean showCancel, @ColorRes int itemColor, int tag) {
        super(activity, parent, popuClickInterface, list, Collections.nCopies(list.size(), itemColor), tag);
        if (!showTitle) {
            noTitle();
        }
        if (!showCancel) {
            noCancel();
        }
    }

    /** index is the item's position, or -1 for cancel. */
    public interface PopuClickInterface extends BottomSelectPopu.PopuClickInterface {
    }
}
