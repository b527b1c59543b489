/*
 * Reads four bytes from a DataInput as a little-endian int, e.g. bytes 01 00 00 00 give 1.
 */
package com.evtetec.dmp.trickplay.bif

import java.io.DataInput

fun DataInput.readBigEndian(): Int {
    return Integer.reverseBytes(readInt());
}
