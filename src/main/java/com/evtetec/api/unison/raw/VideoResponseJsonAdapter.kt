/*
 * Converts VideoResponse objects to and from JSON objects with a required video and an optional
 * authorization. fromJson reads keys in any order, skips unknown ones and throws if video is
 * absent or null. A bit mask records whether authorization appeared. When it did, the primary
 * constructor is used; when it did not, a reflectively found synthetic constructor, cached once in
 * a volatile field, receives the mask so the class's default for authorization applies.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class VideoResponseJsonAdapter : JsonAdapter<VideoResponse> {
    /**
     * The index of each name matches the when branches in fromJson: 0 is video, 1 is
     * authorization.
     */
    internal val options: JsonReader.Options = JsonReader.Options.of("video", "authorization" )
    private val videoAdapter: JsonAdapter<Video>
    private val authorizationAdapter: JsonAdapter<ContentAuthorization?>

    /**
     * Filled on the first fromJson call that lacks authorization, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<VideoResponse>? = null

    constructor(
        moshi: Moshi
    ){
        val videoType = Video::class.java
        val videoAnnotations = emptySet<Annotation>()
        val videoName = "video"

        videoAdapter = moshi.adapter<Video>(videoType, videoAnnotations, videoName)

        val authorizationType = ContentAuthorization::class.java
        val authorizationAnnotations = emptySet<Annotation>()
        val authorizationName = "authorization"

        authorizationAdapter = moshi.adapter<ContentAuthorization?>(authorizationType, authorizationAnnotations, authorizationName)
    }

    override fun fromJson(reader: JsonReader): VideoResponse {
        reader.beginObject()
        var video: Video? = null
        var authorization: ContentAuthorization? = null
        // Bit 1 is cleared once authorization has been read; otherwise its default value is used
        var mask = -1
        while(true){
            val hasNext = reader.hasNext()
            if (!hasNext) {
                reader.endObject()
                // 0xfffffffd is -1 with only bit 1 cleared, meaning authorization was present, so
                // every argument comes from the JSON.
                if (mask == 0xfffffffd.toInt()) {
                    if (video == null) {
                        throw JsonExceptions.missingProperty("video", "video", reader)
                    }
                    return VideoResponse(video, authorization)
                }
                // The synthetic signature is Video, ContentAuthorization, an int mask and a
                // marker; the mask's set bits select defaulted parameters.
                val localConstructor: Constructor<VideoResponse> = constructorRef
                    ?: VideoResponse::class.java.getDeclaredConstructor(
                        Video::class.java,
                        ContentAuthorization::class.java,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                if (video == null) {
                    throw JsonExceptions.missingProperty("video", "video", reader)
                }
                // Passing the mask with bit 1 still set makes the constructor use the default for
                // authorization; the trailing null fills the marker parameter.
                return localConstructor.newInstance(video, authorization, mask, null)
            }

            when (reader.selectName(options)) {
                0 -> {
                    video = videoAdapter.fromJson(reader)
                    if (video == null) {
                        throw JsonExceptions.unexpectedNull("video", "video", reader)
                    }
                }

                1 -> {
                    authorization = authorizationAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null and the default
                    // give the same field value only because that default is itself null.
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoResponse?) {
        if (value == null) {
            // A null value is refused here; nullSafe must wrap this adapter for nullable use.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("video")
            videoAdapter.toJson(writer, value.video)
            writer.name("authorization")
            authorizationAdapter.toJson(writer, value.authorization)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoResponse)"
    }
}
