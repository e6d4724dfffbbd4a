/*
 * Item decoration that adds fixed pixel spacing around each list row.
 */
package com.landetor.lt.common.weight.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around list rows: leftRight on both sides, topBottom below each row and, when
 * firstNeedTop, above the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final boolean firstNeedTop;

    public SpaceItemDecoration(int leftRight, int topBottom, boolean firstNeedTop) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.firstNeedTop = firstNeedTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftRight;
        outRect.right = leftRight;
        outRect.bottom = topBottom;
        // Only the bottom gap lies between rows. With topBottom 10, neighbouring rows are 10 px
        // apart, and the first row gets 10 px above it only when firstNeedTop is set.
        outRect.top = firstNeedTop && parent.getChildAdapterPosition(view) == 0 ? topBottom : 0;
    }
}
