/*
 * Footer view for SwipeRecyclerView. Every callback goes through show, which sets the spinner, the
 * message and whether a tap retries. A tap calls the stored LoadMoreListener only while canRetry
 * is set.
 */
package com.landetor.lt.common.weight.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landetor.lt.common.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The footer of a paged list: loading, the end of the list, or an error that a tap retries.
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {
    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private SwipeRecyclerView.LoadMoreListener loadMoreListener;
    /**
     * True only after onWaitToLoadMore or onLoadError.
     */
    private boolean canRetry;

    public DefineLoadMoreView(Context context) {
        super(context);
        inflate(context, R.layout.common_load_more_view, this);
        progressBar = findViewById(R.id.pb_loading);
        tvMessage = findViewById(R.id.tv_message);
        // Hidden until the list first calls one of the callbacks.
        setVisibility(GONE);
        setOnClickListener(this);
    }

    /** The request for the next page, made again when an error is tapped. */
    public void setLoadMoreListener(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void show(boolean loading, String message, boolean canRetry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tvMessage.setText(message);
        this.canRetry = canRetry;
    }

    @Override
    public void onLoading() {
        show(true, "正在加载中…", false);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // While more pages remain, the footer is hidden. At the end, dataEmpty chooses between the
        // "no data" and the "no more data" text.
        if (hasMore) {
            setVisibility(GONE);
        } else {
            show(false, dataEmpty ? "暂时没有数据" : "没有更多数据啦", false);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        // The listener passed here replaces any set through setLoadMoreListener.
        this.loadMoreListener = loadMoreListener;
        show(false, "点击加载更多", true);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        show(false, errorMessage + "，点击重试", true);
    }

    @Override
    public void onClick(View v) {
        if (canRetry && loadMoreListener != null) {
            // onLoading first clears canRetry, so a second tap while loading sends no extra
            // request.
            onLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
