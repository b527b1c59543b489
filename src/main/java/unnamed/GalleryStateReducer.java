/*
 * Turns a gallery screen state and a UI action into the next state, returning either a new
 * GalleryScreenState or the one passed in. Most actions go through applyStateUpdate, which runs a
 * transform only when the view state is Loaded; every caller here passes flag 2, which drops the
 * onError transform, so Failed states pass through unchanged. Each static helper calls
 * GalleryViewState.Loaded.copy with a bitmask in which a set bit keeps that slot from the box and
 * a clear bit takes the passed argument. Initialize builds a fresh Loaded state and Error replaces
 * the state with Failed. Selecting an item also fills the shared tracking builder and sends
 * Singleton.INSTANCE through the courier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GalleryStateReducer implements Reducer {
    public final Courier effectEmitter;
    /**
     * One builder shared across all selections; trackItemSelected overwrites its fields each time
     * instead of making a new one.
     */
    public final GalleryTracking.Builder trackingBuilder;

    /**
     * Initializes the reducer with dependencies for UI side effects and analytics.
     */
    public GalleryStateReducer(Courier effectEmitter, GalleryTracking.Builder trackingBuilder) {
        if (effectEmitter == null) throw new NullPointerException("effectEmitter");
        if (trackingBuilder == null) throw new NullPointerException("trackingBuilder");
        this.effectEmitter = effectEmitter;
        this.trackingBuilder = trackingBuilder;
    }

    @Override
    public EventPayload2 reduce(EventPayload2 state, UiAction action) {
        // Bridges the generic Reducer signature by casting, so a state or action of any other type
        // throws ClassCastException.
        return reduce((GalleryScreenState) state, (GalleryAction) action);
    }

    /**
     * Reduces the current state based on the incoming UI action.
     *
     * @param state The current state snapshot.
     * @param action The UI action dispatched by the user.
     * @return The updated state snapshot.
     */
    public GalleryScreenState reduce(final GalleryScreenState state, GalleryAction action) {
        if (state == null) throw new NullPointerException("state");
        if (action == null) throw new NullPointerException("action");
        // Each action maps to one transform. Show sets the loading slot to true and Tap2 sets it
        // to false; Retry sets BOOKMARKED and Download sets NOT_BOOKMARKED; Close sets PROCESSING
        // and Like sets NOT_PROCESSING.
        if (action instanceof GalleryAction.Initialize) {
            return this.createInitialState((GalleryAction.Initialize) action);
        } else if (action instanceof GalleryAction.Show) {
            return this.updateLoadingFlag(state, true);
        } else if (action instanceof GalleryAction.Tap2) {
            return this.updateLoadingFlag(state, false);
        } else if (action instanceof GalleryAction.SaveState) {
            return this.updateSelectedItem((GalleryAction.SaveState) action, state);
        } else if (action instanceof GalleryAction.Swipe) {
            return this.resetFlagsState(state);
        } else if (action instanceof GalleryAction.Back) {
            return this.setErrorState(state);
        } else if (action instanceof GalleryAction.Retry) {
            return this.updateBookmarkState(state, BookmarkState2.BOOKMARKED);
        } else if (action instanceof GalleryAction.Download) {
            return this.updateBookmarkState(state, BookmarkState2.NOT_BOOKMARKED);
        } else if (action instanceof GalleryAction.Close) {
            return this.setProcessingStateOf(state);
        } else if (action instanceof GalleryAction.Like) {
            return this.resetPendingState(state);
        } else if (action instanceof GalleryAction.Error) {
            // The only branch that works whether or not the current state is Loaded: it discards
            // it and builds a Failed state from the action's config and initial content.
            return new GalleryScreenState(new GalleryViewState.Failed(
                    ((GalleryAction.Error) action).getConfig(),
                    ((GalleryAction.Error) action).getInitializeContent()
            ));
        } else if (action instanceof GalleryAction.Expand) {
            return this.setCompletedState(state);
        } else if (action instanceof GalleryAction.RecirculationBottomSheet) {
            return this.updateFlag(state, ((GalleryAction.RecirculationBottomSheet) action).getShow());
        } else if (action instanceof GalleryAction.Refresh) {
            return this.markRefreshRequested(state);
        } else if (action instanceof GalleryAction.Dismiss) {
            return this.clearSelectionState(state);
        } else if (action instanceof GalleryAction.MoveTo) {
            return this.selectItemAt(state, (GalleryAction.MoveTo) action);
        } else if (action instanceof GalleryAction.Hide) {
            return this.clearPendingState(state);
        } else if (ObjectEquality.areEqual(action, GalleryAction.Collapse.INSTANCE) || ObjectEquality.areEqual(action, GalleryAction.Scroll.INSTANCE) || action instanceof GalleryAction.Share) {
            return state;
        } else if (action instanceof GalleryAction.OpenDeeplink) {
            return state;
        } else {
            // Reached only by an action type not matched above. The null after it is returned only
            // if Unreachable.fail() returns normally.
            Unreachable.fail();
            return null;
        }
    }

    public final GalleryScreenState applyStateUpdate(GalleryScreenState state, Function1 onBuilder, Function1 onError) {
        GalleryViewState targetState = null;

        // Picks a transform by the current view state. Any other view-state type, or a null
        // transform, leaves targetState null and returns the input state.
        if (state.getViewState() instanceof GalleryViewState.Loaded && onBuilder != null) {
            targetState = (GalleryViewState) onBuilder.invoke(state.getViewState());
        } else if (state.getViewState() instanceof GalleryViewState.Failed && onError != null) {
            targetState = (GalleryViewState) onError.invoke(state.getViewState());
        }

        if (targetState != null) {
            final GalleryViewState finalState = targetState;
            GalleryScreenState newState = state.withViewState(
                    finalState
            );

            // If withViewState returns null, the original state is kept instead of a null result.
            return newState != null
                    ? newState
                    : state;
        }

        return state;
    }

    public static GalleryScreenState applyStateUpdate(GalleryStateReducer reducer, GalleryScreenState state, Function1 onBuilder, Function1 onError, int i, Object obj) {
        // Bit 1 of i drops onBuilder and bit 2 drops onError. Every caller below passes 2, so only
        // Loaded states are ever transformed.
        return reducer.applyStateUpdate(state, (i & 1) != 0 ? null : onBuilder, (i & 2) != 0 ? null : onError);
    }

    public final GalleryScreenState updateBookmarkState(GalleryScreenState state, final BookmarkState2 bookmarkState) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.setBookmarkState(bookmarkState, box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState setProcessingStateOf(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded it) {
                if (it == null) throw new NullPointerException("it");
                return GalleryStateReducer.setProcessingState(it);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState resetPendingState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.setNotProcessingState(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState updateFlag(GalleryScreenState state, final boolean flag) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.setBooleanFlag(flag, box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState updateSelectedItem(final GalleryAction.SaveState action, GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.selectItem(GalleryStateReducer.this, action, box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState clearSelectionState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.clearSelection(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState markRefreshRequested(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.markRefreshed(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState setCompletedState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.clearAlbumState(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState clearPendingState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.clearPendingFlags(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState updateLoadingFlag(GalleryScreenState state, final boolean flag) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.setLoadingFlag(flag, box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState selectItemAt(GalleryScreenState state, final GalleryAction.MoveTo action) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.updateCurrentItem(action, box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState setErrorState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded box) {
                if (box == null) throw new NullPointerException("box");
                return GalleryStateReducer.setErrorFlag(box);
            }
        }, null, 2, null);
    }

    public final GalleryScreenState resetFlagsState(GalleryScreenState state) {
        return applyStateUpdate(this, state, new Function1<GalleryViewState.Loaded, GalleryViewState>() {
            public GalleryViewState invoke(GalleryViewState.Loaded stateBox) {
                if (stateBox == null) throw new NullPointerException("stateBox");
                return GalleryStateReducer.resetFlags(stateBox);
            }
        }, null, 2, null);
    }

    public final void trackItemSelected(GalleryViewState.Loaded box, int selectedIndex) {
        // selectedIndex must be a valid index into box.getItems(), and that item must carry
        // GalleryPhotoCardData; otherwise this throws before any tracking field is set.
        ImageAsset photo = Entities.toPhoto(((GalleryPhotoCardData) ((PinwheelDataItem) box.getItems().get(selectedIndex)).getData()).getEntity());

        this.trackingBuilder.setPhotoIndex(selectedIndex);
        this.trackingBuilder.setPhotoCount(box.getItems().size());

        GalleryTracking.Builder galleryBuilder = this.trackingBuilder;
        String galleryNameState = Strings.normalize(box.getGalleryName());
        // A null result from Strings.normalize is replaced with placeholder text, so the builder
        // never receives null here; the photo name works the same way.
        galleryBuilder.setGalleryName(galleryNameState == null ? "no gallery name" : galleryNameState);

        GalleryTracking.Builder imageBuilder = this.trackingBuilder;
        String imageNameState = Strings.normalize(photo != null ? photo.getTitle() : null);
        imageBuilder.setPhotoName(imageNameState == null ? "no photo name" : imageNameState);

        // Sent only after every builder field is set, so the effect sees the values for this
        // selection.
        this.effectEmitter.send(Singleton.INSTANCE);
    }

    public final GalleryScreenState createInitialState(final GalleryAction.Initialize action) {
        // Requires a non-empty image list. The card data always comes from the first item, even
        // when the initial photo position points elsewhere.
        GalleryViewState.Loaded newState = new GalleryViewState.Loaded(
            action.getImageList(),
            true,
            action.getInitialPhotoPosition(),
            (GalleryPhotoCardData) ((PinwheelDataItem) action.getImageList().get(0)).getData(),
            true,
            action.getId(),
            action.getType(),
            action.getBookmarkState(),
            action.getBannerState(),
            action.getAccessType(),
            ProcessingState.NOT_PROCESSING,
            action.getBookmarkingAvailable(),
            action.getPreview(),
            action.getTitle(),
            action.getShareUrl(),
            false,
            false,
            false,
            229376,
            null
        );
        return new GalleryScreenState(newState);
    }

    public static GalleryViewState selectItem(GalleryStateReducer reducer, final GalleryAction.SaveState action, GalleryViewState.Loaded box) {
        reducer.trackItemSelected(box, action.getSelectedItem());
        // Tracking runs inside the reduce before the copy. Mask 262115 clears bits 2, 3 and 4, so
        // the position, card data and the true in the fifth slot replace the box's values; the
        // false in slot 1 is not used.
        return GalleryViewState.Loaded.copy(box, null, false, action.getSelectedItem(),
                (GalleryPhotoCardData) ((PinwheelDataItem) box.getItems().get(action.getSelectedItem())).getData(), true, null, null, null,
                null, null, null, false, false, null, null, false, false, false, 262115, null);
    }

    public static GalleryViewState clearSelection(GalleryViewState.Loaded box) {
        // Mask 196607 clears only bit 16, so this sets the second of the three trailing flags to
        // false. markRefreshed below sets the same slot to true.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, false, false, false, 196607, null);
    }

    public static GalleryViewState markRefreshed(GalleryViewState.Loaded box) {
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, false, true, false, 196607, null);
    }

    public static GalleryViewState updateCurrentItem(final GalleryAction.MoveTo action, GalleryViewState.Loaded box) {
        GalleryPhotoCardData cardData = (GalleryPhotoCardData) ((PinwheelDataItem) box.getItems().get(action.getSelectedIndex())).getData();
        // Mask 262131 clears bits 2 and 3, so only the index and its card data change. Unlike
        // selectItem, it leaves the fifth slot and tracking untouched.
        return GalleryViewState.Loaded.copy(box, null, false, action.getSelectedIndex(), cardData, false, null, null,
                null, null, null, null, false, false, null, null, false, false, false, 262131, null);
    }

    public static GalleryViewState clearAlbumState(GalleryViewState.Loaded box) {
        // Mask 261887 clears only bit 8, so the one change is putting MeteringState.Unrestricted
        // in that slot.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null,
                MeteringState.Unrestricted.INSTANCE, null, null, false, false, null, null, false, false, false, 261887,
                null);
    }

    public static GalleryViewState clearPendingFlags(GalleryViewState.Loaded box) {
        // Mask 131071 clears only bit 17, setting the last flag to false. setBookmarkState sets it
        // to true.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, false, false, false, 131071, null);
    }

    public static GalleryViewState setProcessingState(GalleryViewState.Loaded box) {
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null,
                ProcessingState.PROCESSING, false, false, null, null, false, false, false, 261119, null);
    }

    public static GalleryViewState setBookmarkState(final BookmarkState2 state, GalleryViewState.Loaded box) {
        // Mask 129919 clears bits 7, 10 and 17. It updates the bookmark state, the processing
        // state and the last flag together; every other slot is kept.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, state, null, null,
                ProcessingState.NOT_PROCESSING, false, false, null, null, false, false, true, 129919, null);
    }

    public static GalleryViewState setNotProcessingState(GalleryViewState.Loaded box) {
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null,
                ProcessingState.NOT_PROCESSING, false, false, null, null, false, false, false, 261119, null);
    }

    public static GalleryViewState resetFlags(GalleryViewState.Loaded box) {
        // Mask 262127 clears only bit 4, setting that flag to false. setErrorFlag sets the same
        // slot to true.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, false, false, false, 262127, null);
    }

    public static GalleryViewState setErrorFlag(GalleryViewState.Loaded box) {
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, true, null, null, null, null, null, null, false,
                false, null, null, false, false, false, 262127, null);
    }

    public static GalleryViewState setLoadingFlag(final boolean flag, GalleryViewState.Loaded box) {
        // Mask 262141 clears only bit 1, so the flag replaces the second slot and nothing else
        // changes.
        return GalleryViewState.Loaded.copy(box, null, flag, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, false, false, false, 262141, null);
    }

    public static GalleryViewState setBooleanFlag(final boolean flag, GalleryViewState.Loaded box) {
        // Mask 229375 clears only bit 15, so the flag replaces that slot and nothing else changes.
        return GalleryViewState.Loaded.copy(box, null, false, 0, null, false, null, null, null, null, null, null, false,
                false, null, null, flag, false, false, 229375, null);
    }
}
