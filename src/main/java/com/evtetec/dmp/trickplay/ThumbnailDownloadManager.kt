/*
 * Loads trick-play BIF files into a BifBitmapManager on the IO dispatcher. Each addAll call starts
 * one job that parses its specs in order and adds each file to the manager. A file that throws
 * IOException is logged and skipped. Jobs are tracked so that clear can cancel them before
 * emptying the manager.
 */
package com.evtetec.dmp.trickplay

import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.evtetec.dmp.trickplay.bif.BifSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.logW
import java.io.IOException

/**
 * Loads the session's downloaded BIF files into the bitmap manager, off the main thread; a file
 * that can't be read is left out.
 */
class ThumbnailDownloadManager(
    private val bifBitmapManager: BifBitmapManager,
    private val bifFactory: BifFactory,
    private val scope: CoroutineScope,
) {
    private val jobs = mutableListOf<Job>()

    fun addAll(specs: List<BifSpec>) {
        val job = scope.launch(Dispatchers.IO) {
            // ensureActive lets a cancelled job stop between files instead of parsing the whole
            // list.
            specs.forEach { spec ->
                ensureActive()
                try {
                    bifBitmapManager.add(bifFactory.create(spec))
                } catch (e: IOException) {
                    logW(TAG) { "BIF not loaded: ${spec.filename}: $e" }
                }
            }
        }
        // The job is recorded after launch, under the list's lock. This is because clear may run
        // on another thread.
        synchronized(jobs) { jobs += job }
    }

    fun clear() {
        synchronized(jobs) {
            // Cancelling a job that has already finished does nothing, so the list can hold
            // finished jobs.
            jobs.forEach { it.cancel() }
            jobs.clear()
        }
        bifBitmapManager.clear()
    }

    private companion object {
        const val TAG = "ThumbnailDownloadManager"
    }
}
