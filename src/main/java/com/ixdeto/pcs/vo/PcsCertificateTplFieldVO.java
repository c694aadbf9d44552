/*
 * Holds one field of a certificate template. It keeps the stored columns (name, print flag,
 * default value, write type, sort order, font size, show type, position, and ids of a field
 * dictionary entry and of a template), plus attached objects: the dictionary entry, the field's
 * typeset entries and a current typeset. The *Str getters turn stored codes into Chinese display
 * labels; a null or unknown code gives "", except showType, which gives "不展示". Static methods
 * build the show type and position option lists, keyed by the same codes. showType is a string
 * that may carry several two-character codes at once, and getShowTypeStr decodes it by substring
 * search.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.common.utils.EmptyUtil;
import com.ixdeto.wms.vo.KeyValueVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PcsCertificateTplFieldVO implements Serializable {

	/**
	 * 有标签进口字段显示格式
	 */
	public final static String SHOW_TYPE_TAG_IMPORT = "11";
	/**
	 * 有标签非进口字段显示格式
	 */
	public final static String SHOW_TYPE_TAG_UONIMPORT = "10";
	/**
	 * 无标签进口字段显示格式
	 */
	public final static String SHOW_TYPE_NOTAG_IMPORT = "01";
	/**
	 * 无标签非进口字段显示格式 
	 */
	public final static String SHOW_TYPE_NOTAG_UONIMPORT = "00";

	/**
	 * 是否打印 是
	 */
	public final static Integer PRINT_YES = 1;
	/**
	 * 是否打印 否
	 */
	public final static Integer PRINT_NO = 0;

	/**
	 * 手动填写
	 */
	public final static Integer WRITE_TYPE_INPUT = 1;
	/**
	 * 系统获取
	 */
	public final static Integer WRITE_TYPE_SYSTEM = 2;
	/**
	 * 商品信息获取
	 */
	public final static Integer WRITE_TYPE_SKUINFO = 3;
	/**
	 * 字段类型-生产日期
	 */
	public final static String FILED_TYPE_PROD_DATE = "生产日期";
	
	/**
	 * 字段显示位置 标题
	 */
	public final static Integer FILED_POSITION_TITLE = 1;
	/**
	 * 字段显示位置 内容
	 */
	public final static Integer FILED_POSITION_CONTENT = 2;
	
	
	/**
	 * 模板中字段对应的字段字典
	 */
	private PcsCertificateTplFieldDicVO certificateTplFieldDicVO;
	/**
	 * 组版属性对应的属性
	 */
	private List<PcsCertificateTplFieldTypesetVO> fieldTypesetList;
	/**
	 * 当前组版属性
	 */
	private PcsCertificateTplFieldTypesetVO currFieldTypeset;
	
	private String nameCn;
	/**
	 * 被模板字段引用的id
	 */
	private Long refTplFieldId;
	/**
	 * 被模板字段用来补充转译值的模板字段转译类型
	 */
	private Integer translateValueType;
	/**
	 * 补充类型
	 */
	private Integer translateAppendType;
	
	
	public List<PcsCertificateTplFieldTypesetVO> getFieldTypesetList() {
		return fieldTypesetList;
	}

	public void setFieldTypesetList(List<PcsCertificateTplFieldTypesetVO> fieldTypesetList) {
		this.fieldTypesetList = fieldTypesetList;
	}


	public PcsCertificateTplFieldTypesetVO getCurrFieldTypeset() {
		return currFieldTypeset;
	}

	public void setCurrFieldTypeset(PcsCertificateTplFieldTypesetVO currFieldTypeset) {
		this.currFieldTypeset = currFieldTypeset;
	}

	/**
	 * 模板字段字典
	 */
	public PcsCertificateTplFieldDicVO getCertificateTplFieldDicVO() {
		return certificateTplFieldDicVO;
	}
	
	public void setCertificateTplFieldDicVO(PcsCertificateTplFieldDicVO certificateTplFieldDicVO) {
		this.certificateTplFieldDicVO = certificateTplFieldDicVO;
	}
	
	/**
	 * A null isPrint gives "". Any value other than 1 or 0 also gives "". Integer.equals compares
	 * values, so this works for any Integer instance.
	 */
	public String getIsPrintStr(){
		Integer isPrint = getIsPrint();
		return isPrint==null ? "":( isPrint.equals(PRINT_YES) ? "是" : (isPrint.equals(PRINT_NO) ? "否" : ""));
	}
	
	/**
	 * Checks the four codes in a fixed order. For each code found anywhere in showType it appends
	 * that label plus "|", then the trailing "|" is cut off. Matching is a plain substring search,
	 * so codes can overlap. For example, "11,00" yields "有标签&进口|无标签&非进口", while "1100" also
	 * matches "10" and yields three labels. A null or empty showType matches nothing and gives
	 * "不展示".
	 */
	public String getShowTypeStr(){
		String str="";
		String showType = getShowType();
		if(contain(showType, SHOW_TYPE_TAG_IMPORT)){
			str +="有标签&进口|";
		}
		if(contain(showType, SHOW_TYPE_TAG_UONIMPORT)){
			str +="有标签&非进口|";
		}
		if(contain(showType, SHOW_TYPE_NOTAG_IMPORT)){
			str +="无标签&进口|";
		}
		if(contain(showType, SHOW_TYPE_NOTAG_UONIMPORT)){
			str +="无标签&非进口|";
		}
		// str is non-empty only when at least one code matched, so the substring always has a "|"
		// to remove.
		if(EmptyUtil.isNotEmpty(str)){
			return str.substring(0,str.length()-1);
		}else{
			return "不展示";
		}
	}
	
	public String getWriteTypeStr(){
		Integer writeType = getWriteType();
		// Null or any code outside 1..3 gives "".
		return WRITE_TYPE_INPUT.equals(writeType)? "手动填写": ( WRITE_TYPE_SYSTEM.equals(writeType)? "系统获取" : (WRITE_TYPE_SKUINFO.equals(writeType)? "商品信息获取" : ""));
	}
	
	/**
	 * Same mapping as getPositionStrByKey, applied to this field's position: 1 gives "标题", 2 gives
	 * "内容", and null or any other value gives "".
	 */
	public String getPositionStr(){
		Integer position = getPosition();
		return FILED_POSITION_TITLE.equals(position)? "标题" :  (FILED_POSITION_CONTENT.equals(position)? "内容" : "");
	}
	
	/**
	 * Static form for callers that hold only a position code and no field object.
	 */
	public static String getPositionStrByKey(Integer position){
		return FILED_POSITION_TITLE.equals(position)? "标题" :  (FILED_POSITION_CONTENT.equals(position)? "内容" : "");
	}
	
	
	
	
	/**
	 * 判断字符串中是否包含指定子串
	 */
	private boolean contain(String container,String pattern){
		// A null or empty container returns false before indexOf runs, so getShowTypeStr never
		// throws on a missing showType.
		if(EmptyUtil.isEmpty(container)){
			return false;
		}else{
			return container.indexOf(pattern) > -1;
		}
	}
	/**
	 * 返回所有的展示类型
	 */
	public static List<KeyValueVO> getAllShowType(){
		// Keys are the string codes themselves, the same form that showType stores. The position
		// list instead converts its Integer codes with toString.
		List<KeyValueVO> list = new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(SHOW_TYPE_TAG_IMPORT, "有标签&进口"));
		list.add(new KeyValueVO(SHOW_TYPE_TAG_UONIMPORT, "有标签&非进口"));
		list.add(new KeyValueVO(SHOW_TYPE_NOTAG_IMPORT, "无标签&进口"));
		list.add(new KeyValueVO(SHOW_TYPE_NOTAG_UONIMPORT, "无标签&非进口"));
		return list;
	}
	
	/**
	 * 返回所有的字段位置显示类型
	 */
	public static List<KeyValueVO> getAllFieldPositionList(){
		// Keys are "1" and "2", the string forms of the position constants.
		List<KeyValueVO> list = new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(FILED_POSITION_TITLE.toString(), "标题"));
		list.add(new KeyValueVO(FILED_POSITION_CONTENT.toString(), "内容"));
		return list;
	}
	
    private Long id;

    private Date createTime;

    private Long createUserId;

    private String name;

    private Integer isPrint;

    private String defaultValue;

    private Integer writeType;

    private Integer sortOrder;

    private String fontSize;

    /**
     * May hold several show type codes together; only getShowTypeStr interprets it, through
     * substring matches.
     */
    private String showType;

    private Long fieldDicId;

    private Long certificateTplId;

    private Integer position;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Null stays null; other values are trimmed, so a blank name becomes "" rather than null.
        this.name = name == null ? null : name.trim();
    }

    public Integer getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(Integer isPrint) {
        this.isPrint = isPrint;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue == null ? null : defaultValue.trim();
    }

    public Integer getWriteType() {
        return writeType;
    }

    public void setWriteType(Integer writeType) {
        this.writeType = writeType;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize == null ? null : fontSize.trim();
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType == null ? null : showType.trim();
    }

    public Long getFieldDicId() {
        return fieldDicId;
    }

    public void setFieldDicId(Long fieldDicId) {
        this.fieldDicId = fieldDicId;
    }

    public Long getCertificateTplId() {
        return certificateTplId;
    }

    public void setCertificateTplId(Long certificateTplId) {
        this.certificateTplId = certificateTplId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public Long getRefTplFieldId() {
		return refTplFieldId;
	}

	public void setRefTplFieldId(Long refTplFieldId) {
		this.refTplFieldId = refTplFieldId;
	}

	public Integer getTranslateValueType() {
		return translateValueType;
	}

	public void setTranslateValueType(Integer translateValueType) {
		this.translateValueType = translateValueType;
	}

	public Integer getTranslateAppendType() {
		return translateAppendType;
	}

	public void setTranslateAppendType(Integer translateAppendType) {
		this.translateAppendType = translateAppendType;
	}
    
}
