// Stands in for the maker's library com.ixdeto.common.utils: only the members PCS calls.
package com.ixdeto.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date formatting. */
public final class DateUtil {

    private DateUtil() {
    }

    public static String formatDate_YYYY_MM_DD(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
