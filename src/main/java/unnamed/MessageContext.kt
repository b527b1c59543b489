package unnamed

/** The integrator's message context, kept in [AppGlobals] by VisionAnalytics.initialize. */
class MessageContext
