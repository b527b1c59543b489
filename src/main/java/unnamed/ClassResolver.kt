package unnamed

/**
 * Finds classes and the class names of packages.
 */
interface ClassResolver {

    /**
     * Searches for a class with the given [classId].
     */
    fun findClass(classId: QualifiedName, mayHaveAnnotations: Boolean): FoundClass

    /**
     * Resolves the class described by [request].
     */
    fun resolveClass(
        request: Request,
    ): SearchInput?

    /**
     * Returns the class names of the package.
     */
    fun getPackageClassNames(packageFqName: QualifiedName): Set<String>

    /**
     * Because previouslyFoundClassFileContent is an array, the generated equals and hashCode
     * compare it by reference, not by content.
     */
    data class Request(
        val classId: ClassIdentifier,
        val previouslyFoundClassFileContent: ByteArray? = null,
        val outerClass: SearchInput? = null,
    )
}
