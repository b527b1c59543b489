/*
 * Checks that a service error body parsed by Moshi becomes a list of error entries, that
 * ServiceException.create picks an exception subclass from the HTTP status, and that
 * ServiceExceptionCaseMatch matches an exception by the error codes it carries.
 */
package com.jalnovo.sdk.service

import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.squareup.moshi.Moshi
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceErrorMappingTest {

    private val moshi = Moshi.Builder().add(ErrorReasonAdapterFactory()).build()

    @Test
    fun serviceErrorBodyMapsToExceptionAndConfiguredCase() {
        // The first entry has an unknown "extra" field and the second has no description, and both
        // must still parse.
        val body = """{"errors":[{"code":"token.expired","description":"expired","extra":1},{"code":"other"}]}"""
        val response = moshi.adapter(ServiceErrorsResponse::class.java).fromJson(body)!!
        assertEquals(listOf("token.expired", "other"), response.errors.map { it.code })

        val id = UUID.randomUUID()
        val exception = ServiceException.create(401, id, response.errors)
        assertTrue(exception is UnauthorizedException)
        // create also works from the status and id alone, with no error list passed.
        assertTrue(ServiceException.create(429, id) is ForbiddenException)
        assertTrue(ServiceException.create(503, id) is ServerErrorException)
        assertTrue(ServiceException.create(200, id) is ServiceRequestException)

        assertTrue(ServiceExceptionCaseMatch("expired", "token.expired").isInstance(exception))
        // Adding "revoked", a code the errors lack, makes the case stop matching even though
        // "token.expired" is present.
        assertFalse(ServiceExceptionCaseMatch("expired", "token.expired", "revoked").isInstance(exception))
        // An empty code set matches nothing here.
        assertFalse(ServiceExceptionCaseMatch("none", emptySet<String>()).isInstance(exception))
    }
}
