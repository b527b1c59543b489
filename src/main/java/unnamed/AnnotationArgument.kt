/*
 * Wraps a named annotation argument value in the matching AnnotationArgument subtype, which the
 * companion factory picks from the value's runtime type.
 */
package unnamed

import java.lang.annotation.Annotation

sealed class AnnotationArgument(override val name: NameSegment) : Named2 {


    companion object Factory {

        fun create(argValue: Any, argName: NameSegment): AnnotationArgument {
            val javaClass = argValue.javaClass
            return when {
                ClassIdUtils.isEnumClass(javaClass) -> EnumArgument(argName, argValue as Enum<*>)
                argValue is Annotation -> AnnotationDescriptor(argName, argValue)
                // Only object arrays match here; primitive arrays such as IntArray fall through to
                // ValueArgument.
                argValue is Array<*> -> ObjectArrayElements(argName, argValue)
                argValue is Class<*> -> ClassArgument(argName, argValue)
                else -> ValueArgument(argName, argValue)
            }
        }

    }

}
