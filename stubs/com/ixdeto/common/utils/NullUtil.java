// Stands in for the maker's library com.ixdeto.common.utils: only the members PCS calls.
package com.ixdeto.common.utils;

/** Null checks. */
public final class NullUtil {

    private NullUtil() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
