/*
 * Carries one audit decision on the item-number association records of a qualification document.
 * It holds the document and archive-sheet IDs, the association IDs acted on, the opinion, the pass
 * flag, the operator, and whether the result takes effect without further review. The class only
 * stores these values: no method checks or combines fields.
 */
package com.ixdeto.pcs.dto;

import java.io.Serializable;
import java.util.List;

public class PcsQualificationAssociationAuditDTO implements Serializable {
    /**
     * The same value is used in other DTOs of this package, but Java serialisation checks it only
     * within one class, so the match has no effect across classes.
     */
    private static final long serialVersionUID = -5786170587095859947L;
    private Integer docId;                  //文件id
    private Integer qId;                  //资质归档单id
    private List<Integer> associationIdList;//货号关联关系ID列表
    private String opinion;                 //处理意见
    private boolean isPass;                 //是否通过
    private Long operatorId;                //操作者

    /**
     * Starts false, so an instance built without calling the setter carries no direct-publish
     * request.
     */
    private boolean directlyEffective=false;//直接生效发布（不需要再送审）

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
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

    /**
     * Named getIsPass rather than isPass, so bean-based tools see a property called isPass,
     * matched by setIsPass.
     */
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

    /**
     * The lower-case q after get keeps the bean property name as qId.
     */
    public Integer getqId() {
        return qId;
    }

    public void setqId(Integer qId) {
        this.qId = qId;
    }

    public boolean isDirectlyEffective() {
        return directlyEffective;
    }

    public void setDirectlyEffective(boolean directlyEffective) {
        this.directlyEffective = directlyEffective;
    }
}
