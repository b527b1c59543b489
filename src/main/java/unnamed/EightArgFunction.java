/*
 * Kotlin function type taking eight untyped arguments and returning a result.
 */
package unnamed;

import kotlin.Function;

public interface EightArgFunction extends Function {

  Object invoke(Object value1, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7, Object value8);

}
