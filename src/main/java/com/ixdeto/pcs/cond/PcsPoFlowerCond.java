/*
 * Paged filter bean for flower POs whose accessors Lombok generates. Id and status each come in a
 * single and a list form. Creation and receipt each have a from/to pair of Date fields, and
 * BaseQueryCond supplies paging.
 */
package com.ixdeto.pcs.cond;

import com.ixdeto.common.BaseQueryCond;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;
import java.util.List;

/** Filters of flower POs and their lines. */
@Getter
@Setter
public class PcsPoFlowerCond extends BaseQueryCond {
    private Long id;
    private List<Long> ids;
    private String poFlowerCode;
    private String phyWhCode;
    private Long supplierId;
    private Long poId;
    private Integer status;
    private List<Integer> statusList;
    private String applyChannelCode;
    private String skuCode;
    private Date createTimeFrom;
    private Date createTimeTo;
    private Date receiveTimeFrom;
    private Date receiveTimeTo;
}
