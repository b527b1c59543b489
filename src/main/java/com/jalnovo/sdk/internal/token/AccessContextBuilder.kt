/*
 * Carries the token fields read from JSON and turns them, together with a region set later, into
 * an AccessContext through build.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep

import com.jalnovo.sdk.token.AccessContext

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import unnamed.JsonClass
import unnamed.JsonName

@Keep
@JsonClass(generateAdapter = true)
internal class AccessContextBuilder(
   @JsonName(name = "access_token") var accessToken: String,
   @JsonName(name = "token_type") var tokenType: String,
   @JsonName(name = "expires_in") val expiresIn: Long? = null,
   @JsonName(name = "refresh_token") val refreshToken: String? = null) {

   constructor() : this("", "")

   @Transient
   var region: String? = null
   /**
    * Set once at construction in UTC, so expiration counts from when this object was made; the
    * JSON adapter never reads or writes it.
    */
   @Transient
   val generatedOn: DateTime = DateTime.now(DateTimeZone.UTC)
   /**
    * For example, expiresIn 3600 with generatedOn 10:00:00 UTC gives 11:00:00; a null expiresIn
    * gives null.
    */
   val expiration: DateTime?
      get() = expiresIn?.toInt()?.let { generatedOn.plusSeconds(it) }

   fun build(): AccessContext {
      return AccessContext(accessToken = accessToken, tokenType = tokenType,
            generatedOn = generatedOn, expiration = expiration, refreshToken = refreshToken,
            region = region)
   }
}
