package unnamed

/** The analytics builders' check of a value given to them: a value is valid when there is one. */
object ValueValidator {
    @JvmStatic
    fun isValid(value: String?): Boolean = value != null
}

fun String?.isValidString(): Boolean = ValueValidator.isValid(this)
