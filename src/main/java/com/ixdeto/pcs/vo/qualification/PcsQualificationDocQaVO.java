/*
 * Records a QA operator for a document, by id and name, with an association operation type. The
 * one-argument constructor sets only the operator and leaves every other field at its default.
 */
package com.ixdeto.pcs.vo.qualification;

import java.io.Serializable;

public class PcsQualificationDocQaVO implements Serializable {

    private static final long serialVersionUID = -2878421092678748349L;

    private Integer id;
    private Long qaOperator;
    private String qaOperatorName;
    private Integer docId;
    /**
     * Primitive int that starts at 0, so it is never null, even when no caller has set it.
     */
    private int associationOperationType=0;

    public PcsQualificationDocQaVO(){}
    /**
     * Sets only qaOperator; id, docId and qaOperatorName stay null, and associationOperationType
     * stays 0.
     */
    public PcsQualificationDocQaVO(Long qaOperator){
        this.qaOperator = qaOperator;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getQaOperator() {
        return qaOperator;
    }

    public void setQaOperator(Long qaOperator) {
        this.qaOperator = qaOperator;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public int getAssociationOperationType() {
        return associationOperationType;
    }

    public void setAssociationOperationType(int associationOperationType) {
        this.associationOperationType = associationOperationType;
    }

    public String getQaOperatorName() {
        return qaOperatorName;
    }

    public void setQaOperatorName(String qaOperatorName) {
        this.qaOperatorName = qaOperatorName;
    }
}
