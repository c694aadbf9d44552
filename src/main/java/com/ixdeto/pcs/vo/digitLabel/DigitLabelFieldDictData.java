package com.ixdeto.pcs.vo.digitLabel;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Set;

/**
 * 数字标签字段字典：字段及其显示、必填规则
 */
@Getter
@Setter
public class DigitLabelFieldDictData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String fieldCode;
    private String fieldName;
    private Integer sort;
    private FieldConfig fieldConfig;

    /** The show and required rules of a field. */
    public static class FieldConfig implements Serializable {
        public Show show;
        public Required required;
    }

    /** Product types and sources for which the field is shown. */
    public static class Show implements Serializable {
        public Set<Integer> productTypeList;
        public Set<Integer> productSourceList;
    }

    /** 1 when always required; else required for these product types and sources. */
    public static class Required implements Serializable {
        public Integer required;
        public Set<Integer> productTypeList;
        public Set<Integer> productSourceList;
    }
}
