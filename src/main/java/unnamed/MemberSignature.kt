package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Represents a signature of a member.
 */
sealed class MemberSignature() {

    abstract fun describe(): String

    /**
     * Property backed by a getter method and an optional setter method.
     */
    public class MethodPairSignature(val getter: Method, val setter: Method?) : MemberSignature() {
        override fun describe(): String {
            return MethodSignatures.describe(getter)
        }
    }

    /**
     * Property described by a getter signature and an optional setter signature.
     */
    public class ProtoPairSignature(val getter: AccessorSignature, val setter: AccessorSignature?) : MemberSignature() {
        override fun describe(): String {
            return getter.asString()
        }
    }

    /**
     * Signature of a field.
     */
    public class FieldSignature(val field: Field) : MemberSignature() {
        override fun describe(): String {
            // A field reads as its getter: getter name, empty parentheses, then the field type's
            // descriptor.
            return JvmNames.getterName(field.getName()) + "()" + ClassIdUtils.descriptorOf(field.getType())
        }
    }

    /**
     * Property read from metadata; its signature is resolved once on construction.
     */
    class PropertySignature(
        val property: ProtoProperty,
        val nameResolver: NameTable,
        val proto: ProtoDescriptor,
        val typeTable: NameResolver,
        val versionRequirementTable: ScreenStore
    ) : MemberSignature() {

        /**
         * Computed once in init, so describe() returns it without resolving again.
         */
        val signature: String

        init {
            // A stored JVM signature takes priority; its name and descriptor strings are joined as
            // they are.
            this.signature = if (proto.hasJvmSignature()) {
                typeTable.getString(proto.getJvmSignature().getNameIndex()) + typeTable.getString(proto.getJvmSignature().getDescIndex())
            } else {
                // Without a stored signature the field signature must resolve, or construction
                // fails with the property in the message.
                val signature = MetadataDecoder.getFieldSignature(nameResolver, typeTable, versionRequirementTable) ?: ErrorUtil.throwWithMessage("No field signature for property: ", property)
                // Getter name, any suffix, empty parentheses, then the field descriptor, so it
                // reads like a method signature.
                JvmNames.getterName(signature.getFirst()) + getJvmSuffix() + "()" + signature.getSecond()
            }
        }

        override fun describe(): String {
            return signature
        }

        fun getJvmSuffix(): String {
            val container = property.freeze()

            // Suffix from the name stored under the JVM name key of the containing class, "main" when none is stored.
            if (property.visibility == Visibility.PRIVATE_STATIC && container is ClassHolder) {
                val cls = container.classProto
                val key = ProtoExtensions.jvmNameKey
                val nameIndex = ListAccessors.getIfPresent<Int>(cls, key)
                val containingClassSuffix = nameIndex?.let { typeTable.getString(it) } ?: "main"
                return "$" + NameSanitizer.sanitize(containingClassSuffix)
            }

            // Private members of a RequestKey container get a "$" part-name suffix only when their
            // parent has a delegate; every other case gets none.
            if (property.visibility == Visibility.PRIVATE && container is RequestKey) {
                val source = (property as ComponentMember).parentComponent
                if (source is DelegateParent) {
                    if (source.getDelegate() != null) {
                        return "$" + source.getPartName().fieldName
                    }
                }
            }
            return ""
        }
    }
}
