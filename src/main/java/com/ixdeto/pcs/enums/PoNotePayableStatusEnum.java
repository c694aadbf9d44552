/*
 * Defines note-payable statuses, each with an integer code and a Chinese label, and exposes them
 * as a list of maps or looks up a label by code. The codes are not contiguous: -1, 1, 2, 3 and 12.
 */
package com.ixdeto.pcs.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PoNotePayableStatusEnum {

	CANCEL(-1, "取消"),

	DRAFT(1, "草稿"),

	AUDIT(2, "待审批"),

	REJECT(3, "驳回"),

	FINISH(12, "已完成")

	;
	private Integer value;

	private String label;

	private PoNotePayableStatusEnum(Integer value, String label) {
		this.value = value;
		this.label = label;
	}

	/**
	 * Returns a fresh list on each call, with one map per status in declaration order, keyed
	 * "value" and "label".
	 */
	public final static List<Map<String, Object>> listMap() {
		List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
		for (PoNotePayableStatusEnum notePayableStatusEnum : PoNotePayableStatusEnum.values()) {
			Map<String, Object> map = new HashMap<>();
			map.put("value", notePayableStatusEnum.value);
			map.put("label", notePayableStatusEnum.label);
			listMap.add(map);
		}
		return listMap;
	}

	/**
	 * Returns an empty string, never null, for a null key and when the scan finds no matching
	 * status.
	 */
	public final static String getValueDesc(Integer key) {
		if (key == null) {
			return "";
		}
		for (PoNotePayableStatusEnum notePayableStatusEnum : PoNotePayableStatusEnum.values()) {
			if (notePayableStatusEnum.value == key) {
				return notePayableStatusEnum.label;
			}
		}
		return "";
	}

	public Integer getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}

}
