package unnamed

/**
 * ### JvmType
 *
 * Sealed class hierarchy with three variants: [PrimitiveType], [ObjectType],
 * and [ArrayType].
 *
 * ### Primitive support
 * Cached instances for all eight primitive kinds are available via the
 * companion object.
 */
sealed class JvmType {

  /**
   * ### PrimitiveType
   *
   * Represents a primitive type. The [kind] property identifies which
   * of the eight primitive types is being referenced.
   */
  class PrimitiveType(val kind: PrimitiveKind) : JvmType()

  /**
   * ### ObjectType
   *
   * Represents a reference type identified by [className].
   */
  class ObjectType(val className: String) : JvmType()

  /**
   * ### ArrayType
   *
   * Represents an array type. The [elementType] property is the
   * component type (can be primitive, object, or another array).
   */
  class ArrayType(val elementType: JvmType) : JvmType()

  /**
   * ### toString (override)
   *
   * Renders the type using the descriptor renderer.
   */
  override fun toString(): String {
    /**
     * The nested variants inherit this, so the shared renderer has to handle all three.
     */
    return DescriptorRenderer.renderer.render(this)
  }

  /**
   * ### Companion
   *
   * Provides cached [PrimitiveType] instances for all eight primitive types,
   * created once and reused.
   */
  companion object {
    /**
     * PrimitiveType does not override equals, so two instances compare by identity. An identity
     * check against these cached values only matches types that came from the getters, not newly
     * built ones. ObjectType and ArrayType compare by identity too: two ObjectType("x") are not
     * equal.
     */
    private val booleanDesc = PrimitiveType(PrimitiveKind.BOOLEAN)
    private val charDesc = PrimitiveType(PrimitiveKind.CHAR)
    private val byteDesc = PrimitiveType(PrimitiveKind.BYTE)
    private val shortDesc = PrimitiveType(PrimitiveKind.SHORT)
    private val intDesc = PrimitiveType(PrimitiveKind.INT)
    private val floatDesc = PrimitiveType(PrimitiveKind.FLOAT)
    private val longDesc = PrimitiveType(PrimitiveKind.LONG)
    private val doubleDesc = PrimitiveType(PrimitiveKind.DOUBLE)

    /** Returns the cached [PrimitiveType] for `boolean`. */
    fun getBooleanType(): PrimitiveType = booleanDesc

    /** Returns the cached [PrimitiveType] for `char`. */
    fun getCharType(): PrimitiveType = charDesc

    /** Returns the cached [PrimitiveType] for `byte`. */
    fun getByteType(): PrimitiveType = byteDesc

    /** Returns the cached [PrimitiveType] for `short`. */
    fun getShortType(): PrimitiveType = shortDesc

    /** Returns the cached [PrimitiveType] for `int`. */
    fun getIntType(): PrimitiveType = intDesc

    /** Returns the cached [PrimitiveType] for `float`. */
    fun getFloatType(): PrimitiveType = floatDesc

    /** Returns the cached [PrimitiveType] for `long`. */
    fun getLongType(): PrimitiveType = longDesc

    /** Returns the cached [PrimitiveType] for `double`. */
    fun getDoubleType(): PrimitiveType = doubleDesc
  }
}
