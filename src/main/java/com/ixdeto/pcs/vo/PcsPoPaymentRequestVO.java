/*
 * Carries one payment request between layers as a serializable bean. It holds the request's
 * identity and code, the supplier, the paying company and the payee's bank details. It also holds
 * the requested, planned and actual payment dates, the status, and the amounts with currency and
 * exchange rate, plus workflow flags and lists of detail lines, attachments and express records.
 * The only logic is getPlanedPaymentDateStr, which builds a display string from planedPaymentDate.
 * Every other member is a plain field with a getter and setter, so nothing here keeps totals,
 * status names or amounts consistent with each other, and callers must set each one. Several
 * fields carry ObjectChangeLog with a display name, and the date fields also give a field type and
 * format.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.commdata.vo.CommExpressVO;
import com.ixdeto.commdata.vo.CommFileRefVO;
import com.ixdeto.common.utils.DateUtil;
import com.ixdeto.common.utils.EmptyUtil;
import com.ixdeto.common.utils.ObjectChangeLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PcsPoPaymentRequestVO implements Serializable{
	
	/**
	 * Fixed so that instances serialized earlier still deserialize after compatible edits to the
	 * field list. Changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6674098557630211007L;
	
	/**
	 * 来源类型：买手Buyer
	 */
	public static final Integer SOURCE_TYPE_BUYER = 1;
	/**
	 * 来源类型：供应商Supplier
	 */
	public static final Integer SOURCE_TYPE_SUPPLIER = 2;
	
	/**
	 * 付款id
	 */
    private Long id;
    /**
	 * 付款单编号
	 */
    private String requestCode;

    /**
	 * 供应商id
	 */
    private Long supplierId;
    /**
     * 供应商名称
     */
    @ObjectChangeLog(name = "供应商")
    private String supplierNameCn;

    /**
     * 要求付款日期
     */
    @ObjectChangeLog(name = "要求付款日期", fieldType = "java.util.Date")
    private Date askPaymentDate;

    /**
	 * 付款公司，枚举：PcsRequestCompanyEnum
	 */
    private Integer company;
    /**
     * 付款公司
     */
    @ObjectChangeLog(name = "付款公司")
    private String companyName;
    
    /**
     * 付款公司简称
     */
    private String companyNameAlias;
    
    /**
     * 收款人姓名
     */
    @ObjectChangeLog(name = "收款人姓名")
    private String payee;

    /**
     * 收款银行账号
     */
    @ObjectChangeLog(name = "收款银行账号")
    private String payeeBankAccount;
    /**
     * 收款人开户行
     */
    @ObjectChangeLog(name = "收款人开户行")
    private String payeeOpenAccountBank;
   /**
     * Swift code
     */
    @ObjectChangeLog(name = "Swift code")
    private String swiftCode;
  /**
     * 收款人地址
     */
    @ObjectChangeLog(name = "收款人地址")
    private String payeeAddress;
   /**
     * 收款银行地址
     */
    @ObjectChangeLog(name = "收款银行地址")
    private String receivingBankAddress;

    /**
     * 备注
     */
    @ObjectChangeLog(name = "备注")
    private String remark;

    /**
    *        预计付款日期
    */
    @ObjectChangeLog(name = "预估付款日期", fieldType = "java.util.Date", dateTimeFormat = "yyyy-MM-dd")
    private Date planedPaymentDate;
    /**
     * Derived read-only value with no backing field. It formats planedPaymentDate through
     * DateUtil.formatDate_YYYY_MM_DD, which matches the yyyy-MM-dd format given on that field's
     * ObjectChangeLog. It falls back to an empty string when EmptyUtil reports the date empty, for
     * example before a planned date is set. Bean tools see it as a property named
     * planedPaymentDateStr with no setter.
     */
    public String getPlanedPaymentDateStr()
    {
        if(EmptyUtil.isNotEmpty(this.planedPaymentDate)){
            return DateUtil.formatDate_YYYY_MM_DD(this.planedPaymentDate);
        }
        return "";

    }

    private Long creator;

    private String createOperatorName;
    
    private Date gmtCreate;

    private Date gmtModified;
   
    /**
     * 付款单状态，枚举：PaymentStatusEnum
     */
    private Integer paymentStatus;

    /**
     * Held beside paymentStatus as a separate value. Nothing in this class copies paymentStatus
     * into it when the status changes, so callers that need both must set both.
     */
    private Integer paymentStatusPre;

    /**
     * Not derived from paymentStatus here. It stays null until a caller fills it, and changing
     * paymentStatus does not update it.
     */
    private String paymentStatusName;

   
    /**
     * 付款总金额
     */
    private BigDecimal totalAmount;

    /**
     * 付款币种,参照：PcsRequestCurrencyEnum
     */
    @ObjectChangeLog(name = "币种")
    private String currencyCode;
    /**
     * 汇率
     */
    private BigDecimal exchangeRate;

    /**
     * 是否为草稿
     */
    private boolean isSaveDraft;
    /**
     * 是否供应商信息不一致
     */
    private boolean isSupplierDiff = false;
    /**
     * supplierdiff是否自动修改供应商
     */
    private boolean autoModifySupplier = false;
    /**
     * 记录多少次重复提交付款申请
     */
    private int confirmTimes = 0;
    /**
     * Boxed, unlike the primitive flags above it, so it can be null as well as true or false.
     * Callers reading it through getImproveInfo must handle null before unboxing.
     */
    private Boolean isImproveInfo;

    /**
     * 其他附件
     */
    private List<CommFileRefVO> otherAttachmentList;
    /**
     * 发票附件
     */
    private List<CommFileRefVO> invoiceAttachmentList;
    /**
     * 部门名
     */
    private String departmentName;
    /**
     * 单据创建任务状态，枚举：FacadeConstant.PaymentTaskStatusEnum
     */
    private Integer taskStatus;

      /**
     * 付款申请明细
     */
    private List<PcsPoPaymentRequestDetailVO> detailList;
    /**
     * 快递信息
     */
    private List<CommExpressVO> expressList;

    /**
     * 实付金额,单位：RMB
     */
    private BigDecimal rmbPaymentAmount;
    /**
     * 实际付款日期
     */
    private Date actualPaymentDate;
    /**
     * 完成时间
     */
    private Date finishTime;
    /**
     * 来源类型，默认买手
     */
    private Integer sourceType = 1;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

    public Date getAskPaymentDate() {
        return askPaymentDate;
    }

    public void setAskPaymentDate(Date askPaymentDate) {
        this.askPaymentDate = askPaymentDate;
    }

    public Integer getCompany() {
        return company;
    }

    public void setCompany(Integer company) {
        this.company = company;
    }

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public String getPayeeOpenAccountBank() {
		return payeeOpenAccountBank;
	}

	public void setPayeeOpenAccountBank(String payeeOpenAccountBank) {
		this.payeeOpenAccountBank = payeeOpenAccountBank;
	}

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getPayeeBankAccount() {
		return payeeBankAccount;
	}

	public void setPayeeBankAccount(String payeeBankAccount) {
		this.payeeBankAccount = payeeBankAccount;
	}

	public String getSwiftCode() {
		return swiftCode;
	}

	public void setSwiftCode(String swiftCode) {
		this.swiftCode = swiftCode;
	}

	public String getPayeeAddress() {
		return payeeAddress;
	}

	public void setPayeeAddress(String payeeAddress) {
		this.payeeAddress = payeeAddress;
	}

	public String getReceivingBankAddress() {
		return receivingBankAddress;
	}

	public void setReceivingBankAddress(String receivingBankAddress) {
		this.receivingBankAddress = receivingBankAddress;
	}

	public Date getPlanedPaymentDate() {
		return planedPaymentDate;
	}

	/**
	 * Stores the caller's Date object itself, so later mutation of that Date changes what
	 * getPlanedPaymentDateStr returns.
	 */
	public void setPlanedPaymentDate(Date planedPaymentDate) {
		this.planedPaymentDate = planedPaymentDate;
	}

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
   
	public List<PcsPoPaymentRequestDetailVO> getDetailList() {
		return detailList;
	}

	/**
	 * Keeps the given list object rather than a copy, and the other list setters do the same.
	 * Later edits through any reference, including the one returned by getDetailList, are seen by
	 * this object.
	 */
	public void setDetailList(List<PcsPoPaymentRequestDetailVO> detailList) {
		this.detailList = detailList;
	}

	public String getPaymentStatusName() {
		return paymentStatusName;
	}

	public void setPaymentStatusName(String paymentStatusName) {
		this.paymentStatusName = paymentStatusName;
	}

	public String getSupplierNameCn() {
		return supplierNameCn;
	}

	public void setSupplierNameCn(String supplierNameCn) {
		this.supplierNameCn = supplierNameCn;
	}

	public String getCreateOperatorName() {
		return createOperatorName;
	}

	public void setCreateOperatorName(String createOperatorName) {
		this.createOperatorName = createOperatorName;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Stored as given. Nothing here checks it against the amounts in detailList or against
	 * rmbPaymentAmount and exchangeRate.
	 */
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

  
	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

   

	public String getCompanyNameAlias() {
		return companyNameAlias;
	}

	public void setCompanyNameAlias(String companyNameAlias) {
		this.companyNameAlias = companyNameAlias;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public List<CommFileRefVO> getOtherAttachmentList() {
		return otherAttachmentList;
	}

	public void setOtherAttachmentList(List<CommFileRefVO> otherAttachmentList) {
		this.otherAttachmentList = otherAttachmentList;
	}

	/**
	 * Uses the is/set accessor form, so JavaBeans introspection exposes the field isSaveDraft as a
	 * property named saveDraft. As a primitive boolean it starts false, so a request is not a
	 * draft unless set.
	 */
	public boolean isSaveDraft() {
		return isSaveDraft;
	}

	public void setSaveDraft(boolean saveDraft) {
		isSaveDraft = saveDraft;
	}

	public Integer getPaymentStatusPre() {
		return paymentStatusPre;
	}

	public void setPaymentStatusPre(Integer paymentStatusPre) {
		this.paymentStatusPre = paymentStatusPre;
	}

	public Boolean getImproveInfo() {
		return isImproveInfo;
	}

	public void setImproveInfo(Boolean improveInfo) {
		isImproveInfo = improveInfo;
	}

	/**
	 * Getter and setter both carry the Is prefix, so bean introspection names this property
	 * isSupplierDiff rather than supplierDiff. It starts false.
	 */
	public boolean getIsSupplierDiff() {
		return isSupplierDiff;
	}

	public void setIsSupplierDiff(boolean supplierDiff) {
		isSupplierDiff = supplierDiff;
	}

	/**
	 * The getter keeps the Is prefix but the setter does not. Bean introspection therefore derives
	 * the read name isAutoModifySupplier and the write name autoModifySupplier as two separate
	 * properties, which matters when binding by property name.
	 */
	public boolean getIsAutoModifySupplier() {
		return autoModifySupplier;
	}

	public void setAutoModifySupplier(boolean autoModifySupplier) {
		this.autoModifySupplier = autoModifySupplier;
	}

	/**
	 * The primitive starts at 0 and this class never changes it itself. Any counting is done by a
	 * caller reading the value, adding and setting it back.
	 */
	public int getConfirmTimes() {
		return confirmTimes;
	}

	public void setConfirmTimes(int confirmTimes) {
		this.confirmTimes = confirmTimes;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public Integer getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Integer taskStatus) {
		this.taskStatus = taskStatus;
	}

	/**
	 * Not computed from totalAmount and exchangeRate here; each of these values is set
	 * independently.
	 */
	public BigDecimal getRmbPaymentAmount() {
		return rmbPaymentAmount;
	}

	public void setRmbPaymentAmount(BigDecimal rmbPaymentAmount) {
		this.rmbPaymentAmount = rmbPaymentAmount;
	}

	public Date getActualPaymentDate() {
		return actualPaymentDate;
	}

	public void setActualPaymentDate(Date actualPaymentDate) {
		this.actualPaymentDate = actualPaymentDate;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	/**
	 * Overwrites the default of 1. Passing null leaves the request with no source type, because
	 * the default applies only at construction.
	 */
	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public List<CommExpressVO> getExpressList() {
		return expressList;
	}

	public void setExpressList(List<CommExpressVO> expressList) {
		this.expressList = expressList;
	}

	public List<CommFileRefVO> getInvoiceAttachmentList() {
		return invoiceAttachmentList;
	}

	public void setInvoiceAttachmentList(List<CommFileRefVO> invoiceAttachmentList) {
		this.invoiceAttachmentList = invoiceAttachmentList;
	}
}
