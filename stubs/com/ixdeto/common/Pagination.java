// Stands in for the maker's library com.ixdeto.common: only the members PCS calls.
package com.ixdeto.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One page of rows with the total number of rows that match. */
public class Pagination<T> implements Serializable {

    private int pageNo = 1;
    private int pageSize = 20;
    private long total;
    private List<T> items = new ArrayList<>();

    public Pagination() {
    }

    public Pagination(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public long getTotal() { return total; }
    public void setTotal(long total) { this.total = total; }
    public List<T> getItems() { return items; }
    public void setItems(List<T> items) { this.items = items; }

    /** Rows to skip before this page. */
    public int getOffset() { return Math.max(pageNo - 1, 0) * pageSize; }
}
