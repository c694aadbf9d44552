// Stands in for the maker's library com.ixdeto.wms.vo: only the members PCS calls.
package com.ixdeto.wms.vo;

import java.io.Serializable;

public class WhRecipeInvVO implements Serializable {
}
