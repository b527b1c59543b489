/*
 * Runtime-visible annotation that holds one required name and optional alternate names, which
 * default to empty.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AliasNames {
    String value();

    /** Alternative aliases. */
    String[] alternate() default {};
}
