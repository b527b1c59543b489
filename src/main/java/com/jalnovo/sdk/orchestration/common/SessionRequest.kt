/*
 * Holds a GraphQL request as query text, a variables object and an operation name that defaults to
 * "activeSession". The companion keeps the query text, which asks for the active session's device,
 * entitlements, location, experiments, account, profile with parental controls, identity, maturity
 * rating, home and portability locations and features. Its init() builds a request from that text.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class SessionRequest(
    override val query: String,
    override val variables: SessionRequestVariables,
    override val operationName: String = "activeSession"
) : GraphQlRequest<SessionRequestVariables> {
    companion object {
        @Suppress("MaxLineLength")
        const val QUERY = """
    query activeSession {
      activeSession {        
        device {
          id
          platform
        }
        
        entitlements
        inSupportedLocation
        isSubscriber
        location {
          type
          countryCode
          dma
          asn
          regionName
          connectionType
          zipCode
          adsSupported
        }
        
        sessionId
        experiments {
          featureId
          variantId
          version
        }
        
        account {
          id
        }
        
        profile {
          id
          parentalControls {
            liveAndUnratedContent {
              enabled
            }
          }
        }
        
        identity {
          id
        }
                
        partnerName
        
        preferredMaturityRating {
          impliedMaturityRating
          ratingSystem
        }
        
        homeLocation {
          countryCode
        }
        
        portabilityLocation {
          countryCode
          type
        }
        
        features { 
          coPlay
          download
          noAds
        }
        
       }
     }
  """

        /**
         * Leaves operationName at its default, which matches the operation named in QUERY, and
         * uses an empty variables object since the query declares no variables.
         */
        fun init(): SessionRequest =
            SessionRequest(
                query = Companion.QUERY,
                variables = SessionRequestVariables()
            )
    }
}
