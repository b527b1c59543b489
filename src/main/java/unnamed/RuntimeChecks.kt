package unnamed

/** Kotlin's intrinsics (equality, lateinit access) under the names the tree calls. */
object RuntimeChecks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun throwUninitializedProperty(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    @JvmStatic fun uninitializedProperty(propertyName: String): Nothing = throwUninitializedProperty(propertyName)
}
