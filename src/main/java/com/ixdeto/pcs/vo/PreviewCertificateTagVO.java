/*
 * Holds one configurable field of a certificate tag and turns its integer codes into the Chinese
 * labels shown on screen. The *Name getters compare stored codes with the public constants using
 * Integer.equals, so null or unknown codes give an empty or default label instead of failing. The
 * static getAll* methods build option lists from the same constants and label texts. A new code
 * must therefore be added to its getter mapping and its option list together.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.EmptyUtil;
import com.ixdeto.wms.vo.KeyValueVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PreviewCertificateTagVO implements Serializable {
	private String tagContent;
	public String getTagContent() {
		return tagContent;
	}
	public void setTagContent(String tagContent) {
		this.tagContent = tagContent;
	}
	/**
	 * Each size getter passes the code stored for that size, so size4070, size5070 and size6080
	 * are labelled independently and one field can sit differently on each.
	 */
	public String getSize4070Name(){
		return getSizeName(getSize4070());
	}
	public String getSize5070Name(){
		return getSizeName(getSize5070());
	}
	public String getSize6080Name(){
		return getSizeName(getSize6080());
	}
	/**
	 * The constant is the receiver of equals, so a null type matches nothing and yields the empty
	 * string. Any other code, such as 4, does the same.
	 */
	private String getSizeName(Integer type) {
		if (TYPESETTING_HALF_LINE.equals(type)) {
			return "占半行";
		}else if(TYPESETTING_ONE_LINE.equals(type)){
			return "占单行";
		}else if(TYPESETTING_RIGHT_HEAD.equals(type)){
			return "右上角";
		}
		return "";
	}
	/**
	 * An empty value per EmptyUtil gives an empty string. Otherwise only PRINT_NEED (1) reads as
	 * yes, and every other value reads as no, including PRINT_UNNEED (0) or an unexpected 5.
	 */
	public String getIsPrintName(){
		return EmptyUtil.isEmpty(getIsPrint())?"":(PRINT_NEED.equals(getIsPrint()))?"是":"否";
	}
	/**
	 * showType holds comma-separated edit-show codes such as "1,3". Tokens are compared as strings
	 * with no trimming, so in "1, 3" the token " 3" is left unmatched.
	 */
	public String getShowTypeName(){
		String showType=this.getShowType();
		if(EmptyUtil.isEmpty(showType)){
			return "不展示";
		}
		String[] types=showType.split(",");
		List<String> typeList=Arrays.asList(types);
		// When all four codes occur, in any order and even repeated, one all-cases label replaces
		// the itemised list.
		if(typeList.contains(EIDT_SHOW_TYPE_TAG_IMPORT.toString()) && typeList.contains(EIDT_SHOW_TYPE_TAG_NONIMPORT.toString())
				&& typeList.contains(EIDT_SHOW_TYPE_NONTAG_IMPORT.toString())
				&& typeList.contains(EIDT_SHOW_TYPE_NONTAG_NONIMPORT.toString())){
			return "所有情况均展示";
		}
		StringBuilder buf=new StringBuilder();
		// Labels follow the input order and unknown tokens are skipped. For "3,1" the
		// NONTAG_IMPORT label comes first, then the TAG_IMPORT label, each followed by "|". A
		// repeated code appears twice.
		for(String type:types){
			if(EIDT_SHOW_TYPE_TAG_IMPORT.toString().equals(type)){
				buf.append("有标签&进口|");
			}else if(EIDT_SHOW_TYPE_TAG_NONIMPORT.toString().equals(type)){
				buf.append("有标签&非进口|");
			}else if(EIDT_SHOW_TYPE_NONTAG_IMPORT.toString().equals(type)){
				buf.append("无标签&进口|");
			}else if(EIDT_SHOW_TYPE_NONTAG_NONIMPORT.toString().equals(type)){
				buf.append("无标签&非进口|");
			}
		}	
		// Cuts the final "|"; no known token at all reads as "不展示".
		return buf.length()==0 ? "不展示" : buf.substring(0, buf.length()-1);
	}
	/**
	 * Only WRITE_TYPE_INPUT (1) reads as manual entry; any other non-empty value, not just
	 * WRITE_TYPE_SYS (2), reads as system-supplied.
	 */
	public String getWriteTypeName(){
		return EmptyUtil.isEmpty(getWriteType())?"":(WRITE_TYPE_INPUT.equals(getWriteType()))?"手动填写":"系统获取";
	}
	
	//delete state
	public static final Integer DELETE_YES=1;
	public static final Integer DELETE_NO=0;
	
	//typesetting type
	public static final Integer TYPESETTING_HALF_LINE=1;
	public static final Integer TYPESETTING_ONE_LINE=2;
	public static final Integer TYPESETTING_RIGHT_HEAD=3;
	
	//print type
	public static final Integer PRINT_NEED=1;
	public static final Integer PRINT_UNNEED=0;
	
	//edit showType
	public static final Integer EIDT_SHOW_TYPE_TAG_IMPORT=1;
	public static final Integer EIDT_SHOW_TYPE_TAG_NONIMPORT=2;
	public static final Integer EIDT_SHOW_TYPE_NONTAG_IMPORT=3;
	public static final Integer EIDT_SHOW_TYPE_NONTAG_NONIMPORT=4;
	
	//write type
	public static final Integer WRITE_TYPE_INPUT=1;
	public static final Integer WRITE_TYPE_SYS=2;
	
	//font size
	public static final Integer print_font_size_7=7;
	public static final Integer print_font_size_18=18;
	
	//all type KeyValue
	public static List<KeyValueVO> getAllTypesetings(){//排版类型
		List<KeyValueVO> list=new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(TYPESETTING_HALF_LINE.toString(),"占半行"));
		list.add(new KeyValueVO(TYPESETTING_ONE_LINE.toString(),"占单行"));
		list.add(new KeyValueVO(TYPESETTING_RIGHT_HEAD.toString(),"右上角"));
		return list;
	}
	
	/**
	 * printFont is a String, so comparing it with these options means comparing against the keys
	 * "7" and "18", not the Integer constants.
	 */
	public static List<KeyValueVO> getAllFontSizes(){//打印磅数
		List<KeyValueVO> list=new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(print_font_size_7.toString(),"7磅"));
		list.add(new KeyValueVO(print_font_size_18.toString(),"18磅"));
		return list;
	}
	
	public static List<KeyValueVO> getAllPrints(){//是否标签中打印
		List<KeyValueVO> list=new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(PRINT_NEED.toString(),"是"));
		list.add(new KeyValueVO(PRINT_UNNEED.toString(),"否"));
		return list;
	}
	
	/**
	 * The keys "1" to "4" are the tokens getShowTypeName looks for, so a comma-joined set of these
	 * keys is what it can label.
	 */
	public static List<KeyValueVO> getAllEditShowTypes(){//可编辑展示类型
		List<KeyValueVO> list=new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(EIDT_SHOW_TYPE_TAG_IMPORT.toString(),"有标签&进口"));
		list.add(new KeyValueVO(EIDT_SHOW_TYPE_TAG_NONIMPORT.toString(),"有标签&非进口"));
		list.add(new KeyValueVO(EIDT_SHOW_TYPE_NONTAG_IMPORT.toString(),"无标签&进口"));
		list.add(new KeyValueVO(EIDT_SHOW_TYPE_NONTAG_NONIMPORT.toString(),"无标签&非进口"));
		return list;
	}
	private Integer id;
	private Date createTime;
	private String creater;
	private String fieldName;
	private String fieldCode;
	/**
	 * Read through getSizeName; values other than the TYPESETTING_* codes show as an empty label.
	 */
	private Integer size4070;
	private Integer size5070;
	private Integer size6080;
	private Integer isPrint;
	/**
	 * Kept as text and parsed again on each getShowTypeName call.
	 */
	private String showType;
	private String defaultValue;//默认值
	private Integer writeType;//写入方式：1、手动输入，2系统获取
	private Integer sortorder;
	private Integer isDelete;
	private Integer skuFieldId;//对应商品证书字段id
	private Integer isCustom;//是否是品牌商自定义字段
	private Integer isSystem;//是否是系统字段
	private String printFont;//磅数
	private String sysDefaultValue;//系统值
	
	private PcsCertificateSkuFieldVO fieldInfo;//商品证书字段信息VO
	
	

	public Integer getId(){
		return this.id;
	}
	
	public void setId(Integer id){
		this.id=id;
	}
	public Date getCreateTime(){
		return this.createTime;
	}
	
	public void setCreateTime(Date createTime){
		this.createTime=createTime;
	}
	public String getCreater(){
		return this.creater;
	}
	
	public void setCreater(String creater){
		this.creater=creater;
	}
	public String getFieldName(){
		return this.fieldName;
	}
	
	public void setFieldName(String fieldName){
		this.fieldName=fieldName;
	}
	public String getFieldCode(){
		return this.fieldCode;
	}
	
	public void setFieldCode(String fieldCode){
		this.fieldCode=fieldCode;
	}
	public Integer getSize4070(){
		return this.size4070;
	}
	
	public void setSize4070(Integer size4070){
		this.size4070=size4070;
	}
	public Integer getSize5070(){
		return this.size5070;
	}
	
	public void setSize5070(Integer size5070){
		this.size5070=size5070;
	}
	public Integer getSize6080(){
		return this.size6080;
	}
	
	public void setSize6080(Integer size6080){
		this.size6080=size6080;
	}
	public Integer getIsPrint(){
		return this.isPrint;
	}
	
	public void setIsPrint(Integer isPrint){
		this.isPrint=isPrint;
	}
	public String getShowType(){
		return this.showType;
	}
	
	public void setShowType(String showType){
		this.showType=showType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Integer getWriteType() {
		return writeType;
	}

	public void setWriteType(Integer writeType) {
		this.writeType = writeType;
	}

	public Integer getSortorder() {
		return sortorder;
	}

	public void setSortorder(Integer sortorder) {
		this.sortorder = sortorder;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getSkuFieldId() {
		return skuFieldId;
	}

	public void setSkuFieldId(Integer skuFieldId) {
		this.skuFieldId = skuFieldId;
	}

	public Integer getIsCustom() {
		return isCustom;
	}

	public void setIsCustom(Integer isCustom) {
		this.isCustom = isCustom;
	}
	public Integer getIsSystem() {
		return isSystem;
	}

	public void setIsSystem(Integer isSystem) {
		this.isSystem = isSystem;
	}

	public String getPrintFont() {
		return printFont;
	}

	public void setPrintFont(String printFont) {
		this.printFont = printFont;
	}

	public PcsCertificateSkuFieldVO getFieldInfo() {
		return fieldInfo;
	}

	public void setFieldInfo(PcsCertificateSkuFieldVO fieldInfo) {
		this.fieldInfo = fieldInfo;
	}

	public String getSysDefaultValue() {
		return sysDefaultValue;
	}

	public void setSysDefaultValue(String sysDefaultValue) {
		this.sysDefaultValue = sysDefaultValue;
	}

	
}
