/*
 * Holds one link between a qualification document and a business object, identified by a business
 * type and code, together with the link's approval status, who linked or unlinked it and when, and
 * optional nested SKU, supplier and qualification details. The approval status name is not stored;
 * it is looked up from the numeric code each time it is read. Equality and hashing use only the
 * business type and code, so the id, statuses and times play no part when instances are compared
 * or put in hash-based collections.
 */
package com.ixdeto.pcs.vo.qualification;

import com.ixdeto.pcs.enums.PcsQualificationAssociationApprovalStatusEnum;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSupplierVO;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class PcsQualificationAssociationInfoVO implements Serializable {

    private static final long serialVersionUID = 7590610455870931553L;

    private Integer id;
    private Integer qualificationDocId;
    /**
     * Numeric approval code; its readable form comes from getApprovalStatusName rather than from a
     * stored field.
     */
    private Integer approvalStatus;
    /**
     * Boxed Boolean, so besides true and false it can be null when never set.
     */
    private Boolean associationStatus;
    private Long associateOperator;
    private Date associateTime;
    private Long disassociateOperator;
    private String associateOperatorName;
    private Date disassociateTime;
    /**
     * Type and code together form the identity used by equals and hashCode; the name is carried
     * only for display.
     */
    private Integer associatedBusinessType;
    private String associatedBusinessCode;
    private String associatedBusinessName;
    private Integer qualificationId;
    /**
     * 资信审核与关联关系关联ID
     */
    private Integer qualificationInfoAuditAssociationId;
    /**
     * 资信审核id
     */
    private Integer qualificationInfoAuditId;

    /**
     * Primitive flag that starts as false, unlike the boxed associationStatus, which can be null.
     */
    private boolean isDisassociate = false;


    /**
     * Nested SKU and supplier details, null unless a caller fills them in.
     */
    private PcsSkuVO pcsSkuVO;
    private PcsSupplierVO pcsSupplierVO;


    /**
     * 资信信息
     */
    private PcsQualificationInfoVO qualificationInfoVO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQualificationDocId() {
        return qualificationDocId;
    }

    public void setQualificationDocId(Integer qualificationDocId) {
        this.qualificationDocId = qualificationDocId;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Derived on every call by passing approvalStatus to the enum lookup, so it always follows the
     * current code; there is no matching field or setter.
     */
    public String getApprovalStatusName() {
        return PcsQualificationAssociationApprovalStatusEnum.getValueDesc(this.approvalStatus);
    }

    public Boolean getAssociationStatus() {
        return associationStatus;
    }

    public void setAssociationStatus(Boolean associationStatus) {
        this.associationStatus = associationStatus;
    }

    public Long getAssociateOperator() {
        return associateOperator;
    }

    public void setAssociateOperator(Long associateOperator) {
        this.associateOperator = associateOperator;
    }

    public Date getAssociateTime() {
        return associateTime;
    }

    public void setAssociateTime(Date associateTime) {
        this.associateTime = associateTime;
    }

    public Long getDisassociateOperator() {
        return disassociateOperator;
    }

    public void setDisassociateOperator(Long disassociateOperator) {
        this.disassociateOperator = disassociateOperator;
    }

    public String getAssociateOperatorName() {
        return associateOperatorName;
    }

    public void setAssociateOperatorName(String associateOperatorName) {
        this.associateOperatorName = associateOperatorName;
    }

    public Date getDisassociateTime() {
        return disassociateTime;
    }

    public void setDisassociateTime(Date disassociateTime) {
        this.disassociateTime = disassociateTime;
    }

    public Integer getAssociatedBusinessType() {
        return associatedBusinessType;
    }

    public void setAssociatedBusinessType(Integer associatedBusinessType) {
        this.associatedBusinessType = associatedBusinessType;
    }

    public String getAssociatedBusinessCode() {
        return associatedBusinessCode;
    }

    public void setAssociatedBusinessCode(String associatedBusinessCode) {
        this.associatedBusinessCode = associatedBusinessCode;
    }

    /**
     * Because the accessors are named getIsDisassociate and setIsDisassociate, bean tools that
     * follow getter and setter naming see the property as isDisassociate.
     */
    public boolean getIsDisassociate() {
        return isDisassociate;
    }

    public void setIsDisassociate(boolean disassociate) {
        isDisassociate = disassociate;
    }

    public PcsSkuVO getPcsSkuVO() {
        return pcsSkuVO;
    }

    public void setPcsSkuVO(PcsSkuVO pcsSkuVO) {
        this.pcsSkuVO = pcsSkuVO;
    }

    public PcsSupplierVO getPcsSupplierVO() {
        return pcsSupplierVO;
    }

    public void setPcsSupplierVO(PcsSupplierVO pcsSupplierVO) {
        this.pcsSupplierVO = pcsSupplierVO;
    }

    public String getAssociatedBusinessName() {
        return associatedBusinessName;
    }

    public void setAssociatedBusinessName(String associatedBusinessName) {
        this.associatedBusinessName = associatedBusinessName;
    }

    public Integer getQualificationId() {
        return qualificationId;
    }

    public void setQualificationId(Integer qualificationId) {
        this.qualificationId = qualificationId;
    }

    public PcsQualificationInfoVO getQualificationInfoVO() {
        return qualificationInfoVO;
    }

    public void setQualificationInfoVO(PcsQualificationInfoVO qualificationInfoVO) {
        this.qualificationInfoVO = qualificationInfoVO;
    }

    public Integer getQualificationInfoAuditAssociationId() {
        return qualificationInfoAuditAssociationId;
    }

    public void setQualificationInfoAuditAssociationId(Integer qualificationInfoAuditAssociationId) {
        this.qualificationInfoAuditAssociationId = qualificationInfoAuditAssociationId;
    }

    public Integer getQualificationInfoAuditId() {
        return qualificationInfoAuditId;
    }

    public void setQualificationInfoAuditId(Integer qualificationInfoAuditId) {
        this.qualificationInfoAuditId = qualificationInfoAuditId;
    }

    /**
     * Compares only business type and code: for example, an object with id 1 and one with id 2
     * that both have type 3 and code "A" are equal. Because of instanceof, instances of subclasses
     * can also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PcsQualificationAssociationInfoVO)) return false;
        PcsQualificationAssociationInfoVO that = (PcsQualificationAssociationInfoVO) o;
        return Objects.equals(getAssociatedBusinessType(), that.getAssociatedBusinessType()) && Objects
                .equals(getAssociatedBusinessCode(), that.getAssociatedBusinessCode());
    }

    /**
     * Hashes the same two fields as equals, keeping the two consistent. Changing type or code
     * after an instance is placed in a HashSet or used as a HashMap key changes its hash, and
     * lookups will no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getAssociatedBusinessType(), getAssociatedBusinessCode());
    }
}
