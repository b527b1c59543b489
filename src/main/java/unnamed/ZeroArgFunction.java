/*
 * Kotlin Function0, a function with no arguments, under a local interface name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction extends Function0 {
}
