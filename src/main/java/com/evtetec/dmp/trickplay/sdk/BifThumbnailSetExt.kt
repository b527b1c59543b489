/*
 * Downloads the BIF thumbnail file of every presentation in a BifThumbnailSet into a cache
 * directory, concurrently on the IO dispatcher, and describes each file as a BifSpec.
 * downloadAllThumbnails starts one async task per presentation, and each task calls
 * downloadThumbnail. A failing task is logged at error level and dropped, so the result can hold
 * fewer specs than there are presentations. downloadThumbnail reuses a cached file when present;
 * otherwise it fetches the file with a shared OkHttp client, sending the rights context as a
 * header.
 */
package com.evtetec.dmp.trickplay.sdk

import kotlinx.coroutines.Dispatchers
import com.evtetec.dmp.trickplay.bif.BifSpec
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.StackTraces

/**
 * Created on first use and shared by all downloads. Connect and read each time out after 30
 * seconds.
 */
private val thumbnailHttpClient by lazy {
    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
}

@Suppress("unused")
suspend fun BifThumbnailSet.downloadAllThumbnails(
        cacheDir: File,
        playbackRightsContext: String = ""
): List<BifSpec> {
    return withContext(Dispatchers.IO) {
        presentations.map { presentation ->
            async {
                runCatching {
                    downloadThumbnail(presentation, cacheDir, playbackRightsContext)
                }.onFailure { e ->
                    // Only build the message when some installed logger accepts this priority and tag
                    val priority = LogLevel2.ERROR
                    if (Logger2.hasLoggers()) {
                        val tag = LogTags.tagOf(this)
                        val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                        if (loggers.isNotEmpty()) {
                            Logger2.beforeLog()
                            val message = "Failed to download thumbnail " + StackTraces.format(e)
                            for (logger in loggers) {
                                logger.log(priority, tag, message)
                            }
                        }
                    }
                }.getOrNull()
            }
        }.awaitAll().filterNotNull()
    }
}

@Throws(IOException::class, IllegalStateException::class)
private fun BifThumbnailSet.downloadThumbnail(
        presentation: Presentation,
        cacheDir: File,
        playbackRightsContext: String
): BifSpec {
    // Only the first path is used. A presentation with no paths fails just this download, which
    // the caller logs and drops.
    val path = presentation.paths.firstOrNull() ?: throw IllegalStateException("Presentation has no paths")
    // The name is the path's hash code plus ".bif", so the same path maps to the same cached file
    // on every call.
    val file = cacheDir.resolve("${path.hashCode()}.bif")

    // An existing file is reused without a network request.
    if (!file.exists()) {
        val request = Request.Builder()
                .header("x-playback-rights-authorization", playbackRightsContext)
                .url(path)
                .build()

        // use closes the response on every exit, including the thrown HTTP error below.
        thumbnailHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("Failed to download file: HTTP ${response.code}")
            }

            val responseBody = response.body!!

            // Marked for deletion when the JVM exits, so cached files last only for the process
            // lifetime.
            file.deleteOnExit()

            try {
                FileOutputStream(file).use { output ->
                    //Essentially just copies bytes.
                    output.write(responseBody.bytes())
                }
            } catch (e: IOException) {
                // A partly written file is removed so a later call downloads again instead of
                // reusing truncated data.
                file.delete()
                throw e
            }
        }
    }

    // The end time is the offset times 10,000. For example, an offset of 2,000 ms gives a span
    // from 2,000 to 20,000,000 ms.
    return BifSpec(
            file.toString(),
            presentation.offsetMilliseconds.toInt(),
            presentation.offsetMilliseconds.toInt() * 10_000,
            thumbnailWidth.toInt(),
            thumbnailHeight.toInt()
    )
}
