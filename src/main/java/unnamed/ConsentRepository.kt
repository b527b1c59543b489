package unnamed

/**
 * The source a consent check hands its queries to once consent allows them
 * ([MarketingConsentRepository]).
 */
interface ConsentRepository : ConsentCheck
