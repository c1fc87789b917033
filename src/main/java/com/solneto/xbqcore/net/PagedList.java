/*
 * Holds one page of items from a reply and the total item count across all pages, both filled by
 * deserialization.
 */
package com.solneto.xbqcore.net;

import java.util.List;

/**
 * 分页数据: 当前页的条目和总条数
 */
public class PagedList<T> {
    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
