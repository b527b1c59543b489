package unnamed

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import com.squareup.moshi.internal.Util as MoshiUtil

// The names the tree gives Moshi's annotations and its generated-adapter helpers.
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonModel = com.squareup.moshi.JsonClass
typealias JsonSerializable = com.squareup.moshi.JsonClass
typealias GeneratedAdapter = com.squareup.moshi.JsonClass
typealias JsonName = com.squareup.moshi.Json

/** com.squareup.moshi.internal.Util as the generated adapters call it. */
object JsonExceptions {
    @JvmStatic fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)
    @JvmStatic fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)
    /** The type of the synthetic defaults constructor's last parameter (passed as null). */
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER2 = DEFAULT_CONSTRUCTOR_MARKER
    @JvmField val DefaultConstructorMarker = DEFAULT_CONSTRUCTOR_MARKER
    @JvmField val DefaultConstructorMarker2 = DEFAULT_CONSTRUCTOR_MARKER
    @JvmField val defaultConstructorMarker = DEFAULT_CONSTRUCTOR_MARKER
    @JvmField val constructorMarker = DEFAULT_CONSTRUCTOR_MARKER
}

typealias Util = JsonExceptions
typealias MoshiUtil = JsonExceptions

/** com.squareup.moshi.Types under the names the tree calls. */
object ParameterizedTypes {
    @JvmStatic fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
    @JvmStatic fun of(rawType: Type, vararg typeArguments: Type) = newParameterizedType(rawType, *typeArguments)
    @JvmStatic fun parameterizedType(rawType: Type, vararg typeArguments: Type) = newParameterizedType(rawType, *typeArguments)
    @JvmStatic fun newParameterizedTypeWithOwner(ownerType: Type, rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedTypeWithOwner(ownerType, rawType, *typeArguments)
    @JvmStatic fun subtypeOf(bound: Type): WildcardType = Types.subtypeOf(bound)
    @JvmStatic fun getRawType(type: Type): Class<*> = Types.getRawType(type)
}

/** NullChecks under the name some generated adapters call. */
object Errors {
    @JvmStatic fun fail(message: String): Nothing = NullChecks.fail(message)
}

/** Moshi's defaults-constructor marker under the name the generated adapters call. */
object ConstructorMarkers {
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER = JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
}
