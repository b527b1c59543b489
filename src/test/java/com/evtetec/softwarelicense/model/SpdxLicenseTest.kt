/*
 * Reads both licence types with a bare Moshi instance and checks that fields absent from the JSON
 * arrive as null while present ones keep their values.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class SpdxLicenseTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun licenceEntriesKeepAnySubsetOfFields() {
        val spdx = moshi.adapter(SpdxLicense::class.java)
            .fromJson("""{"identifier":"Apache-2.0","url":"https://www.apache.org/licenses/LICENSE-2.0"}""")!!
        // The second field is absent from the JSON, so it is null.
        assertEquals(SpdxLicense("Apache-2.0", null, "https://www.apache.org/licenses/LICENSE-2.0"), spdx)

        val unknown = moshi.adapter(UnknownLicenses::class.java).fromJson("""{"name":"Custom"}""")!!
        assertEquals(UnknownLicenses("Custom", null), unknown)
    }
}
