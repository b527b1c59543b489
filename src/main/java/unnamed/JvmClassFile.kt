/*
 * Presents an already loaded Java class as a BinaryClass, with its class id, location, annotations
 * and members all derived from the Class object and reading delegated to BinaryClassReader.reader.
 * fromClass builds an instance only when a HeaderReader can produce a header from the class
 * annotations.
 */
package unnamed

class JvmClassFile constructor(
    val javaClass: Class<*>,
    override val header: ClassHeader
) : BinaryClass {
	
    override val classId: ClassId2
        get() = javaClass.classIdOf()
	
    /**
     * Turns the binary name into a resource path, so a.b.C$D becomes a/b/C$D.class with the dollar
     * sign kept.
     */
    override val location: String
        get() = javaClass.name.replace('.', '/') + ".class"
	
    override fun visitAnnotations(visitor: BinaryClass.AnnotationVisitor, reusableBuffer: ByteArray): Unit =
        BinaryClassReader.reader.readAnnotations(javaClass, visitor)
	
    override fun visitMembers(visitor: BinaryClass.MemberVisitor, reusableBuffer: ByteArray): Unit =
        BinaryClassReader.reader.readMembers(javaClass, visitor)
	
    /**
     * Equality and hashing use only the wrapped class, so two instances with different headers
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is JvmClassFile) return false
        return (javaClass == other.javaClass)
    }
	
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
	
    override fun toString(): String {
        return JvmClassFile::class.java.name + ": $javaClass"
    }
	
    companion object {
        /**
         * Feeds the class annotations to a fresh HeaderReader; a null result means no header was
         * found, and null is returned instead of an instance.
         */
        fun fromClass(klass: Class<*>): JvmClassFile? {
            HeaderReader().also {
                BinaryClassReader.reader.readAnnotations(klass, it)
            }.result()?.let {
                return JvmClassFile(javaClass = klass, header = it)
            }
            return null
        }
    }
}
