package unnamed

/**
 * Represents an error value.
 *
 * @constructor Creates an instance of [ErrorValue].
 */
abstract class ErrorValue : ConstantValue(Unit) {

  /**
   * Reading value always throws; callers must use getType or toString instead.
   */
  override val value: Unit
    get() = throw UnsupportedOperationException()

  companion object ErrorValueFactory {
    /**
     * Creates an instance of [ErrorValue] for a specific constant value.
     *
     * @param value The constant value to create an [ErrorValue] for.
     * @return The [ErrorValue] instance for the given value.
     */
    fun createConstant(value: String): ErrorValue {
      // The returned value's toString gives back this string.
      return ConstantErrorValue(value)
    }
  }

  /**
   * Represents an error value that is a known constant.
   *
   * @constructor Creates an instance of [ConstantErrorValue].
   * @param message The constant error value.
   */
  class ConstantErrorValue(private val message: String) : ErrorValue() {

    /**
     * The error type carries the ERROR_CONSTANT_VALUE kind together with the stored message.
     */
    override fun getType(header: Header2): ErrorType2 {
      return ErrorTypeFactory.errorTypeFor(
              ErrorTypeKind.ERROR_CONSTANT_VALUE, message
      )
    }

    override fun toString(): String {
      return message
    }
  }
}
