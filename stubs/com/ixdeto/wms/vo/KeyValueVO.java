// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import java.io.Serializable;

/** A key with its display value, as option lists carry them. */
public class KeyValueVO implements Serializable {

    private String key;
    private String value;

    public KeyValueVO() {
    }

    public KeyValueVO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
