// Stand-in for LitePal 3.x (org.litepal.guolindev:core, not served by any registry): column options read by the
// stand-in's table builder (org.litepal.crud.LitePalStore).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean nullable() default true;

    boolean unique() default false;

    /** Empty means no default. */
    String defaultValue() default "";

    boolean ignore() default false;
}
