/*
 * Holds immutable flags describing how a Java type is being used, and hands three of them up to
 * the JavaType base. Changes go through copy-based helpers and refine, which return new instances.
 * Equality and hashing ignore visitedTypeParameters, so two instances that differ only in visited
 * parameters compare equal.
 */
package unnamed

/**
 * Java 类型的属性：使用方式、可变通性、是否原始类型等。
 */
internal data class JavaTypeAttributes(
    // howThisTypeIsUsed: 此类型的使用方式
    override val howThisTypeIsUsed: SupertypeKind,
    // flexibility: 类型的可变通性，默认为 INFLEXIBLE
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    // isRaw: 标记该类型是否为原始类型（如 List 而非 List<String>）
    val isRaw: Boolean = false,
    // isForAnnotationParameter: 一个布尔标志，指示此类型是否用作注解的参数。
    val isForAnnotationParameter: Boolean = false,
    // visitedTypeParameters: 已访问过的类型参数
    override val visitedTypeParameters: Set<TypeSubstitutor>? = null,
    // defaultType: 默认类型
    override val defaultType: ClassDescriptor? = null
) : JavaType(howThisTypeIsUsed, visitedTypeParameters, defaultType) { // 通过构造函数将属性传递给 JavaType 基类进行初始化。

    // .copy() 方法
    fun withRaw(isRaw: Boolean) = copy(isRaw = isRaw)

    /**
     * Like withRaw, these return new instances through the data-class copy, carrying
     * visitedTypeParameters over unchanged and leaving the receiver untouched.
     */
    fun withDefaultType(defaultType: ClassDescriptor?) = copy(defaultType = defaultType)

    fun withFlexibility(flexibility: Flexibility) = copy(flexibility = flexibility)

    /**
     * 返回把给定类型参数加入 visitedTypeParameters 后的副本。
     */
    override fun refine(typeParameter: TypeSubstitutor): JavaTypeAttributes = copy(
        visitedTypeParameters = visitedTypeParameters?.let { SetOperations.plus(it, typeParameter) }
            ?: SetBase.setOf(typeParameter)
    )

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * 只使用 equals 中比较的字段；每一步都累加到上一步的结果上。
     */
    override fun hashCode(): Int {
        // Each step computes 32 × result + next hash. With a null defaultType, result starts at 0,
        // becomes the usage hash h, then 32h plus the flexibility hash, and so on; Int overflow
        // wraps silently.
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    /**
     * Unlike equals and hashCode, the string includes visitedTypeParameters, so equal instances
     * can print differently.
     */
    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}
