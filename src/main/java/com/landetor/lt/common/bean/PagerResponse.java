package com.landetor.lt.common.bean;

import java.io.Serializable;
import java.util.Collection;

/**
 * One page of a list: {"rows": [...], "total": n, "pageNum": p, "pageSize": s}, pageNum from 1.
 */
public class PagerResponse<T> implements Serializable {
    private T rows;
    private int total;
    private int pageNum;
    private int pageSize;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEmpty() {
        return rows == null || (rows instanceof Collection && ((Collection<?>) rows).isEmpty());
    }

    /** True while pages after this one hold rows. */
    public boolean hasMore() {
        return (long) pageNum * pageSize < total;
    }
}
