/*
 * Click callback that also receives the clicked item's position in its list.
 */
package com.landetor.lt.common.callback;

import android.view.View;

public interface OnClickListener {
    void click(View view, int position);

}
