// Stands in for the maker's library com.ixdeto.common: only the members PCS calls.
package com.ixdeto.common;

import java.io.Serializable;

/** Page fields that every paged query condition carries. */
public class BaseQueryCond implements Serializable {

    private Integer pageNo = 1;
    private Integer pageSize = 20;

    public Integer getPageNo() { return pageNo; }
    public void setPageNo(Integer pageNo) { this.pageNo = pageNo; }
    public Integer getPageSize() { return pageSize; }
    public void setPageSize(Integer pageSize) { this.pageSize = pageSize; }
}
