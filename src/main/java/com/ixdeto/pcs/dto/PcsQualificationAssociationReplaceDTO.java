/*
 * Carries a request to move a set of item-number association records from one qualification
 * document to another. It also holds the association business type, the operator and an opinion.
 * Old and new document IDs travel together, and nothing here requires them to differ or the list
 * to be non-empty.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;
import java.util.List;

public class PcsQualificationAssociationReplaceDTO implements Serializable {
    /**
     * Same value as other DTOs here; serialisation compares it per class only, so sharing it does
     * not link the classes.
     */
    private static final long serialVersionUID = -5786170587095859947L;
    private Integer docId;                  //原文件id
    /**
     * Boxed like docId, so either may be null until set; nothing here compares it with docId.
     */
    private Integer newDocId;               //新文件id
    private List<Integer> associationIdList;//货号关联关系ID列表
    private Integer businessType;           //关联业务类型
    private String opinion;                 //处理意见
    private Long operatorId;                //操作者

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public Integer getNewDocId() {
        return newDocId;
    }

    public void setNewDocId(Integer newDocId) {
        this.newDocId = newDocId;
    }

    public List<Integer> getAssociationIdList() {
        return associationIdList;
    }

    public void setAssociationIdList(List<Integer> associationIdList) {
        this.associationIdList = associationIdList;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
