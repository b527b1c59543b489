/*
 * Predicates over QoE enum values that decide whether ad, subscription, slug and live-content
 * conditions hold for an event. Each is a pure function of its arguments.
 */
package com.jalnovo.sdk.media.qoe

object QoEConditions {
    /**
     * Null arguments yield false. Only sgai and ssai count, and only for ad presentations.
     */
    private fun playbackAndHeartbeatAdDataCondition(presentationType: PresentationType?, adInsertionType: AdInsertionType?) : Boolean {
        return presentationType == PresentationType.ad
            && adInsertionType in listOf(AdInsertionType.sgai, AdInsertionType.ssai)
    }

    /**
     * Only the ad context qualifies, and any insertion type other than none passes.
     */
    fun errorAdDataCondition(applicationContext: ApplicationContext, adInsertionType: AdInsertionType) : Boolean {
        return applicationContext == ApplicationContext.ad
            && adInsertionType != AdInsertionType.none
    }

    /**
     * Unlike errorAdDataCondition, the player context also qualifies.
     */
    fun errorSubscriptionTypeCondition(applicationContext: ApplicationContext, adInsertionType: AdInsertionType) : Boolean {
        return applicationContext in listOf(ApplicationContext.ad, ApplicationContext.player)
            && adInsertionType != AdInsertionType.none
    }

    /**
     * Returns the flag for ad or player contexts and null for all others, so the value can be left
     * absent.
     */
    fun hasSlugApplicationContextCondition(hasSlugsChecked: Boolean, applicationContext: ApplicationContext) : Boolean? {
        return if (applicationContext == ApplicationContext.ad
            || applicationContext == ApplicationContext.player)
            hasSlugsChecked
        else
            null
    }

    /**
     * A null product type yields false.
     */
    fun liveContentCondition(applicationContext: ApplicationContext, productType: ProductType?) : Boolean {
        return applicationContext == ApplicationContext.player
            && productType == ProductType.live
    }

    fun playbackAdDataCondition(presentationType: PresentationType?, adInsertionType: AdInsertionType?) : Boolean {
        return playbackAndHeartbeatAdDataCondition(presentationType, adInsertionType)
    }
}
