/*
 * A sealed hierarchy of descriptors, each of which produces a signature string. The name-based
 * variants wrap a Label2.MemberInfo pair and cache its describe() text at construction. The method
 * variant delegates to bytecodeSignature(). The constructor and class variants build an
 * "<init>(...)V" string from the type descriptors that ClassIdUtils returns.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Method

public sealed class Descriptor2 {
    internal abstract fun signature(): String

    public class NameDescriptor(private val member: Label2.MemberInfo) : Descriptor2() {
        private val name: String = member.describe()

        public fun getMemberName(): String = member.second

        public override fun signature(): String = name
    }

    public class NameAndTypeDescriptor(private val member: Label2.MemberInfo) : Descriptor2() {
        private val name: String = member.describe()

        public fun getMemberName(): String = member.second

        /**
         * The descriptor is the pair's first element, and the member name is its second.
         */
        public fun getDescriptor(): String = member.first

        public override fun signature(): String = name
    }

    public class MethodDescriptor(public val method: Method) : Descriptor2() {
        public override fun signature(): String = method.bytecodeSignature()
    }

    public class ConstructorDescriptor(public val constructor: Constructor<*>) : Descriptor2() {
        /**
         * Concatenates the parameter type descriptors with no separator, so a constructor that
         * takes no parameters yields "<init>()V".
         */
        public override fun signature(): String =
            constructor.parameterTypes.joinToString("", "<init>(", ")V") { type ->
                typeName(type)
            }

        private fun typeName(type: Class<*>): CharSequence = ClassIdUtils.descriptor(type)
    }

    public class ClassDescriptor(private val clazz: Class<*>) : Descriptor2() {
        /**
         * Sorts by name with a null-tolerant comparison, and sortedWith is stable, so overloads
         * that share a name keep their reflective order.
         */
        public val methods: List<Method> = clazz.declaredMethods.sortedWith { m1, m2 ->
            ComparisonUtils.compareNullable(m1.name, m2.name)
        }

        /**
         * Joins the return-type descriptors of the sorted methods, so the method order decides the
         * resulting string.
         */
        public override fun signature(): String = methods.joinToString("", "<init>(", ")V") { method ->
            describeMethod(method)
        }

        private fun describeMethod(method: Method): CharSequence = returnTypeName(method)

        private fun returnTypeName(method: Method): CharSequence = ClassIdUtils.descriptor(method.returnType)
    }
}
