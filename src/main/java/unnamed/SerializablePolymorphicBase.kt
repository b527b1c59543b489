package unnamed

import kotlinx.serialization.Serializable

/**
 * Sealed base class serialized with [SerializablePolymorphicBaseSerializer].
 */
@Serializable(with = SerializablePolymorphicBaseSerializer::class)
sealed class SerializablePolymorphicBase
