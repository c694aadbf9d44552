// Stands in for the maker's library com.ixdeto.pegasus.merchandise.vo: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.vo;

import java.io.Serializable;

public class PcsClPsVO implements Serializable {
}
