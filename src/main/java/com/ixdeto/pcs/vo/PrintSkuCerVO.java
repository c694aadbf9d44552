/*
 * Gathers what is needed to print certificates for one SKU: identifiers, the certificate size as
 * text and as integer width and height, template image and margins, barcode and mini-program code
 * options, and lists of field and special values. It only holds state. Every getter returns the
 * stored value and every setter overwrites it without validation or copying, so nested lists are
 * shared with whoever set them. Boolean flags use is-getters, so bean property names follow the
 * field names, such as submited and useSupplierCode.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.wms.vo.WhWmsSkuInfoModuleVO;

import java.io.Serializable;
import java.util.List;

public class PrintSkuCerVO implements Serializable{
	/**
	 * All six are strings, including amount. cerSize uses the "width*height" text form, like
	 * DEFAULT_CER_SIZE, and nothing here keeps it consistent with cerSizeWidth and cerSizeHeight.
	 */
	private String skuCode,barCode,amount,type,skuName,cerSize;//证件尺寸(18*48)
	/**
	 * For "18*48" the matching pair is 18 and 48; both are Integer and may be null.
	 */
	private Integer cerSizeWidth,cerSizeHeight;//证件尺寸(18,48)
	private String imgUrl;//打印各个模板的图片（包含字段信息）
	private String prodDate;
	private String firstInDate;
	/**
	 * printSimple and printMpCode are explicitly false, which is also the boolean default, so a
	 * new object starts with both options off.
	 */
	private boolean printSimple=false;
	/**
	 * This is a primitive int, so unlike the Integer fields it reads 0 when unset and is never
	 * null.
	 */
	private int printType;
	/**
	 * Both start false; isSimple and isPrintSimple read different fields.
	 */
	private boolean submited,simple;
	private Integer position;//标示展示按钮前边第几个可选模板，作为前台tag的唯一标识
	private boolean printMpCode=false;//是否打印小程序码
	private String mpCodeUrl;//小程序码url
	private String tplMarginTop;//该模板距离顶部的距离
	/**
	 * Template margins and line height are strings kept beside the separate topMargin, sideMargin
	 * and lineSpacing values. No conversion or fallback between the two sets happens here.
	 */
	private String tplSideMargin,tplLineHeight;//该模板距两边的距离和行距
	private String topMargin,sideMargin,lineSpacing;//顶部距离，侧边距离，行距
	private Integer isHasTag;//是否有标签
	private Integer shelfLife;
	private Integer skuType;
	private Integer cerType;//证书类型
	/**
	 * The flag and skuSupplierBarcode are set independently, so the flag can be true while the
	 * barcode is null.
	 */
	private boolean useSupplierCode;//打印供应商条码
	private String skuSupplierBarcode;//供应商条码
	private Integer barCodePrintHeight;//条形码高度
 	private Integer printBarCodeType; //条形码打印种类，标识在条码下方显示还是右侧显示
	private String printOrigin;//打印原产地
	/**
	 * skuModuleIds and moduleId are strings while whWmsSkuInfoModuleVOs is a list, and this class
	 * derives none of them from another.
	 */
	private String skuModuleIds;//商品版型
	private String moduleId;//版型ID
	private String cerImgPath;//证书图片地址
	private String brCodeUrl;//二维码
	private List<WhWmsSkuInfoModuleVO> whWmsSkuInfoModuleVOs;//商品版型
	private Long cerTplId,cerTplCountryId;
	/**
	 * Size defaults use the same "width*height" text form as cerSize. DEFAULT_FONT_SIZE is text
	 * too, so it needs parsing before numeric use.
	 */
	public static final String DEFAULT_CER_SIZE="18*48";
	public static final String DEFAULT_CER_SIZE_2323="23*23";
	public static final String DEFAULT_FONT_SIZE="5.5";
	/**
	 * Both lists start null rather than empty, so readers of getFieldList or getSpecialList must
	 * handle null.
	 */
	private List<PrintSkuCerFieldVO> fieldList;
	private List<PrintCerSpecialVO> specialList;
	
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getBarCode() {
		return barCode;
	}
	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	/**
	 * Returns the stored list itself, so changes made through it are seen by this object.
	 */
	public List<PrintSkuCerFieldVO> getFieldList() {
		return fieldList;
	}
	public void setFieldList(List<PrintSkuCerFieldVO> fieldList) {
		this.fieldList = fieldList;
	}
	public String getCerSize() {
		return cerSize;
	}
	public void setCerSize(String cerSize) {
		this.cerSize = cerSize;
	}
	public Integer getCerSizeWidth() {
		return cerSizeWidth;
	}
	public void setCerSizeWidth(Integer cerSizeWidth) {
		this.cerSizeWidth = cerSizeWidth;
	}
	public Integer getCerSizeHeight() {
		return cerSizeHeight;
	}
	public void setCerSizeHeight(Integer cerSizeHeight) {
		this.cerSizeHeight = cerSizeHeight;
	}
	
	public List<PrintCerSpecialVO> getSpecialList() {
		return specialList;
	}
	public void setSpecialList(List<PrintCerSpecialVO> specialList) {
		this.specialList = specialList;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	/**
	 * Bean accessor for submited; the property name keeps that spelling.
	 */
	public boolean isSubmited() {
		return submited;
	}
	public void setSubmited(boolean submited) {
		this.submited = submited;
	}
	
	
	public boolean isPrintSimple() {
		return printSimple;
	}
	public void setPrintSimple(boolean printSimple) {
		this.printSimple = printSimple;
	}
	public boolean isSimple() {
		return simple;
	}
	public void setSimple(boolean simple) {
		this.simple = simple;
	}
	public Integer getPosition() {
		return position;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	public String getProdDate() {
		return prodDate;
	}
	public void setProdDate(String prodDate) {
		this.prodDate = prodDate;
	}
	public String getFirstInDate() {
		return firstInDate;
	}
	public void setFirstInDate(String firstInDate) {
		this.firstInDate = firstInDate;
	}
	public int getPrintType() {
		return printType;
	}
	public void setPrintType(int printType) {
		this.printType = printType;
	}
	public String getMpCodeUrl() {
		return mpCodeUrl;
	}
	public void setMpCodeUrl(String mpCodeUrl) {
		this.mpCodeUrl = mpCodeUrl;
	}
	public String getTplMarginTop() {
		return tplMarginTop;
	}
	public void setTplMarginTop(String tplMarginTop) {
		this.tplMarginTop = tplMarginTop;
	}
	public String getTplSideMargin() {
		return tplSideMargin;
	}
	public void setTplSideMargin(String tplSideMargin) {
		this.tplSideMargin = tplSideMargin;
	}
	public String getTplLineHeight() {
		return tplLineHeight;
	}
	public void setTplLineHeight(String tplLineHeight) {
		this.tplLineHeight = tplLineHeight;
	}
	public String getTopMargin() {
		return topMargin;
	}
	public void setTopMargin(String topMargin) {
		this.topMargin = topMargin;
	}
	public String getSideMargin() {
		return sideMargin;
	}
	public void setSideMargin(String sideMargin) {
		this.sideMargin = sideMargin;
	}
	public String getLineSpacing() {
		return lineSpacing;
	}
	public void setLineSpacing(String lineSpacing) {
		this.lineSpacing = lineSpacing;
	}
	public Integer getIsHasTag() {
		return isHasTag;
	}
	public void setIsHasTag(Integer isHasTag) {
		this.isHasTag = isHasTag;
	}
	public Integer getShelfLife() {
		return shelfLife;
	}
	public void setShelfLife(Integer shelfLife) {
		this.shelfLife = shelfLife;
	}
	public Integer getSkuType() {
		return skuType;
	}
	public void setSkuType(Integer skuType) {
		this.skuType = skuType;
	}
	public Integer getCerType() {
		return cerType;
	}
	public void setCerType(Integer cerType) {
		this.cerType = cerType;
	}
	public boolean isUseSupplierCode() {
		return useSupplierCode;
	}
	public void setUseSupplierCode(boolean useSupplierCode) {
		this.useSupplierCode = useSupplierCode;
	}
	public String getSkuModuleIds() {
		return skuModuleIds;
	}
	public void setSkuModuleIds(String skuModuleIds) {
		this.skuModuleIds = skuModuleIds;
	}
	public String getModuleId() {
		return moduleId;
	}
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	public String getCerImgPath() {
		return cerImgPath;
	}
	public void setCerImgPath(String cerImgPath) {
		this.cerImgPath = cerImgPath;
	}
	public String getBrCodeUrl() {
		return brCodeUrl;
	}
	public void setBrCodeUrl(String brCodeUrl) {
		this.brCodeUrl = brCodeUrl;
	}
	public List<WhWmsSkuInfoModuleVO> getWhWmsSkuInfoModuleVOs() {
		return whWmsSkuInfoModuleVOs;
	}
	public void setWhWmsSkuInfoModuleVOs(List<WhWmsSkuInfoModuleVO> whWmsSkuInfoModuleVOs) {
		this.whWmsSkuInfoModuleVOs = whWmsSkuInfoModuleVOs;
	}
	public boolean isPrintMpCode() {
		return printMpCode;
	}
	public void setPrintMpCode(boolean printMpCode) {
		this.printMpCode = printMpCode;
	}
	public String getSkuSupplierBarcode() {
		return skuSupplierBarcode;
	}
	public void setSkuSupplierBarcode(String skuSupplierBarcode) {
		this.skuSupplierBarcode = skuSupplierBarcode;
	}
	public String getPrintOrigin() {
		return printOrigin;
	}
	public void setPrintOrigin(String printOrigin) {
		this.printOrigin = printOrigin;
	}
	public Integer getBarCodePrintHeight() {
		return barCodePrintHeight;
	}
	public void setBarCodePrintHeight(Integer barCodePrintHeight) {
		this.barCodePrintHeight = barCodePrintHeight;
	}
	public Long getCerTplId() {
		return cerTplId;
	}
	public void setCerTplId(Long cerTplId) {
		this.cerTplId = cerTplId;
	}
	public Long getCerTplCountryId() {
		return cerTplCountryId;
	}
	public void setCerTplCountryId(Long cerTplCountryId) {
		this.cerTplCountryId = cerTplCountryId;
	}
	public Integer getPrintBarCodeType() {
		return printBarCodeType;
	}
	public void setPrintBarCodeType(Integer printBarCodeType) {
		this.printBarCodeType = printBarCodeType;
	}
	
	
	
	
}
