/*
 * Returns a failed Result with FetchDrmLicenseException on every call and never contacts a server.
 */
package com.evtetec.dmp.service

internal class StubFetchLicense : FetchLicense {
    override suspend fun execute(challenge: ByteArray): Result<ByteArray> =
        Result.failure(FetchDrmLicenseException("StubFetchLicense.execute() should never be called"))
}
