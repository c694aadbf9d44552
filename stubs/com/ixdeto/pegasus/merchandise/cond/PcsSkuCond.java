// Stands in for the maker's library com.ixdeto.pegasus.merchandise.cond: only the members PCS calls.
package com.ixdeto.pegasus.merchandise.cond;

import java.io.Serializable;

public class PcsSkuCond implements Serializable {
}
