/*
 * Each alias below resolves straight to the library type it names, so two aliases of one class,
 * such as Gson and GsonContext, are the same type and interchangeable, and the three functions
 * only hand their calls on to the standard library or RxKotlin.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo as rxAddTo

// The names the tree gives Kotlin, RxJava, Gson and dagger-android classes.
typealias Scheduler2 = io.reactivex.Scheduler
/** AMPProvider's streams: the latest provided reference goes to each new subscriber. */
typealias StreamProcessor<T> = io.reactivex.processors.BehaviorProcessor<T>
/**
 * A Subject both receives and emits, so one reference lets its holder push event-and-context pairs
 * and subscribe to them.
 */
typealias EventSubject = io.reactivex.subjects.Subject<Pair<EntityEvent, EventContextChain2>>
typealias DispatchingInjector<T> = dagger.android.DispatchingAndroidInjector<T>
typealias GsonContext = com.google.gson.Gson
typealias Gson = com.google.gson.Gson
typealias GsonContextBuilder = com.google.gson.GsonBuilder
typealias GsonBuilder = com.google.gson.GsonBuilder
/**
 * A subclassed TypeToken keeps its generic type arguments at runtime, which Gson needs to read a
 * generic type such as a list of some element type.
 */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias JsonElement = com.google.gson.JsonElement
typealias JsonObject = com.google.gson.JsonObject
typealias JsonArray = com.google.gson.JsonArray
typealias JsonPrimitive = com.google.gson.JsonPrimitive
typealias JsonNull = com.google.gson.JsonNull
typealias JsonParser = com.google.gson.JsonParser
typealias JsonParseException = com.google.gson.JsonParseException
typealias JsonDeserializer<T> = com.google.gson.JsonDeserializer<T>
typealias JsonSerializer<T> = com.google.gson.JsonSerializer<T>
typealias JsonDeserializationContext = com.google.gson.JsonDeserializationContext
typealias JsonSerializationContext = com.google.gson.JsonSerializationContext

/**
 * Returns Kotlin's shared empty set; the element type is taken from the call site.
 */
fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

/**
 * Adds this disposable to the composite and returns it, so calls can be chained; disposing the
 * composite later disposes it too.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable = rxAddTo(compositeDisposable)

/**
 * Same as addTo, under another name.
 */
fun Disposable.track(compositeDisposable: CompositeDisposable): Disposable = rxAddTo(compositeDisposable)
