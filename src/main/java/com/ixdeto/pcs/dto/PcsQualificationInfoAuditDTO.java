/*
 * Carries one audit decision for qualification information, for a single record by ID or for
 * several by ID list. It also holds the opinion, pass flag, operator, version and submission type.
 * Nothing here ties the single ID to the list or requires either, so both may be set, or both
 * empty, at once.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;
import java.util.List;

public class PcsQualificationInfoAuditDTO implements Serializable {
    private static final long serialVersionUID = -3272428155461857313L;
    private Integer qualificationInfoId;    //资质信息ID
    private List<Integer> qualificationInfoIdList;    //资质信息ID列表
    private String opinion;                 //处理意见
    private boolean isPass;                 //是否通过
    private Long operatorId;                //操作者
    /**
     * Boxed, so it stays null until set, unlike the primitive flags, which start false.
     */
    private Integer version;                //版本号
    /**
     * Defaults to 1 when never set, and being int it can never be null; the values 1 and 2 match
     * the types of PcsPoSubmitTypeEnum COMMON and CLOSE.
     */
    private int submitType = 1;                //数据提交类型 1：普通提交; 2: 关闭提交

    public Integer getQualificationInfoId() {
        return qualificationInfoId;
    }

    public void setQualificationInfoId(Integer qualificationInfoId) {
        this.qualificationInfoId = qualificationInfoId;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public boolean getIsPass() {
        return isPass;
    }

    public void setIsPass(boolean pass) {
        isPass = pass;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<Integer> getQualificationInfoIdList() {
        return qualificationInfoIdList;
    }

    public void setQualificationInfoIdList(List<Integer> qualificationInfoIdList) {
        this.qualificationInfoIdList = qualificationInfoIdList;
    }


    public int getSubmitType() {
        return submitType;
    }

    /**
     * Accepts any int; nothing here limits it to 1 or 2.
     */
    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }
}
