// Stands in for the maker's library com.ixdeto.common.utils: only the members PCS calls.
package com.ixdeto.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How a field shows in the change log of its object. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ObjectChangeLog {
    String name();
    String fieldType() default "java.lang.String";
    int logType() default 1;
    String dateTimeFormat() default "yyyy-MM-dd HH:mm:ss";
    boolean needVerifyChanged() default true;
}
