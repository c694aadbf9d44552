/*
 * Holds one detection request: who applied, the sample and test details, the testing agency and
 * shipping, the expected report date, the fee and its payment, the result, creation data, and
 * lists of attached files. Many fields carry @ObjectChangeLog with a display label, some also with
 * a field type or date pattern, which marks them for the change-log utility. Ids, numeric codes
 * and the create, modify and finish timestamps carry no such mark. Most codes have a name field
 * with a plain accessor. The getters for the payment status name and the result name instead
 * compute their text from the code through an enum.
 */
package com.ixdeto.pcs.vo.qualification;

import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.common.utils.ObjectChangeLog;
import com.ixdeto.pcs.enums.PcsQualificationDetectPayStatusEnum;
import com.ixdeto.pcs.enums.PcsQualificationDetectResultEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsQualificationDetectionInfoVO implements Serializable {

    private static final long serialVersionUID = -9134492718892646370L;

    private Integer id;
    /**
     * Numeric applicant id; only the applicantName below is marked for change logging.
     */
    private Long applicant;
    @ObjectChangeLog(name = "实际申请人")
    private String applicantName;
    /**
     * The annotation gives the field type as a class-name string, here java.lang.Boolean; the
     * field is boxed and may be null.
     */
    @ObjectChangeLog(name = "直接寄出", fieldType = "java.lang.Boolean")
    private Boolean isDirectMail;
    /**
     * Stored as free text rather than a number, so no numeric checks apply here.
     */
    @ObjectChangeLog(name = "样品数量")
    private String sampleQuantity;
    @ObjectChangeLog(name = "测试内容")
    private String detectContent;
    @ObjectChangeLog(name = "样品要求")
    private String sampleRequirement;
    @ObjectChangeLog(name = "委托申请书编号")
    private String entrustmentApplicationNo;
    /**
     * Agency code with no change-log mark; the logged value is detectAgencyName.
     */
    private Integer detectAgency;
    @ObjectChangeLog(name = "检测机构")
    private String detectAgencyName;
    @ObjectChangeLog(name = "检测地址")
    private String detectAddress;
    /**
     * Single free-text express field. It is annotated, while expressList below holds structured
     * entries without the annotation.
     */
    @ObjectChangeLog(name = "检测快递信息")
    private String detectExpress;

    private List<PcsQualificationDetectionExpressVO> expressList;

    @ObjectChangeLog(name = "领用单号")
    private String receiveNo;
    /**
     * Only this date field supplies a dateTimeFormat, yyyy-MM-dd, so its logged value carries no
     * time part. detectFeePayTime gives a Date field type with no pattern.
     */
    @ObjectChangeLog(name = "预计报告时间", fieldType = "java.util.Date", dateTimeFormat = "yyyy-MM-dd")
    private Date estimatedReportingTime;
    private Date finishTime;
    /**
     * BigDecimal keeps the fee's exact decimal value.
     */
    @ObjectChangeLog(name = "检测费用")
    private BigDecimal detectFee;

    /**
     * Payment status code; getDetectFeePayStatusName derives its text from this value.
     */
    private Integer detectFeePayStatus;
    /**
     * Annotated name field; only setDetectFeePayStatusName writes it, and the getter with the
     * matching name reads the code instead.
     */
    @ObjectChangeLog(name = "付款状态")
    private String detectFeePayStatusName;
    @ObjectChangeLog(name = "付款时间", fieldType = "java.util.Date")
    private Date detectFeePayTime;
    /**
     * Operator id without the mark; the annotated detectFeePayOperatorName carries the loggable
     * value.
     */
    private Long detectFeePayOperator;
    @ObjectChangeLog(name = "付款操作人")
    private String detectFeePayOperatorName;

    /**
     * Undertaker code. Unlike the payment status and result, its name is read back from the stored
     * field rather than derived from the code.
     */
    private Integer detectFeeUndertaker;
    @ObjectChangeLog(name = "费用承担方")
    private String detectFeeUndertakerName;
    /**
     * Result code; getDetectResultName derives its text from this value.
     */
    private Integer detectResult;
    @ObjectChangeLog(name = "检测结果")
    private String detectResultName;
    @ObjectChangeLog(name = "检测结果说明")
    private String detectResultRemark;
    /**
     * Creation and modification audit data, none of it marked for change logging.
     */
    private Date createTime;
    private Date modifiedTime;
    private Long creator;
    private String creatorName;
    /**
     * OA process number, kept as text and marked for change logging.
     */
    @ObjectChangeLog(name = "OA流程编号")
    private String oaProcessNo;
    private Integer docId;


    /**
     * Product images and application attachments as file references, each null until set.
     */
    private List<CommFileRefVO> productImageList;

    private List<CommFileRefVO> applyAttachList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getApplicant() {
        return applicant;
    }

    public void setApplicant(Long applicant) {
        this.applicant = applicant;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public Boolean getIsDirectMail() {
        return isDirectMail;
    }

    public void setIsDirectMail(Boolean isDirectMail) {
        this.isDirectMail = isDirectMail;
    }

    public String getSampleQuantity() {
        return sampleQuantity;
    }

    public void setSampleQuantity(String sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public String getDetectContent() {
        return detectContent;
    }

    public void setDetectContent(String detectContent) {
        this.detectContent = detectContent;
    }

    public String getSampleRequirement() {
        return sampleRequirement;
    }

    public void setSampleRequirement(String sampleRequirement) {
        this.sampleRequirement = sampleRequirement;
    }

    public String getEntrustmentApplicationNo() {
        return entrustmentApplicationNo;
    }

    public void setEntrustmentApplicationNo(String entrustmentApplicationNo) {
        this.entrustmentApplicationNo = entrustmentApplicationNo;
    }

    public Integer getDetectAgency() {
        return detectAgency;
    }

    public void setDetectAgency(Integer detectAgency) {
        this.detectAgency = detectAgency;
    }

    public String getDetectAgencyName() {
        return detectAgencyName;
    }

    public void setDetectAgencyName(String detectAgencyName) {
        this.detectAgencyName = detectAgencyName;
    }

    public String getDetectAddress() {
        return detectAddress;
    }

    public void setDetectAddress(String detectAddress) {
        this.detectAddress = detectAddress;
    }

    public String getDetectExpress() {
        return detectExpress;
    }

    public void setDetectExpress(String detectExpress) {
        this.detectExpress = detectExpress;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public Date getEstimatedReportingTime() {
        return estimatedReportingTime;
    }

    public void setEstimatedReportingTime(Date estimatedReportingTime) {
        this.estimatedReportingTime = estimatedReportingTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public BigDecimal getDetectFee() {
        return detectFee;
    }

    public void setDetectFee(BigDecimal detectFee) {
        this.detectFee = detectFee;
    }

    public Integer getDetectFeePayStatus() {
        return detectFeePayStatus;
    }

    public void setDetectFeePayStatus(Integer detectFeePayStatus) {
        this.detectFeePayStatus = detectFeePayStatus;
    }

    /**
     * Looks up the description for detectFeePayStatus in PcsQualificationDetectPayStatusEnum on
     * every call, so the text follows the current code.
     */
    public String getDetectFeePayStatusName() {
        return PcsQualificationDetectPayStatusEnum.getDescribe(this.detectFeePayStatus);
    }

    public Integer getDetectFeeUndertaker() {
        return detectFeeUndertaker;
    }

    public void setDetectFeeUndertaker(Integer detectFeeUndertaker) {
        this.detectFeeUndertaker = detectFeeUndertaker;
    }

    public String getDetectFeeUndertakerName() {
        return detectFeeUndertakerName;
    }

    public void setDetectFeeUndertakerName(String detectFeeUndertakerName) {
        this.detectFeeUndertakerName = detectFeeUndertakerName;
    }

    public Integer getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(Integer detectResult) {
        this.detectResult = detectResult;
    }

    /**
     * Looks up the description for detectResult in PcsQualificationDetectResultEnum on every call.
     */
    public String getDetectResultName() {
        return PcsQualificationDetectResultEnum.getValueDesc(this.detectResult);
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getOaProcessNo() {
        return oaProcessNo;
    }

    public void setOaProcessNo(String oaProcessNo) {
        this.oaProcessNo = oaProcessNo;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public Date getDetectFeePayTime() {
        return detectFeePayTime;
    }

    public void setDetectFeePayTime(Date detectFeePayTime) {
        this.detectFeePayTime = detectFeePayTime;
    }

    public Long getDetectFeePayOperator() {
        return detectFeePayOperator;
    }

    public void setDetectFeePayOperator(Long detectFeePayOperator) {
        this.detectFeePayOperator = detectFeePayOperator;
    }

    public String getDetectFeePayOperatorName() {
        return detectFeePayOperatorName;
    }

    public void setDetectFeePayOperatorName(String detectFeePayOperatorName) {
        this.detectFeePayOperatorName = detectFeePayOperatorName;
    }

    public List<CommFileRefVO> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<CommFileRefVO> productImageList) {
        this.productImageList = productImageList;
    }

    public List<CommFileRefVO> getApplyAttachList() {
        return applyAttachList;
    }

    public void setApplyAttachList(List<CommFileRefVO> applyAttachList) {
        this.applyAttachList = applyAttachList;
    }

    public String getDetectResultRemark() {
        return detectResultRemark;
    }

    public void setDetectResultRemark(String detectResultRemark) {
        this.detectResultRemark = detectResultRemark;
    }

    public List<PcsQualificationDetectionExpressVO> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<PcsQualificationDetectionExpressVO> expressList) {
        this.expressList = expressList;
    }

    /**
     * Writes the detectResultName field, which getDetectResultName does not read.
     */
    public void setDetectResultName(String detectResultName) {
        this.detectResultName = detectResultName;
    }

    /**
     * Writes the detectFeePayStatusName field, which getDetectFeePayStatusName does not read.
     */
    public void setDetectFeePayStatusName(String detectFeePayStatusName) {
        this.detectFeePayStatusName = detectFeePayStatusName;
    }
}
