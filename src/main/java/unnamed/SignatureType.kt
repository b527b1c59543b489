/*
 * Tells Java signatures apart from Kotlin signatures as two singleton cases.
 */
package unnamed

sealed class SignatureType {
    data object JavaSignature : SignatureType()
    data object KotlinSignature : SignatureType()
}
