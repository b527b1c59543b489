/*
 * Immutable pair of a feed view state and the feed item last interacted with, compared by value. A
 * builder that extends ViewModel keeps the two values in volatile fields until build takes a
 * snapshot. Either value may be null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ComponentFeedContext {
	public final FeedViewState viewState;
	public final FeedLead interactedComponentData;

	public ComponentFeedContext(FeedViewState state, FeedLead componentData) {
		viewState = state;
		interactedComponentData = componentData;
	}

	public final FeedLead getInteractedComponentData() {
		return this.interactedComponentData;
	}

	public final FeedViewState getViewState() {
		return this.viewState;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ComponentFeedContext)) {
			return false;
		}
		ComponentFeedContext componentFeedContext = (ComponentFeedContext) obj;
		return EqualityUtils.areEqual(this.viewState, componentFeedContext.viewState) && EqualityUtils.areEqual(this.interactedComponentData, componentFeedContext.interactedComponentData);
	}

	@Override
	public int hashCode() {
		// A null field counts as 0. For example, a null viewState and a component hash of 7 give 0
		// * 31 + 7 = 7.
		return ((this.viewState != null ? this.viewState.hashCode() : 0) * 31) + (this.interactedComponentData != null ? this.interactedComponentData.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "ComponentFeedContext(viewState=" + this.viewState + ", interactedComponentData=" + this.interactedComponentData + ")";
	}

	/**
	 * Because it extends ViewModel, it can be kept by a ViewModelProvider and filled across
	 * several calls. Both fields start as null, and each build call returns a new snapshot.
	 */
	public static final class ComponentFeedContextBuilder extends ViewModel {
		/**
		 * volatile makes a value set on one thread visible to build on another. The two fields are
		 * not updated together atomically, so a concurrent build can mix an old and a new value.
		 */
		public volatile FeedViewState viewState;
		public volatile FeedLead interactedComponentData;

		public final ComponentFeedContext build() {
			return new ComponentFeedContext(this.viewState, this.interactedComponentData);
		}

		public final ComponentFeedContextBuilder setInteractedComponentData(FeedLead interactedComponentData) {
			this.interactedComponentData = interactedComponentData;
			return (ComponentFeedContextBuilder) this;
		}

		public final ComponentFeedContextBuilder setViewState(FeedViewState state) {
			// Rejects a null state here, but build still passes null if setViewState was never
			// called.
			state.getClass();
			this.viewState = state;
			return this;
		}
	}
}
