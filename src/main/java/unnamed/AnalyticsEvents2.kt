/*
 * Maps analytics event classes to handler functions and turns those events into sink calls. Each
 * tracker wraps an event class, the EventSink class and a builder lambda in an ActionFactory; the
 * lambda casts its arguments and calls one private track function. Track functions find a
 * UserSession, Entitlement or CardItem in the context by type, taking the first match. They then
 * send a named event or write user attributes on the sink. The sink is also passed wherever a
 * UserAnalytics is expected, so the attribute helpers serve both setUserAttributes and the track
 * functions.
 */
package unnamed

import java.util.Locale

/**
 * Contains all mappings between events and actions.
 */

fun homeInitializedTracker(): ActionFactory {
  // The casts in the builder assume ActionFactory only calls it with an event of the registered
  // class and an EventSink; any other argument throws ClassCastException.
  return ActionFactory(
    HomeInitializedEvent::class.java,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackHomeInitialized(
        event as HomeInitializedEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

/**
 * Sends a counted global nav interaction, because trackGlobalNav keeps countNav at its default of
 * true.
 */
fun globalNavTracker(): ActionFactory {
  return ActionFactory(
    GlobalNavEvent::class.java,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackGlobalNav(
        event as GlobalNavEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

/**
 * Routes to the uncounted variant, so this event never reaches ImpressionTracker.
 */
fun navInteractionTracker(): ActionFactory {
  return ActionFactory(
    NavInteractionEvent::class.java,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackNavInteractionSimple(
        event as NavInteractionEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

/**
 * SignedInEvent is used as a value here, so javaClass gives that instance's runtime class rather
 * than going through ::class.java.
 */
fun signedInTracker(): ActionFactory {
  return ActionFactory(
    SignedInEvent.javaClass,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackSignedIn(
        event as SignedInEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

fun signedOutTracker(): ActionFactory {
  return ActionFactory(
    SignedOutEvent.javaClass,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackSignedOut(
        event as SignedOutEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

fun consentStateTracker(): ActionFactory {
  return ActionFactory(
    ConsentState::class.java,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackConsentState(
        event as ConsentState,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

fun registrationCompletedTracker(): ActionFactory {
  return ActionFactory(
    RegistrationCompletedEvent.javaClass,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackRegistrationCompleted(
        event as RegistrationCompletedEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

fun shareTracker(): ActionFactory {
  return ActionFactory(
    ShareEvent::class.java,
    EventSink::class.java,
    ActionFactory.ActionBuilder { event, ctx, sink ->
      trackShare(
        event as ShareEvent,
        ctx as EventContext2,
        sink as EventSink
      )
    }
  )
}

/**
 * Builds thirteen factories, one per event class; every call creates fresh instances.
 */
internal fun allTrackers() = setOf(
  signedInTracker(),
  signedOutTracker(),
  registrationCompletedTracker(),
  navInteractionTracker(),
  globalNavTracker(),
  followTracker(),
  oneIdTracker(),
  shareTracker(),
  deepLinkTracker(),
  homeInitializedTracker(),
  teamAssemblyTracker(),
  userTagsTracker(),
  consentStateTracker(),
)

/**
 * onComplete is handed to sink.login, so the attribute writes that callers put in it run only when
 * the sink invokes that callback.
 */
private fun identifyUser(
  session: UserSession,
  sink: EventSink,
  onComplete: () -> Unit
) {
  sink.login(
    LoginParams(
      session.account.swid,
      session.account.token,
    ),
    onComplete = onComplete
  )
}

/**
 * Guest accounts never get an anonymous_swid attribute.
 */
private fun setAnonymousSwid(analytics: UserAnalytics, session: UserSession) {
  if (session.account.isGuest) return
  analytics.setUserAttribute("anonymous_swid", session.account.swid)
}

/**
 * The sequence is consumed once, and each name and value is written in the order produced.
 */
private fun UserAnalytics.setAttributes(pairs: Sequence<Pair<String, Any?>>) {
  pairs.forEach { (name, value) ->
    setUserAttribute(name, value)
  }
}

/**
 * This runs last in setUserAttributes, so any attribute it shares a name with is written after the
 * earlier values.
 */
private fun setAllParamAttributes(
  analytics: UserAnalytics,
  entitlement: Entitlement?,
  session: UserSession,
  deviceInfo: DeviceInformationContext,
  clientTime: ClientTimeInfo
) {
  val allParams = buildAllParams(entitlement, session, deviceInfo, clientTime)
  analytics.setAttributes(allParams)
}

private fun setEntitlementId(
  analytics: UserAnalytics,
  session: UserSession,
  entitlement: Entitlement
) {
  // The id is read before the guest check, but a guest account writes nothing.
  val entId = entitlement.entitlementId
  if (session.account.isGuest) return
  analytics.setUserAttribute("entitlement_id", entId)
}

private fun setFollowAttributes(
  analytics: UserAnalytics,
  entitlement: Entitlement?
) {
  // A null entitlement gives a null map, and countFollowsByType then yields an empty id string and
  // a count of "0" for every type.
  val map = entitlement?.follows?.groupBy { it.type }

  val (characterIds, characterCount) = map.countFollowsByType(FollowItemType.CHARACTER)
  val (creatorIds, creatorCount) = map.countFollowsByType(FollowItemType.CREATOR)
  val (seriesIds, seriesCount) = map.countFollowsByType(FollowItemType.SERIES)

  analytics.setUserAttribute("follow_character_id", characterIds)
  analytics.setUserAttribute("follow_creator_id", creatorIds)
  analytics.setUserAttribute("follow_series_id", seriesIds)

  analytics.setUserAttribute("follow_character_count", characterCount)
  analytics.setUserAttribute("follow_creator_count", creatorCount)
  analytics.setUserAttribute("follow_series_count", seriesCount)
}

/**
 * Writes a fixed set of attributes and events in order, several with constant values: auto_start
 * false, entitlements_active_period 0, gdpr_choices "0", abandoned_registration true.
 */
internal fun setUserAttributes(
  analytics: UserAnalytics,
  entitlement: Entitlement,
  session: UserSession,
  deviceInfo: DeviceInformationContext,
  clientTime: ClientTimeInfo
) {
  analytics.setUserAttribute("auto_start", false)
  analytics.setUserAttribute("swid", session.account.swid)
  // legacy_user and login_status are sent through trackEvent with a null second argument, not as
  // user attributes.
  analytics.trackEvent("legacy_user", null, session.legacyUser)
  analytics.setUserAttribute("push_enabled", session.pushEnabled)

  val country = session.locale.country
  val countryLower = country.lowercase(Locale.ENGLISH)
  // The backslash keeps the dollar sign literal, so the attribute name is "$Country"; for example,
  // a locale country of "US" is stored as "us".
  analytics.setUserAttribute("\$Country", countryLower)

  // login_status is true for any non-guest account.
  analytics.trackEvent("login_status", null, !session.account.isGuest)

  setFollowAttributes(analytics, entitlement)

  analytics.setUserAttribute("entitlements_active_period", 0)

  setEntitlementId(analytics, session, entitlement)
  setAnonymousSwid(analytics, session)
  analytics.trackEvent("abandoned_registration", null, true)

  analytics.setUserAttribute("app_brand", entitlement.appBrand)

  analytics.setUserAttribute("gdpr_choices", "0")

  setOptSelections(analytics, entitlement.optSelections)

  setAllParamAttributes(
    analytics,
    entitlement,
    session,
    deviceInfo,
    clientTime
  )
}

/**
 * Stores two comma-joined lists of purpose ids, one for OPT_IN and one for OPT_OUT. Purposes with
 * any other status appear in neither list.
 */
private fun setOptSelections(
  analytics: UserAnalytics,
  selections: PlaybackSettings2,
) {
  val optInSelections = selectPurposesByChoice(
    selections,
    ConsentStatus.OPT_IN
  )
  analytics.setUserAttribute("opt_in_selections", optInSelections)

  val optOutSelections = selectPurposesByChoice(
    selections,
    ConsentStatus.OPT_OUT
  )
  analytics.setUserAttribute("opt_out_selections", optOutSelections)
}

/**
 * @param countNav whether or not to count click as user navigation.
 */
private fun trackNavInteraction(
  sink: EventSink,
  context: EventContext2,
  name: String,
  countNav: Boolean = true
) {
  // For a target named "Home" the event carries nav_click "menu:home".
  val lowerCase = name.lowercase(Locale.ENGLISH)
  sink.sendEvent("global nav interaction", context, mapOf(
    "nav_click" to "menu:$lowerCase"
  ))
  if (countNav) {
    // Runs only for counted navigation, passing the lowercased name in both of its last two
    // positions.
    ImpressionTracker.track(
      sink,
      context,
      name.lowercase(Locale.ENGLISH),
      lowerCase
    )
  }
}

private fun Map<FollowItemType, List<FollowItem>>?.countFollowsByType(
  type: FollowItemType
): Pair<String, String> {
  // The list is capped at 1000 ids per type, and the count is taken after the cap: 1200 character
  // follows give 1000 ids and "1000".
  val itemIds = this
    ?.get(type)
    ?.take(1000)
    ?.map(FollowItem::id)

  // A missing map or type returns an empty string and "0" rather than null.
  return (itemIds?.joinToString(separator = ",") ?: "") to (itemIds?.size ?: 0).toString()
}

private fun selectPurposesByChoice(
  playbackSettings: PlaybackSettings2,
  selectChoice: ConsentStatus,
  condition: (ConsentPurpose, ConsentStatus) -> Boolean = { _, _ -> true }
): String {
  // Purposes are checked in enum declaration order, so the joined ids follow that order; the
  // default condition accepts every purpose that matches.
  return ConsentPurpose.entries
    .filter { purpose ->
      val choice = playbackSettings.choiceFor(purpose)
      // The status must equal selectChoice before the extra condition is evaluated.
      selectChoice == choice && condition(purpose, choice)
    }
    .joinToString(separator = ",", transform = ConsentPurpose::id)
}

private fun isOptInPurposeChanged(
  state: ConsentState,
  id: ConsentPurpose,
  choice: ConsentStatus
): Boolean {
  // True when the stored previous choice for this purpose differs from the current one.
  return state.previousChoices.choiceFor(id) != choice
}

private fun isOptOutPurposeChanged(
  state: ConsentState,
  id: ConsentPurpose,
  choice: ConsentStatus
): Boolean {
  // Same comparison as the opt-in check.
  return state.previousChoices.choiceFor(id) != choice
}

// region tracks
private fun trackConsentState(
  event: ConsentState,
  context: EventContext2,
  sink: EventSink
) {
  // Each list holds only purposes whose status changed: a purpose moving from OPT_OUT to OPT_IN
  // appears in opt_in_purposes, while one already OPT_IN is left out.
  sink.sendEvent(
    "consent state",
    context,
    mapOf(
      "opt_in_purposes" to selectPurposesByChoice(event.choices, ConsentStatus.OPT_IN) { id, choice ->
        isOptInPurposeChanged(event, id, choice)
      },
      "opt_out_purposes" to selectPurposesByChoice(event.choices, ConsentStatus.OPT_OUT) { id, choice ->
        isOptOutPurposeChanged(event, id, choice)
      },
    )
  )
  // The full current selections are then written as user attributes, not just the changed ones.
  setOptSelections(sink, event.choices)
}

private fun trackOneIdInteraction(
  event: CallToActionTelxEvent,
  context: EventContext2,
  sink: EventSink
) {
  sink.sendEvent(
    "oneid interaction",
    context, attributes = buildOneIdAttributes(event)
  )
}

private fun trackHomeInitialized(
  event: HomeInitializedEvent,
  context: EventContext2,
  sink: EventSink
) {
  sink.sendEvent("home initialized", context)
}

private fun trackDeepLinkReceived(
  event: DeepLinkEvent,
  context: EventContext2,
  sink: EventSink
) {
  sink.sendEvent("deep link received", context)
}

private fun trackSignedIn(
  event: SignedInEvent,
  context: EventContext2,
  sink: EventSink
) {
  // With no UserSession in the context, nothing is sent.
  context.asSequence().filterIsInstance<UserSession>().firstOrNull()?.let { session ->
    identifyUser(session, sink) {
      sink.setUserAttribute("swid", session.account.swid)
      sink.setUserAttribute("login_status", value = true)
    }

    // Set straight away, without waiting for the login callback.
    sink.setUserAttribute("entitlements_active_period", 0)
  }
}

private fun trackSignedOut(
  event: SignedOutEvent,
  context: EventContext2,
  sink: EventSink
) {
  // Session and entitlement are looked up separately; with no session, logout is never called even
  // if an entitlement is present.
  val session = context.asSequence().filterIsInstance<UserSession>().firstOrNull()
  val entitlement = context.asSequence().filterIsInstance<Entitlement>().firstOrNull()

  if (session != null) {
    // The attribute writes run inside the logout callback, and the entitlement id is written only
    // when an entitlement was found.
    sink.logout(LogoutParams(session.account.swid)) {
      sink.setUserAttribute("swid", session.account.swid)
      sink.setUserAttribute("login_status", value = false)
      if (entitlement != null) {
        setEntitlementId(sink, session, entitlement)
      }
      setAnonymousSwid(sink, session)
    }
  }
}

private fun trackRegistrationCompleted(
  event: RegistrationCompletedEvent,
  context: EventContext2,
  sink: EventSink
) {
  // Same flow as sign-in, but the callback also clears abandoned_registration, which
  // setUserAttributes sets to true.
  context.asSequence().filterIsInstance<UserSession>().firstOrNull()?.let { session ->
    identifyUser(session, sink) {
      sink.setUserAttribute("swid", session.account.swid)
      sink.setUserAttribute("login_status", value = true)
      sink.setUserAttribute("abandoned_registration", value = false)
    }

    sink.setUserAttribute("entitlements_active_period", 0)
  }
}

private fun trackShare(
  event: ShareEvent,
  context: EventContext2,
  sink: EventSink
) {
  // With no CardItem in the context, page_name is left out of the share attributes.
  val contentRef = context.asSequence().filterIsInstance<CardItem>().firstOrNull()

  sink.sendEvent(
    "share interaction",
    context = context,
    attributes = buildShareAttributes(
      event,
      contentRef = contentRef?.content
    )
  )
}

private fun trackUserTags(
  event: UserTagsEvent,
  context: EventContext2,
  sink: EventSink
) {
  // All three attributes are always written, as empty lists when the context has no entitlement.
  var tags: List<String> = emptyList()
  var electionTags: List<String> = emptyList()
  var liveActivities: List<String> = emptyList()

  val entitlement = context.asSequence().filterIsInstance<Entitlement>().firstOrNull()

  if (entitlement != null) {
    val otherFollows = entitlement.follows
      .groupBy(FollowItem::type)

    // Election and live-activity follows go to their own attributes; every other type is flattened
    // into tags, grouped by type in the order each type first appears.
    electionTags = otherFollows[FollowItemType.ELECTION]?.map(FollowItem::id).orEmpty()
    liveActivities = otherFollows[FollowItemType.LIVE_ACTIVITY]?.map(FollowItem::id).orEmpty()

    tags = otherFollows
      .filterKeys { it != FollowItemType.ELECTION && it != FollowItemType.LIVE_ACTIVITY }
      .values
      .flatten()
      .map(FollowItem::id)
  }

  sink.setUserAttribute("tags", tags)
  sink.setUserAttribute("electionsTags", electionTags)
  sink.setUserAttribute("liveActivities.optIn", liveActivities)
}

private fun trackGlobalNav(
  event: GlobalNavEvent,
  context: EventContext2,
  sink: EventSink
) {
  // countNav keeps its default of true here.
  trackNavInteraction(sink, context, event.target.name)
}

private fun trackTeamAssemblyInitialized(
  event: TeamAssemblyEvent,
  context: EventContext2,
  sink: EventSink
) {
  sink.sendEvent(
    eventName = "team assembly initialized",
    context = context,
  )
}

private fun trackNavInteractionSimple(
  event: NavInteractionEvent,
  context: EventContext2,
  sink: EventSink
) {
  trackNavInteraction(
    sink = sink,
    context = context,
    name = event.target.name,
    countNav = false // All events from this tracker should be countNav false
  )
}

private fun trackFollows(
  event: FollowEvent,
  context: EventContext2,
  sink: EventSink
) {
  // A missing entitlement still writes the follow attributes, with empty id strings and counts of
  // "0".
  val entitlement = context.asSequence().filterIsInstance<Entitlement>().firstOrNull()
  setFollowAttributes(sink, entitlement)
}
//endregion tracks

//region attribute-builders
private fun buildShareAttributes(
  event: ShareEvent,
  contentRef: CardContent.ContentReference2?
): Map<String, String> {
  // listOfNotNull drops absent entries, so a null content value, a null or blank contentId or
  // method, or a missing content reference leaves out its key.
  return listOfNotNull(
    "event_detail" to event.type.value,
    "content_shared" to event.shared,
    event.contentValue?.let {
      "share_content_type" to it.firstKeyword
    },
    event.contentId?.takeUnless { it.isBlank() }?.let { "content_id" to it },
    event.method?.takeUnless { it.isBlank() }?.let { "share_method" to it },
    contentRef?.let { "page_name" to it.pageName },
  ).toMap()
}

private fun buildOneIdAttributes(event: CallToActionTelxEvent): Map<String, String> {
  // Only "login" is renamed; any other call to action passes through unchanged.
  val action = when (event.callToAction) {
    "login" -> "sign-in"
    else -> event.callToAction
  }

  // For example, callToAction "login" with success false gives event_detail "sign-in:attempt".
  val result = when (event.success) {
    true -> "success"
    false -> "attempt"
  }

  return mapOf(
    "event_detail" to "$action:$result",
  )
}
//endregion attribute-builders

//region trackers
internal fun oneIdTracker() = ActionFactory(
  CallToActionTelxEvent::class.java,
  EventSink::class.java,
  { event, context, sink -> trackOneIdInteraction(event as CallToActionTelxEvent, context as EventContext2, sink as EventSink) },
)

/**
 * The lambda is passed directly, relying on SAM conversion to ActionFactory.ActionBuilder.
 */
internal fun userTagsTracker() = ActionFactory(
  UserTagsEvent::class.java,
  EventSink::class.java,
  { event, context, sink -> trackUserTags(event as UserTagsEvent, context as EventContext2, sink as EventSink) },
)

internal fun deepLinkTracker() = ActionFactory(
  DeepLinkEvent::class.java,
  EventSink::class.java,
  { event, context, sink -> trackDeepLinkReceived(event as DeepLinkEvent, context as EventContext2, sink as EventSink) },
)

internal fun followTracker() = ActionFactory(
  FollowEvent::class.java,
  EventSink::class.java,
  { event, context, sink -> trackFollows(event as FollowEvent, context as EventContext2, sink as EventSink) },
)

internal fun teamAssemblyTracker() = ActionFactory(
  TeamAssemblyEvent::class.java,
  EventSink::class.java,
  {event, context, sink -> trackTeamAssemblyInitialized(event as TeamAssemblyEvent, context as EventContext2, sink as EventSink)},
)
//endregion trackers
