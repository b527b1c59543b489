package unnamed

import java.lang.reflect.Type

// More of the names the streaming SDK's files give Kotlin's and Moshi's members.
typealias Json = com.squareup.moshi.Json
typealias ToJson = com.squareup.moshi.ToJson
typealias FromJson = com.squareup.moshi.FromJson
typealias Types = com.squareup.moshi.Types
typealias JsonErrors = JsonExceptions
typealias JsonUtils = JsonExceptions
typealias JsonUtil = JsonExceptions
typealias Failures = NullChecks
typealias NullErrors = NullChecks

fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/** Moshi's generated toJson on a null value (it throws NullPointerException). */
object NullValueErrors {
    @JvmStatic fun report(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun raise(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun fail(message: String?): Nothing = throw NullPointerException(message)
}

object RawTypes {
    @JvmStatic fun rawType(type: Type): Class<*> = com.squareup.moshi.Types.getRawType(type)
}

object TypeUtils {
    @JvmStatic fun getRawType(type: Type): Class<*> = com.squareup.moshi.Types.getRawType(type)
}

/** Kotlin's `to` (a Pair of two values) under the names the tree calls. */
object PairFactory {
    @JvmStatic fun <A, B> pairWith(first: A, second: B): Pair<A, B> = Pair(first, second)
    @JvmStatic fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
    @JvmStatic fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
    @JvmStatic fun <A, B> pair(first: A, second: B): Pair<A, B> = Pair(first, second)
    @JvmStatic fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
    @JvmStatic fun <A, B> to(first: A, second: B): Pair<A, B> = Pair(first, second)
}
