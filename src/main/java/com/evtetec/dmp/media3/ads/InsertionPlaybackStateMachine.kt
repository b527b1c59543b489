/*
 * Drives server-side inserted ad and interstitial playback through a finite state machine that
 * keeps ExoAdPlaybackState, the break event processor and two event flows in step with what the
 * player is showing. Each public method wraps its input in an Event and passes it to transition(),
 * which feeds the Tinder StateMachine. For a valid transition, the ordered list of SideEffects it
 * returns is carried out by handleSideEffects, in list order. An event the current state has no
 * handler for is logged and ignored, and the state does not change. Setup needs both manifest()
 * and start(), in either order, to reach Ready; release() is handled in every state and returns to
 * Initial.
 */
package com.evtetec.dmp.media3.ads

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.sgai.AdError
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.sgai.util.AdsLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import com.tinder.StateMachine

/**
 * Implements the insertion state machine to directly control the [ExoAdPlaybackState]
 */
class InsertionPlaybackStateMachine(
    private val exoAdPlaybackState: ExoAdPlaybackState,
    private val dmpBreakEventProcessor: BreakEventProcessor,
    private val player: Player,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val eventsFlow: MutableSharedFlow<PlaybackSessionEvent>,
    private val initialState: State = State.Initial,
    private val liveBreakSkipStrategy: LiveBreakSkipStrategy,
) {
    /**
     * Runs each side effect in list order, because later steps depend on earlier ones. For
     * example, BreakContentEnded must reach the break processor before BreakEnded, and
     * SetEventListener runs before PublishAdPlaybackState. A null list comes from dontTransition()
     * with no argument and does nothing. A side effect only touches ExoAdPlaybackState, the break
     * processor, the logger or the two flows; none of them feeds another event back into the
     * machine.
     */
    private fun handleSideEffects(effects: List<SideEffect>?) {
        effects?.forEach { sideEffect ->
            when (sideEffect) {
                is SideEffect.SetEventListener -> exoAdPlaybackState.eventListener = sideEffect.listener
                SideEffect.ClearEventListener -> exoAdPlaybackState.eventListener = null
                SideEffect.PublishAdPlaybackState -> exoAdPlaybackState.publishAdPlaybackStateImmediate()
                is SideEffect.EmitBreakCompleted -> emitEvent(SgaiEvent.BreakCompletedEvent(sideEffect.position))
                is SideEffect.BreakStarted -> dmpBreakEventProcessor.breakStarted(sideEffect.adGroupIndex)
                SideEffect.BreakEnded -> dmpBreakEventProcessor.breakEnded()
                is SideEffect.BreakContentStarted -> dmpBreakEventProcessor.breakContentStarted(sideEffect.adIndexInAdGroup)
                is SideEffect.BreakContentEnded -> dmpBreakEventProcessor.breakContentEnded(sideEffect.adIndexInAdGroup)
                is SideEffect.EmitInsertionPlay -> {
                    // Carries the insertion type and the visuals that arrived with the
                    // OnInsertionContent event.
                    emitEvent(
                        SgaiEvent.InsertionPlayEvent(
                            insertionType = sideEffect.type,
                            adGroupIndex = sideEffect.adGroupIndex,
                            adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                            visuals = sideEffect.visuals,
                        )
                    )
                }
                is SideEffect.EmitInsertionEnded -> {
                    // Emitted when an insertion ends normally. A cancel or skip uses its own event
                    // instead.
                    emitEvent(
                        SgaiEvent.InsertionEndedEvent(
                            adGroupIndex = sideEffect.adGroupIndex,
                            adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                        ),
                    )
                }
                is SideEffect.EmitInsertionCanceled -> {
                    emitEvent(
                        SgaiEvent.InsertionCancelEvent(
                            adGroupIndex = sideEffect.adGroupIndex,
                            adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                        )
                    )
                }
                is SideEffect.EmitInsertionSkipped -> {
                    emitEvent(
                        SgaiEvent.InsertionSkipEvent(
                            adGroupIndex = sideEffect.adGroupIndex,
                            adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                        )
                    )
                }
                is SideEffect.EmitInsertionFailed -> {
                    // The original throwable becomes the cause of a new Exception, so a consumer
                    // sees a wrapper whose cause is the reported error.
                    emitEvent(
                        SgaiEvent.InsertionFailedEvent(
                            error = AdError.AdPlaybackError(
                                adGroupIndex = sideEffect.adGroupIndex,
                                adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                                exception = Exception(sideEffect.throwable),
                                cause = sideEffect.cause,
                            )
                        )
                    )
                }
                is SideEffect.EmitLiveBreakStarted -> {
                    emitEvent(
                        SgaiEvent.LiveBreakStartedEvent(
                            adGroupIndex = sideEffect.adGroupIndex,
                        )
                    )
                }
                is SideEffect.EmitAllInsertionsCompleted -> {
                    emitEvent(
                        SgaiEvent.AllInsertionsCompletedEvent(
                            adGroupIndex = sideEffect.adGroupIndex
                        )
                    )
                }
                is SideEffect.MarkInsertionPlayed -> {
                    // Runs after EmitInsertionEnded in every list that contains both, so listeners
                    // hear about the end before the insertion is marked played in
                    // ExoAdPlaybackState.
                    exoAdPlaybackState.onInsertionPlayed(
                        sideEffect.adGroupIndex,
                        sideEffect.adIndexInAdGroup,
                    )
                }
                is SideEffect.SkipInsertion -> {
                    // Used only on the InsertedContent to Skipped path, right after
                    // EmitInsertionSkipped.
                    exoAdPlaybackState.skipInsertion(
                        sideEffect.adGroupIndex,
                        sideEffect.adIndexInAdGroup,
                    )
                }
                is SideEffect.SkipGroup -> {
                    // Every caller follows this with EmitBreakCompleted, so the group is marked
                    // skipped before listeners learn the break is over.
                    exoAdPlaybackState.skipGroup(sideEffect.adGroupIndex)
                }
                is SideEffect.InsertionError -> {
                    // Marks the insertion as errored in ExoAdPlaybackState. Every OnFailed and
                    // OnLoadError handler pairs it with a LogError before it and an
                    // EmitInsertionFailed after it.
                    exoAdPlaybackState.insertionError(
                        sideEffect.adGroupIndex,
                        sideEffect.adIndexInAdGroup,
                    )
                }
                is SideEffect.LogError -> {
                    // The AdsLogger call happens only when a throwable is present. The non-fatal
                    // event below is sent even when the throwable is null.
                    sideEffect.throwable?.also { throwable ->
                        when {
                            // With both indexes known, the indexed overload is called without the
                            // message text, so the message only reaches the non-fatal event.
                            sideEffect.adGroupIndex != null && sideEffect.adIndexInAdGroup != null -> {
                                AdsLogger.e(
                                    throwable = throwable,
                                    adGroupIndex = sideEffect.adGroupIndex,
                                    adIndexInAdGroup = sideEffect.adIndexInAdGroup,
                                )
                            }
                            // Covers a group index without an ad index, as LoadingPod's OnFailed
                            // produces. An ad index with no group index falls through to the plain
                            // branch.
                            sideEffect.adGroupIndex != null -> {
                                AdsLogger.e(
                                    throwable = throwable,
                                    adGroupIndex = sideEffect.adGroupIndex
                                ) { sideEffect.message }
                            }
                            else -> {
                                AdsLogger.e(throwable = throwable, msg = { sideEffect.message })
                            }
                        }
                    }
                    // Always runs, so every LogError also reaches eventsFlow, whatever the logging
                    // branch above did.
                    logNonFatal(sideEffect)
                }
            }
        }
    }

    /**
     * Built once at construction and starting from the constructor's initialState. Inside each
     * on<> lambda, the receiver is the current state and "it" is the event. So a bare adGroupIndex
     * or adIndexInAdGroup means the state's own value, while it.adGroupIndex means the incoming
     * event's value. Exposed so tests can drive transitions and check the resulting state
     * directly.
     */
    @VisibleForTesting
    val stateMachine = StateMachine.create<State, Event, List<SideEffect>> {
        initialState(initialState)

        // Manifest and start can arrive in either order. Manifest first goes through
        // ManifestDownloaded, start first goes through Started, and the second of the two lands in
        // Ready.
        state<State.Initial> {
            // No side effects yet, because no listener has been set and nothing is published until
            // start() arrives.
            on<Event.OnManifest> { transitionTo(State.ManifestDownloaded) }
            on<Event.OnStart> {
                transitionTo(State.Started, listOf(SideEffect.SetEventListener(it.eventListener)))
            }
            on<Event.OnStop> { transitionTo(State.Stopped) }
            on<Event.OnRelease> {
                // Release from Initial stays in Initial but still clears the listener, so repeated
                // release() calls are accepted.
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        state<State.ManifestDownloaded> {
            on<Event.OnStart> {
                // Reaching Ready from this side sets the listener. From Started, the listener was
                // already set when start() arrived there.
                transitionTo(State.Ready, listOf(SideEffect.SetEventListener(it.eventListener)))
            }
            on<Event.OnStop> { transitionTo(State.Stopped) }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        state<State.Started> {
            // Manifest is the second half of setup here; the listener was set on the way into
            // Started.
            on<Event.OnManifest> { transitionTo(State.Ready) }
            on<Event.OnStop> { transitionTo(State.Stopped) }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // OnStop has no handler here, so a second stop() is an invalid transition and is only
        // logged.
        state<State.Stopped> {
            // Start from Stopped goes to Started, not Ready, so a manifest() call is needed again
            // before playback events are accepted.
            on<Event.OnStart> {
                val effects = mutableListOf<SideEffect>(SideEffect.SetEventListener(it.eventListener))
                // Resuming the same ad session republishes the existing ad playback state right
                // after the listener is set. For example, start(listener, isNewAdSession = false)
                // yields SetEventListener followed by PublishAdPlaybackState, while isNewAdSession
                // = true yields only SetEventListener.
                if (!it.isNewAdSession) {
                    effects += SideEffect.PublishAdPlaybackState
                }
                transitionTo(State.Started, effects)
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // First playback state after setup. Main content, skip and skipped-pod events all settle
        // in MainContent with a break-completed event, and no BreakEnded is sent because no break
        // was started from Ready.
        state<State.Ready> {
            on<Event.OnMainContent> {
                transitionTo(
                    State.MainContent,
                    listOf(SideEffect.EmitBreakCompleted(player.contentPosition))
                )
            }
            on<Event.OnSkip> {
                transitionTo(
                    State.MainContent,
                    listOf(SideEffect.EmitBreakCompleted(player.contentPosition))
                )
            }
            on<Event.OnSkipPod> {
                transitionTo(
                    State.MainContent,
                    listOf(SideEffect.EmitBreakCompleted(player.contentPosition))
                )
            }
            on<Event.OnLoadingPod> {
                // Enters LoadingPod with no side effects. Any BreakStarted waits until content
                // actually plays or a live break is reported.
                transitionTo(
                    State.LoadingPod(
                        adGroupIndex = it.adGroupIndex,
                    )
                )
            }
            on<Event.OnInsertionContent> {
                // Unlike the same handler in MainContent and LoadingPod, this list starts the
                // content without a preceding BreakStarted.
                transitionTo(
                    toInsertionState(it),
                    listOf(
                        SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(
                            type = it.type,
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            visuals = it.visuals,
                        )
                    )
                )
            }
            on<Event.OnFailed> {
                // Ready holds no group index, so this handler always skips ad group 0 and sends a
                // LogError with no indexes.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.LogError(
                            "an error occurred while loading ad-pod",
                            throwable = it.throwable
                        ),
                        SideEffect.SkipGroup(adGroupIndex = 0),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnLoadError> {
                // Stays in Ready and uses the indexes carried by the event. The error is recorded
                // against that insertion without changing what is playing.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while loading interstitial content",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                // Clears the listener on the way to Stopped. A later start() sets it again.
                transitionTo(State.Stopped, listOf(SideEffect.ClearEventListener))
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // Idle between breaks. OnMainContent, OnSkip, OnSkipPod and OnFailed have no handler here,
        // so those calls are only logged.
        state<State.MainContent> {
            // Loading a pod sends no break events here. They follow once content starts, a live
            // break is reported or main content resumes.
            on<Event.OnLoadingPod> {
                transitionTo(
                    State.LoadingPod(
                        adGroupIndex = it.adGroupIndex,
                    )
                )
            }
            on<Event.OnInsertionContent> {
                // Opens a new break: BreakStarted with the group, then BreakContentStarted with
                // the index inside it, then the play event. The processor sees a break before any
                // content in it.
                transitionTo(
                    toInsertionState(it),
                    listOf(
                        SideEffect.BreakStarted(adGroupIndex = it.adGroupIndex),
                        SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(
                            type = it.type,
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            visuals = it.visuals,
                        )
                    )
                )
            }
            on<Event.OnLiveBreak> {
                // Listeners get the live-break event before the break processor is told the break
                // started; a break then in progress ends with BreakEnded in the LiveBreak and
                // insertion handlers.
                transitionTo(
                    State.LiveBreak(adGroupIndex = it.adGroupIndex),
                    listOf(
                        SideEffect.EmitLiveBreakStarted(adGroupIndex = it.adGroupIndex),
                        SideEffect.BreakStarted(adGroupIndex = it.adGroupIndex)
                    )
                )
            }
            on<Event.OnLoadError> {
                // The message says pre-loading because main content is still playing while a later
                // insertion fails to load. State is kept.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while pre-loading interstitial content",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                transitionTo(State.Stopped, listOf(SideEffect.ClearEventListener))
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // A live break with no insertion playing. Inside these handlers, adGroupIndex is the group
        // this state holds and it.adGroupIndex is the group just reported.
        state<State.LiveBreak> {
            on<Event.OnLiveBreak> {
                // If we're already on a live break, do nothing, otherwise transitionTo that one
                if (adGroupIndex == it.adGroupIndex) {
                    // same live break
                    dontTransition()
                } else {
                    // different live break
                    transitionTo(
                        State.LiveBreak(adGroupIndex = it.adGroupIndex),
                        listOf(
                            SideEffect.BreakEnded,
                            SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                            SideEffect.EmitLiveBreakStarted(adGroupIndex = it.adGroupIndex),
                            SideEffect.BreakStarted(adGroupIndex = it.adGroupIndex)
                        )
                    )
                }
            }
            on<Event.OnInsertionContent> {
                // The break was already started when this live break opened, so only the content
                // start and play event are sent.
                transitionTo(
                    toInsertionState(it),
                    listOf(
                        SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(
                            type = it.type,
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            visuals = it.visuals,
                        )
                    )
                )
            }
            on<Event.OnMainContent> {
                // Ends the live break: the processor first, then all-insertions-completed for this
                // state's group, then break-completed with the current content position.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition)
                    )
                )
            }
            on<Event.OnLoadError> {
                // Stays in the live break; the failing insertion is identified by the event's
                // indexes.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while pre-loading interstitial content",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                transitionTo(State.Stopped, listOf(SideEffect.ClearEventListener))
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // A pod is being fetched. The group index held here is the one used if the pod fails to
        // load.
        state<State.LoadingPod> {
            on<Event.OnMainContent> {
                // The pod never started playing, so only a break-completed event is sent, with no
                // BreakStarted or BreakEnded.
                transitionTo(
                    State.MainContent,
                    listOf(SideEffect.EmitBreakCompleted(player.contentPosition))
                )
            }
            on<Event.OnLiveBreak> {
                // Reports the pending pod as completed before the live break opens. For example,
                // LoadingPod(4) receiving OnLiveBreak(5) sends BreakCompleted, LiveBreakStarted(5)
                // and BreakStarted(5), and ends in LiveBreak(5).
                transitionTo(
                    State.LiveBreak(
                        adGroupIndex = it.adGroupIndex,
                    ),
                    listOf(
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                        SideEffect.EmitLiveBreakStarted(adGroupIndex = it.adGroupIndex),
                        SideEffect.BreakStarted(adGroupIndex = it.adGroupIndex),
                    ),
                )
            }
            on<Event.OnInsertionContent> {
                // Same order as from MainContent: break, then content, then play event.
                transitionTo(
                    toInsertionState(it),
                    listOf(
                        SideEffect.BreakStarted(adGroupIndex = it.adGroupIndex),
                        SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(
                            type = it.type,
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            visuals = it.visuals,
                        )
                    )
                )
            }
            on<Event.OnFailed> {
                // Unlike Ready's handler, this skips the group this state holds. For example,
                // LoadingPod(3) failing skips group 3 and logs with adGroupIndex 3.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.LogError(
                            "an error occurred while loading ad-pod",
                            adGroupIndex = adGroupIndex,
                            throwable = it.throwable,
                        ),
                        SideEffect.SkipGroup(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnLoadError> {
                // A single insertion failing to load does not abandon the pod, so the state is
                // kept.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading interstitial",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                transitionTo(State.Stopped, listOf(SideEffect.ClearEventListener))
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // An insertion of type AD is playing. The state holds only the two indexes; the type and
        // visuals are not kept.
        state<State.AdContent> {
            on<Event.OnMainContent> {
                // Ends the ad and the whole break in this order: processor content end,
                // insertion-ended event, mark played, processor break end,
                // all-insertions-completed, then break-completed.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup
                        ),
                        SideEffect.MarkInsertionPlayed(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                        ),
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnLiveBreak> {
                // Computed while the transition lambda runs, before this transition's
                // MarkInsertionPlayed side effect reaches ExoAdPlaybackState.
                val remainInGroup = shouldRemainInLiveBreak(
                    adGroupIndex,
                    adIndexInAdGroup
                )
                // Remaining in the group returns to LiveBreak and emits AllInsertionsCompleted,
                // but sends no BreakEnded, so the processor still regards the break as running.
                if (remainInGroup) {
                    transitionTo(
                        State.LiveBreak(adGroupIndex = adGroupIndex),
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        )
                    )
                } else {
                    // Leaving the group closes the break and also skips the group, so remaining
                    // insertions in it are skipped in ExoAdPlaybackState.
                    transitionTo(
                        State.MainContent,
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.BreakEnded,
                            SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                            SideEffect.SkipGroup(adGroupIndex = adGroupIndex),
                            SideEffect.EmitBreakCompleted(player.contentPosition),
                        )
                    )
                }
            }
            on<Event.OnInsertionContent> {
                // if this is both an ad group AND ad index in ad group pair and
                // they're the same as the ones we are already on then stay, otherwise transitionTo a new state
                if (it.type == InsertionType.AD
                    && adGroupIndex == it.adGroupIndex
                    && adIndexInAdGroup == it.adIndexInAdGroup
                ) {
                    // same ad, stay in this state
                    dontTransition()
                } else {
                    // Ends the current ad and starts the next one without BreakEnded or
                    // BreakStarted, even when the group index differs. For example, AdContent(1,0)
                    // receiving OnInsertionContent(AD,1,1) ends index 0, marks it played, starts
                    // index 1 and moves to AdContent(1,1).
                    transitionTo(
                        toInsertionState(it),
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                            SideEffect.EmitInsertionPlay(
                                type = it.type,
                                adGroupIndex = it.adGroupIndex,
                                adIndexInAdGroup = it.adIndexInAdGroup,
                                visuals = it.visuals,
                            ),
                        )
                    )
                }
            }
            on<Event.OnSkipPod> {
                // The ad is cancelled rather than ended, and it is not marked played. The whole
                // group is skipped and the break is reported complete.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitInsertionCanceled(
                            adGroupIndex,
                            adIndexInAdGroup
                        ),
                        SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        SideEffect.SkipGroup(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnFailed> {
                // Stays in the ad. The indexes come from this state and the cause is always
                // NETWORK_ERROR, because OnFailed carries only a throwable.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while playing/loading an ad",
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = Cause.NETWORK_ERROR,
                        ),
                    )
                )
            }
            on<Event.OnLoadError> {
                // Uses the event's indexes, which can name an insertion other than the one
                // playing.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "An error occurred while loading ad",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                // Stopping mid-ad reports a cancel for the current insertion but sends no
                // BreakContentEnded or BreakEnded to the processor.
                transitionTo(
                    State.Stopped,
                    listOf(
                        SideEffect.EmitInsertionCanceled(adGroupIndex, adIndexInAdGroup),
                        SideEffect.ClearEventListener
                    )
                )
            }
            on<Event.OnRelease> {
                // Release sends no cancel or break events, unlike OnStop.
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // Same transitions as AdContent for non-AD insertions, plus OnSkip handling. The state
        // also keeps the type, the visuals and the playoutRequired flag.
        state<State.InsertedContent> {
            on<Event.OnMainContent> {
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                        SideEffect.EmitInsertionEnded(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup
                        ),
                        SideEffect.MarkInsertionPlayed(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                        ),
                        SideEffect.BreakEnded,
                        SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnLiveBreak> {
                // Same rule as AdContent. The check reads ExoAdPlaybackState before this
                // transition marks the current insertion played.
                val remainInGroup = shouldRemainInLiveBreak(
                    adGroupIndex,
                    adIndexInAdGroup
                )
                if (remainInGroup) {
                    transitionTo(
                        State.LiveBreak(adGroupIndex = adGroupIndex),
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        )
                    )
                } else {
                    transitionTo(
                        State.MainContent,
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.BreakEnded,
                            SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                            SideEffect.SkipGroup(adGroupIndex = adGroupIndex),
                            SideEffect.EmitBreakCompleted(player.contentPosition),
                        )
                    )
                }
            }
            on<Event.OnInsertionContent> {
                // Stays only when the indexes match and the incoming type is not AD. The incoming
                // type is not compared with this state's type, so a different non-AD type at the
                // same indexes also stays put.
                if (adGroupIndex == it.adGroupIndex
                    && adIndexInAdGroup == it.adIndexInAdGroup
                    && it.type != InsertionType.AD
                ) {
                    dontTransition()
                } else {
                    transitionTo(
                        toInsertionState(it),
                        listOf(
                            SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                            SideEffect.EmitInsertionEnded(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup
                            ),
                            SideEffect.MarkInsertionPlayed(
                                adGroupIndex = adGroupIndex,
                                adIndexInAdGroup = adIndexInAdGroup,
                            ),
                            SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                            SideEffect.EmitInsertionPlay(
                                type = it.type,
                                adGroupIndex = it.adGroupIndex,
                                adIndexInAdGroup = it.adIndexInAdGroup,
                                visuals = it.visuals,
                            )
                        )
                    )
                }
            }
            on<Event.OnSkip> {
                // A live stream can override playoutRequired when the configured strategy allows
                // ad skipping.
                val isLiveSkip = player.isCurrentMediaItemLive && liveBreakSkipStrategy.canSkipAd()
                // For example, CONTENT_PROMO has playoutRequired false and can always be skipped.
                // A SLUG on non-live content has playoutRequired true, so the skip is only logged
                // and the state is kept.
                if (playoutRequired && !isLiveSkip) {
                    AdsLogger.i(adGroupIndex, adIndexInAdGroup) { "skip attempted but playoutRequired" }
                    dontTransition()
                } else {
                    // Moves to Skipped without BreakContentEnded or MarkInsertionPlayed. The
                    // insertion is reported skipped and then skipped in ExoAdPlaybackState, in
                    // that order.
                    transitionTo(
                        State.Skipped,
                        listOf(
                            SideEffect.EmitInsertionSkipped(
                                adGroupIndex,
                                adIndexInAdGroup
                            ),
                            SideEffect.SkipInsertion(
                                adGroupIndex,
                                adIndexInAdGroup
                            )
                        )
                    )
                }
            }
            on<Event.OnSkipPod> {
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakContentEnded(adIndexInAdGroup = adIndexInAdGroup),
                        SideEffect.BreakEnded,
                        SideEffect.EmitInsertionCanceled(
                            adGroupIndex,
                            adIndexInAdGroup
                        ),
                        SideEffect.EmitAllInsertionsCompleted(adGroupIndex = adGroupIndex),
                        SideEffect.SkipGroup(adGroupIndex = adGroupIndex),
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnFailed> {
                // Same handling as AdContent's OnFailed, with the message naming this insertion's
                // type.
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while playing/loading $type",
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = adGroupIndex,
                            adIndexInAdGroup = adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = Cause.NETWORK_ERROR,
                        ),
                    )
                )
            }
            on<Event.OnLoadError> {
                dontTransition(
                    listOf(
                        SideEffect.LogError(
                            message = "an error occurred while loading $type",
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                        ),
                        SideEffect.InsertionError(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                        ),
                        SideEffect.EmitInsertionFailed(
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            throwable = it.throwable,
                            cause = it.cause,
                        ),
                    )
                )
            }
            on<Event.OnStop> {
                // Matches AdContent: cancel the current insertion, then clear the listener.
                transitionTo(
                    State.Stopped,
                    listOf(
                        SideEffect.EmitInsertionCanceled(adGroupIndex, adIndexInAdGroup),
                        SideEffect.ClearEventListener
                    )
                )
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
        // Reached only from InsertedContent's OnSkip. The break is still open here, so leaving for
        // main content sends BreakEnded.
        state<State.Skipped> {
            on<Event.OnMainContent> {
                // No AllInsertionsCompleted is sent on this path, unlike leaving AdContent or
                // InsertedContent for main content.
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnSkipPod> {
                transitionTo(
                    State.MainContent,
                    listOf(
                        SideEffect.BreakEnded,
                        SideEffect.EmitBreakCompleted(player.contentPosition),
                    )
                )
            }
            on<Event.OnInsertionContent> {
                // The break is still open, so the next insertion starts without a new
                // BreakStarted.
                transitionTo(
                    toInsertionState(it),
                    listOf(
                        SideEffect.BreakContentStarted(adIndexInAdGroup = it.adIndexInAdGroup),
                        SideEffect.EmitInsertionPlay(
                            type = it.type,
                            adGroupIndex = it.adGroupIndex,
                            adIndexInAdGroup = it.adIndexInAdGroup,
                            visuals = it.visuals,
                        )
                    )
                )
            }
            on<Event.OnStop> {
                transitionTo(State.Stopped, listOf(SideEffect.ClearEventListener))
            }
            on<Event.OnRelease> {
                transitionTo(State.Initial, listOf(SideEffect.ClearEventListener))
            }
        }
    }

    /**
     * Reads the state held by the state machine, which changes only through transition().
     */
    val state: State get() = stateMachine.state

    private fun emitEvent(event: SgaiEvent) {
        // The result of tryEmit is ignored, so an event the flow cannot accept without suspending
        // is dropped instead of blocking the transition.
        sgaiEventFlow.tryEmit(event)
    }

    /**
     * Handled in Ready, LoadingPod, AdContent and InsertedContent; in any other state, the failure
     * is only logged as an invalid transition.
     */
    fun failed(throwable: Throwable) {
        transition(Event.OnFailed(throwable = throwable))
    }

    /**
     * Publishes the ad playback state first, whatever the current state, then requests main
     * content. That second step changes state only from Ready, LiveBreak, LoadingPod, AdContent,
     * InsertedContent or Skipped.
     */
    fun initiatePlayback() {
        exoAdPlaybackState.publishAdPlaybackStateImmediate()
        mainContent()
    }

    fun insertionContent(
        type: InsertionType,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        visuals: List<BreakContentVisualInfo>? = null,
    ) {
        // Only the listed insertion types produce an event. Any other InsertionType value is
        // logged as not mapped and the state is left unchanged.
        when (type) {
            InsertionType.AD,
            InsertionType.BRAND_BUMPER,
            InsertionType.SLUG,
            InsertionType.CONTENT_PROMO,
            InsertionType.NOAH_CARD,
            InsertionType.TUNE_IN_CARD,
            -> {
                transition(
                    Event.OnInsertionContent(
                        type = type,
                        adGroupIndex = adGroupIndex,
                        adIndexInAdGroup = adIndexInAdGroup,
                        visuals = visuals
                    )
                )
            }
            else -> AdsLogger.e(adGroupIndex, adIndexInAdGroup) { "$type not mapped" }
        }
    }

    /**
     * True for both AD and non-AD insertions, since toInsertionState splits them across these two
     * states.
     */
    val isInsertedContent get() = state is State.AdContent || state is State.InsertedContent

    val isLoadingPod get() = state is State.LoadingPod
    val isSkipped get() = state is State.Skipped

    /**
     * Handled in MainContent, LiveBreak, LoadingPod, AdContent and InsertedContent. From Ready,
     * Skipped or any setup state, it is ignored.
     */
    fun liveBreak(breakAdGroupIndex: Int) {
        transition(
            Event.OnLiveBreak(adGroupIndex = breakAdGroupIndex)
        )
    }

    /**
     * Every playback state except MainContent's neighbours in setup handles this by staying in
     * place, so a load error never moves the machine by itself.
     */
    fun loadError(adGroupIndex: Int, adIndexInAdGroup: Int, throwable: Throwable, cause: Cause) {
        transition(
            Event.OnLoadError(
                adGroupIndex = adGroupIndex,
                adIndexInAdGroup = adIndexInAdGroup,
                throwable = throwable,
                cause = cause,
            )
        )
    }

    /**
     * Logged before the transition, so the log line appears even when the current state ignores
     * the event.
     */
    fun loadingPod(adGroupIndex: Int) {
        AdsLogger.i(adGroupIndex) { "loadingPod" }
        transition(Event.OnLoadingPod(adGroupIndex = adGroupIndex))
    }

    fun mainContent() {
        transition(Event.OnMainContent)
    }

    fun manifest() {
        transition(Event.OnManifest)
    }

    fun release() {
        transition(Event.OnRelease)
    }

    fun skip() {
        transition(Event.OnSkip)
    }

    fun skippedPod() {
        transition(Event.OnSkipPod)
    }

    /**
     * isNewAdSession only matters when resuming from Stopped. There, false also republishes the ad
     * playback state.
     */
    fun start(eventListener: AdsLoader.EventListener, isNewAdSession: Boolean) {
        transition(
            Event.OnStart(
                eventListener = eventListener,
                isNewAdSession = isNewAdSession,
            )
        )
    }

    /**
     * States that track an insertion, AdContent and InsertedContent, also emit a cancel for it
     * when stopping.
     */
    fun stop() {
        transition(Event.OnStop)
    }

    /**
     * An unknown group returns true, so the machine falls back to LiveBreak. Otherwise it remains
     * while a later ad is due. For example, with count 3 and current index 0, if the next index to
     * play is 1, then 1 < 3 and it remains. At index 2, a next index of 3 gives 3 < 3, false, and
     * the group is left.
     */
    private fun shouldRemainInLiveBreak(adGroupIndex: Int, adIndexInAdGroup: Int): Boolean {
        val adGroup = exoAdPlaybackState.getAdGroup(adGroupIndex) ?: return true
        return adGroup.getNextAdIndexToPlay(adIndexInAdGroup) < adGroup.count
    }

    /**
     * AD maps to AdContent and drops the type and visuals. Every other type maps to
     * InsertedContent, where playoutRequired is false only for CONTENT_PROMO.
     */
    private fun toInsertionState(event: Event.OnInsertionContent) =
        if (event.type == InsertionType.AD) {
            State.AdContent(
                adGroupIndex = event.adGroupIndex,
                adIndexInAdGroup = event.adIndexInAdGroup,
            )
        } else {
            State.InsertedContent(
                adGroupIndex = event.adGroupIndex,
                adIndexInAdGroup = event.adIndexInAdGroup,
                type = event.type,
                visuals = event.visuals,
                playoutRequired = event.type != InsertionType.CONTENT_PROMO,
            )
        }

    /**
     * The single entry point for every public method. All state changes and all side effects go
     * through here.
     */
    private fun transition(event: Event) {
        AdsLogger.d { "Event: ${event::class.simpleName}" }

        // Tinder's transition() updates the machine's state before returning Valid, so by the time
        // side effects run, state already reports the new state.
        when (val newState = stateMachine.transition(event)) {
            is StateMachine.Transition.Valid -> {
                AdsLogger.d { "New State: ${newState.toState::class.simpleName}" }
                // sideEffect is null for dontTransition() without a list, which handleSideEffects treats
                // as nothing to do.
                handleSideEffects(newState.sideEffect)
            }
            is StateMachine.Transition.Invalid -> {
                // The state is unchanged on an invalid transition, so this logs the state the
                // event arrived in.
                AdsLogger.d { "Invalid transition from ${state::class.simpleName} with event ${event::class.simpleName}" }
            }
        }
    }

    /**
     * Handlers are matched by state class. The data-class states carry the indexes that handlers
     * read through the receiver.
     */
    sealed class State {
        object Initial : State()
        object ManifestDownloaded : State()
        object Started : State()
        object Stopped : State()
        object Ready : State()
        object MainContent : State()
        /**
         * Holds the group of the live break in progress. Comparing it with an incoming OnLiveBreak
         * decides whether the report is a repeat.
         */
        data class LiveBreak(val adGroupIndex: Int) : State()
        /**
         * Holds the group whose pod is loading, so a pod failure can skip that group.
         */
        data class LoadingPod(val adGroupIndex: Int) : State()
        data class AdContent(val adGroupIndex: Int, val adIndexInAdGroup: Int) : State()
        /**
         * Defaults describe a must-play insertion with no visuals. toInsertionState always passes
         * every field explicitly.
         */
        data class InsertedContent(
            val adGroupIndex: Int,
            val adIndexInAdGroup: Int,
            val type: InsertionType,
            val visuals: List<BreakContentVisualInfo>? = null,
            val playoutRequired: Boolean = true,
        ) : State()

        object Skipped : State()
    }

    /**
     * Inputs to the machine. Object events carry no data; data-class events carry the indexes or
     * errors that handlers copy into side effects.
     */
    sealed class Event {
        /**
         * isNewAdSession is read only by the Stopped state's handler.
         */
        data class OnStart(val eventListener: AdsLoader.EventListener, val isNewAdSession: Boolean) : Event()
        object OnStop : Event()
        object OnRelease : Event()

        /**
         * Carries no indexes, so handlers take them from the current state or, in Ready, use group
         * 0.
         */
        data class OnFailed(val throwable: Throwable) : Event()
        object OnManifest : Event()
        object OnMainContent : Event()
        data class OnLiveBreak(val adGroupIndex: Int) : Event()
        data class OnLoadingPod(val adGroupIndex: Int) : Event()
        /**
         * Whether a matching event keeps the current state depends on type and both indexes; see
         * the AdContent and InsertedContent handlers.
         */
        data class OnInsertionContent(
            val type: InsertionType, val adGroupIndex: Int, val adIndexInAdGroup: Int,
            val visuals: List<BreakContentVisualInfo>? = null,
        ) : Event()

        object OnSkip : Event()
        object OnSkipPod : Event()
        /**
         * Carries its own indexes and cause, unlike OnFailed, so it can describe an insertion
         * other than the one playing.
         */
        data class OnLoadError(
            val adGroupIndex: Int, val adIndexInAdGroup: Int, val throwable: Throwable,
            val cause: Cause
        ) : Event()
    }

    /**
     * Instructions returned by a transition. Nothing in them runs until handleSideEffects walks
     * the list.
     */
    sealed class SideEffect {
        data class SetEventListener(val listener: AdsLoader.EventListener) : SideEffect()
        object ClearEventListener : SideEffect()
        object PublishAdPlaybackState : SideEffect()
        data class EmitBreakCompleted(val position: Long) : SideEffect()

        /**
         * BreakStarted, BreakEnded and the two content effects go to the break event processor.
         * Break effects carry the group and content effects the index within it.
         */
        data class BreakStarted(val adGroupIndex: Int) : SideEffect()
        object BreakEnded : SideEffect()
        data class BreakContentStarted(val adIndexInAdGroup: Int) : SideEffect()
        data class BreakContentEnded(val adIndexInAdGroup: Int) : SideEffect()

        data class EmitInsertionPlay(
            val type: InsertionType, val adGroupIndex: Int, val adIndexInAdGroup: Int,
            val visuals: List<BreakContentVisualInfo>? = null,
        ) : SideEffect()

        data class EmitInsertionEnded(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()
        data class EmitInsertionCanceled(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()
        data class EmitInsertionSkipped(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()
        data class EmitInsertionFailed(
            val adGroupIndex: Int, val adIndexInAdGroup: Int, val throwable: Throwable, val cause: Cause
        ) : SideEffect()

        data class EmitLiveBreakStarted(val adGroupIndex: Int) : SideEffect()
        data class EmitAllInsertionsCompleted(val adGroupIndex: Int) : SideEffect()

        data class MarkInsertionPlayed(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()
        data class SkipInsertion(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()
        data class SkipGroup(val adGroupIndex: Int) : SideEffect()
        data class InsertionError(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SideEffect()

        /**
         * The indexes and throwable are optional. Which ones are set decides the AdsLogger
         * overload used, and whether the log call happens at all.
         */
        data class LogError(
            val message: String,
            val adGroupIndex: Int? = null,
            val adIndexInAdGroup: Int? = null,
            val throwable: Throwable? = null,
        ) : SideEffect()
    }

    /**
     * Reports every LogError to eventsFlow as a non-fatal error. Its result is ignored like
     * emitEvent's.
     */
    private fun logNonFatal(sideEffect: SideEffect.LogError) {
        eventsFlow.tryEmit(
            PlaybackSessionEvent.InternalPlaybackSessionEvent.LogNonFatalErrorEvent(
                message = sideEffect.message,
                exception = sideEffect.throwable,
                attributes = {
                    buildMap {
                        // The attributes map holds only the indexes that are set. For example,
                        // adGroupIndex 2 with no ad index gives a map with the single entry
                        // adGroupIndex to "2", and no indexes give an empty map.
                        sideEffect.adGroupIndex?.let { put("adGroupIndex", it.toString()) }
                        sideEffect.adIndexInAdGroup?.let { put("adIndexInAdGroup", it.toString()) }
                    }
                }
            )
        )
    }
}
