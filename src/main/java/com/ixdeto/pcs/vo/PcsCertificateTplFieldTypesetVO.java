/*
 * Holds one typeset entry of a certificate template field: the template field it belongs to
 * (tplFieldId), a certificate size, a certificate name and a numeric show type code. The codes are
 * the public Integer constants 1 to 8. getShowTypeStr maps the stored code to its Chinese label.
 * Two static methods build option lists: one with codes 1 to 4 and one with codes 4 to 8. List
 * keys are the codes as strings, so a key chosen from a list has to be parsed back to an Integer
 * before it is passed to setShowType.
 */
package com.ixdeto.pcs.vo;

import com.ixdeto.wms.vo.KeyValueVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PcsCertificateTplFieldTypesetVO implements Serializable {
	
	private String cerName;

	/**
	 * 占半行
	 */
	public final static Integer SHOW_TYOE_HALFLINE = 1;
	/**
	 * 占单行
	 */
	public final static Integer SHOW_TYOE_SINGLELINE = 2;
	/**
	 * 右上角
	 */
	public final static Integer SHOW_TYOE_TOPRIGHTCORNER = 3;
	/**
	 * 居中
	 */
	public final static Integer SHOW_TYOE_CENTER = 4;
	/**
	 * 左半行
	 */
	public final static Integer SHOW_TYOE_LEFT_HALFLINE = 5;
	/**
	 * 左单行
	 */
	public final static Integer SHOW_TYOE_LEFT_SINGLELINE = 6;
	/**
	 * 右半行
	 */
	public final static Integer SHOW_TYOE_RIGHT_HALFLINE = 7;
	/**
	 * 右单行
	 */
	public final static Integer SHOW_TYOE_RIGHT_SINGLELINE = 8;
	
	/**
	 * id
	 */
    private Long id;
	/**
	 * 尺寸
	 */
    private String cerSize;
	/**
	 * 字段在凭证中的显示类型
	 */
    private Integer showType;
	/**
	 * 模板字段的id
	 */
    private Long tplFieldId;
    
    /**
     * Tests constant.equals(showType) one constant at a time, so a null showType or a code outside
     * 1..8 falls through to "" instead of throwing. The tests run in the order 1, 2, 3, 5, 6, 7,
     * 8, 4. For example, showType 4 fails the first seven tests and gets "居中" from the last one.
     */
    public String getShowTypeStr(){
    	Integer showType = getShowType();
		return SHOW_TYOE_HALFLINE.equals(showType) ? "占半行" :(SHOW_TYOE_SINGLELINE.equals(showType) ? "占单行" : 
			(SHOW_TYOE_TOPRIGHTCORNER.equals(showType) ? "右上角" : (SHOW_TYOE_LEFT_HALFLINE.equals(showType) ? "左半行" :
				(SHOW_TYOE_LEFT_SINGLELINE.equals(showType) ? "左单行" : (SHOW_TYOE_RIGHT_HALFLINE.equals(showType) ? "右半行" :
					(SHOW_TYOE_RIGHT_SINGLELINE.equals(showType) ? "右单行" : (SHOW_TYOE_CENTER.equals(showType) ? "居中" : "") ))))));
    }
    
    /**
	 * 所有的组版显示类型列表
	 */
	public static List<KeyValueVO> getAllTypesetShowTypeList(){
		// Builds a new list on every call, so a caller can change it freely. It holds keys "1" to
		// "4" only; codes 5 to 8 are not offered here, although getShowTypeStr still labels them.
		List<KeyValueVO> list = new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(SHOW_TYOE_HALFLINE.toString(), "占半行"));
		list.add(new KeyValueVO(SHOW_TYOE_SINGLELINE.toString(), "占单行"));
		list.add(new KeyValueVO(SHOW_TYOE_TOPRIGHTCORNER.toString(), "右上角"));
		list.add(new KeyValueVO(SHOW_TYOE_CENTER.toString(), "居中"));
		return list;
	}
	
	/**
	 * 定制组版字段可用的显示类型
	 */
	public static List<KeyValueVO> getCustomTypesetShowTypeList(){
		// Holds keys "4" to "8". CENTER is the only code that appears in both lists. The labels
		// repeat those in getShowTypeStr, so a renamed label has to be changed in all three
		// places.
		List<KeyValueVO> list = new ArrayList<KeyValueVO>();
		list.add(new KeyValueVO(SHOW_TYOE_CENTER.toString(), "居中"));
		list.add(new KeyValueVO(SHOW_TYOE_LEFT_HALFLINE.toString(), "左半行"));
		list.add(new KeyValueVO(SHOW_TYOE_LEFT_SINGLELINE.toString(), "左单行"));
		list.add(new KeyValueVO(SHOW_TYOE_RIGHT_HALFLINE.toString(), "右半行"));
		list.add(new KeyValueVO(SHOW_TYOE_RIGHT_SINGLELINE.toString(), "右单行"));
		return list;
	}
	
	public String getCerName() {
		return cerName;
	}

	public void setCerName(String cerName) {
		this.cerName = cerName;
	}

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCerSize() {
        return cerSize;
    }

    public void setCerSize(String cerSize) {
        // Null stays null; any other value is trimmed, so "  x " is stored as "x".
        this.cerSize = cerSize == null ? null : cerSize.trim();
    }

    public Integer getShowType() {
        return showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public Long getTplFieldId() {
        return tplFieldId;
    }

    public void setTplFieldId(Long tplFieldId) {
        this.tplFieldId = tplFieldId;
    }
}
