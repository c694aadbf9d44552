// Stands in for the maker's library com.ixdeto.commdata.vo: only the members PCS calls.
package com.ixdeto.commdata.vo;

import java.io.Serializable;

public class CommExpressVO implements Serializable {
}
