package com.jalvivik.nve.player

import android.os.Build

import java.io.ByteArrayOutputStream
import java.io.InputStream

object ByteReader {
    /**
     * Reads the whole stream. Below Android T it falls back to a manual read loop
     * instead of the platform's readAllBytes.
     */
    @JvmStatic
    fun readAllBytes(inputStream: InputStream): ByteArray {
        return if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            inputStream.readAllBytes()
        } else {
            inputStream.workaround()
        }
    }

    /**
     * Copies in 1024-byte chunks. Neither branch closes the stream; the caller still owns it.
     */
    private fun InputStream.workaround(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val byteArray = ByteArray(1024)

        var numRead = read(byteArray)

        // read returns -1 at end of stream, which ends the loop.
        while (numRead > 0) {
            byteArrayOutputStream.write(byteArray, 0, numRead)
            numRead = read(byteArray)
        }

        return byteArrayOutputStream.toByteArray()
    }
}
