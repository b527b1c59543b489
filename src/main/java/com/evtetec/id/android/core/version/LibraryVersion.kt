package com.evtetec.id.android.core.version

/**
 * A library version "major.minor.patch"; [rawVersion] is the text it was read from.
 */
data class LibraryVersion(val major: Int, val minor: Int, val patch: Int, val rawVersion: String) : Comparable<LibraryVersion> {

    override fun compareTo(other: LibraryVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    companion object {
        /**
         * Null when [version] is not one to three dot-separated numbers.
         */
        fun versionFromString(version: String): LibraryVersion? {
            val parts = version.trim().split('.')
            if (parts.isEmpty() || parts.size > 3) return null
            val numbers = parts.map { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return null }
            return LibraryVersion(numbers[0], numbers.getOrElse(1) { 0 }, numbers.getOrElse(2) { 0 }, version)
        }
    }
}
