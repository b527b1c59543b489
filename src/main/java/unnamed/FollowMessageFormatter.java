/*
 * Builds the user-facing message for a content action from its load state. format picks one of
 * four text builders by load state. Each builder picks a string resource by the action's subtype,
 * and some also look at the type or identifier of the referenced content. An action that has no
 * message for that state yields null.
 */
package unnamed;

import com.evtetec.api.unison.entity.topic.Topic;

public final class FollowMessageFormatter implements ServiceInstance {
    public final ResourceStrings resources;

    public FollowMessageFormatter(ResourceStrings resources) {
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public String format(ContentAction2 action, LoadState loadState) {
        action.getClass();
        loadState.getClass();

        if (loadState instanceof LoadState.Success) {
            return followEventText(action);
        } else if (loadState instanceof LoadState.Failure) {
            return errorText(action);
        } else if (loadState instanceof LoadState.Loading) {
            return downloadStartedText(action);
        } else if (loadState instanceof LoadState.Idle) {
            return downloadCancelledText(action);
        } else {
            Unreachable.fail();
            return null;
        }
    }

    /**
     * Only Download has a started message, so, for example, an AddFollow in Loading state returns
     * null.
     */
    public final String downloadStartedText(ContentAction2 action) {
        Integer id = (action instanceof ContentAction2.Download) ? StringResourceIds9.download_started : null;
        if (id != null) {
            return this.resources.getString(id.intValue());
        }
        return null;
    }

    /**
     * Idle is reported as a cancellation, and again only for Download.
     */
    public final String downloadCancelledText(ContentAction2 action) {
        Integer id = (action instanceof ContentAction2.Download) ? StringResourceIds9.download_cancelled : null;
        if (id != null) {
            return this.resources.getString(id.intValue());
        }
        return null;
    }

    /**
     * Each user-initiated action, from bookmarks through downloads, maps to its own error
     * resource.
     */
    public final String errorText(ContentAction2 action) {
        Integer id;
        if (action instanceof ContentAction2.AddBookmark) {
            id = StringResourceIds9.bookmark_added_error;
        } else if (action instanceof ContentAction2.RemoveBookmark) {
            id = StringResourceIds9.bookmark_removed_error;
        } else if (action instanceof ContentAction2.AddFollow) {
            id = StringResourceIds9.following_error;
        } else if (action instanceof ContentAction2.RemoveFollow) {
            id = StringResourceIds9.unfollowing_error;
        } else if (action instanceof ContentAction2.MarkProgressCompleted) {
            id = StringResourceIds9.progress_completed_error;
        } else if (action instanceof ContentAction2.RemoveProgress) {
            id = StringResourceIds9.progress_removed_error;
        } else if (action instanceof ContentAction2.Download) {
            id = StringResourceIds9.download_started_error;
        } else if (action instanceof ContentAction2.CancelDownload) {
            id = StringResourceIds9.download_cancelled_error;
        } else if (action instanceof ContentAction2.DeleteDownload) {
            id = StringResourceIds9.download_removed_error;
        } else if ((action instanceof ContentAction2.BaseAction) || (action instanceof ContentAction2.UpdateProgress) || (action instanceof ContentAction2.UpdatePlayback) || (action instanceof ContentAction2.UpdateBookmark) || (action instanceof ContentAction2.UpdateDownload) || (action instanceof ContentAction2.UpdateFollow) || (action instanceof ContentAction2.UpdateFollowingCount) || (action instanceof ContentAction2.UpdateInterestBasedRecommendation) || (action instanceof ContentAction2.UpdatePlayerSchedule)) {
            id = null;
        } else {
            Unreachable.fail();
            return null;
        }

        // A null id returns null without touching the resources.
        if (id != null) {
            return this.resources.getString(id.intValue());
        }
        return null;
    }

    /**
     * Bookmark messages are formatted with the content kind, follow messages depend on the
     * referenced interest, and the other actions use fixed resources. Any action not listed, such
     * as UpdateProgress, gives null.
     */
    public final String followEventText(ContentAction2 action) {
        if (action instanceof ContentAction2.AddBookmark) {
            // For example, bookmarking a Video2 fills bookmark_added with the bookmark_video text.
            return this.resources.getFormattedString(StringResourceIds9.bookmark_added, this.bookmarkTypeText(action));
        } else if (action instanceof ContentAction2.RemoveBookmark) {
            return this.resources.getFormattedString(StringResourceIds9.bookmark_removed, this.bookmarkTypeText(action));
        } else if (action instanceof ContentAction2.AddFollow) {
            // AddFollow takes no format argument; its whole text comes from the resource that
            // followResIdFor chooses.
            return this.resources.getString(followResIdFor(action));
        } else if (action instanceof ContentAction2.RemoveFollow) {
            return this.resources.getString(unfollowResIdFor(action));
        } else if (action instanceof ContentAction2.MarkProgressCompleted) {
            return this.resources.getString(StringResourceIds9.progress_completed);
        } else if (action instanceof ContentAction2.RemoveProgress) {
            return this.resources.getString(StringResourceIds9.progress_removed);
        } else if (action instanceof ContentAction2.Download) {
            return this.resources.getString(StringResourceIds9.download_completed);
        } else if (action instanceof ContentAction2.CancelDownload) {
            return this.resources.getString(StringResourceIds9.download_cancelled);
        } else if (action instanceof ContentAction2.DeleteDownload) {
            return this.resources.getString(StringResourceIds9.download_removed);
        }
        return null;
    }

    /**
     * Compares the referenced content class with each known class, and any other class gets
     * bookmark_default. Article2 and BlogSummary share the article wording.
     */
    public final String bookmarkTypeText(ContentAction2 action) {
        Class<?> type = action.getContentReference().getType();
        if (ObjectEquality.areEqual(type, Article2.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_article);
        } else if (ObjectEquality.areEqual(type, ImageAsset.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_photo);
        } else if (ObjectEquality.areEqual(type, GalleryModel.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_gallery);
        } else if (ObjectEquality.areEqual(type, Video2.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_video);
        } else if (ObjectEquality.areEqual(type, BlogSummary.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_article);
        } else if (ObjectEquality.areEqual(type, Topic.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_topic);
        } else if (ObjectEquality.areEqual(type, Podcast2.class)) {
            return this.resources.getString(StringResourceIds9.bookmark_podcast);
        } else {
            return this.resources.getString(StringResourceIds9.bookmark_default);
        }
    }

    /**
     * Generic interests are refined by their identifier, election interests share one key-races
     * text, and all other types use the plain follow text.
     */
    public final int followResIdFor(ContentAction2 action) {
        ComponentContent.CacheKeyPair ref = action.getContentReference();
        Class<?> type = ref.getType();

        if (ObjectEquality.areEqual(type, InterestTag.Generic.class)) {
            return followResId(ref.getId());
        } else if (ObjectEquality.areEqual(type, InterestTag.Election.class)) {
            return StringResourceIds9.elections_key_races_follow;
        } else {
            return StringResourceIds9.interest_follow;
        }
    }

    /**
     * Switches on hashCode and then confirms with equals, so a different string with a colliding
     * hash still falls back. For example, "keyRaces" selects live_activity_key_races_follow and
     * "abc" gives interest_follow. The id must be non-null because hashCode is called on it.
     */
    public final int followResId(String id) {
        switch (id.hashCode()) {
            case 3029728:  // "bopC"
                if (id.equals("bopC")) {
                    return StringResourceIds9.live_activity_bop_c_follow;
                }
                break;
            case 3029741:  // "bopP"
                if (id.equals("bopP")) {
                    return StringResourceIds9.live_activity_bop_p_follow;
                }
                break;
            case 488547491:  // "keyRaces"
                if (id.equals("keyRaces")) {
                    return StringResourceIds9.live_activity_key_races_follow;
                }
                break;
        }
        return StringResourceIds9.interest_follow;
    }

    /**
     * Same decision as followResIdFor, but with the unfollow resources.
     */
    public final int unfollowResIdFor(ContentAction2 action) {
        ComponentContent.CacheKeyPair ref = action.getContentReference();
        Class<?> type = ref.getType();

        if (ObjectEquality.areEqual(type, InterestTag.Generic.class)) {
            return unfollowResId(ref.getId());
        } else if (ObjectEquality.areEqual(type, InterestTag.Election.class)) {
            return StringResourceIds9.elections_key_races_unfollow;
        } else {
            return StringResourceIds9.interest_unfollow;
        }
    }

    /**
     * Same lookup as followResId with the unfollow resources, and an unmatched id gives
     * interest_unfollow.
     */
    public final int unfollowResId(String id) {
        switch (id.hashCode()) {
            case 3029728:  // "bopC"
                if (id.equals("bopC")) {
                    return StringResourceIds9.live_activity_bop_c_unfollow;
                }
                break;
            case 3029741:  // "bopP"
                if (id.equals("bopP")) {
                    return StringResourceIds9.live_activity_bop_p_unfollow;
                }
                break;
            case 488547491:  // "keyRaces"
                if (id.equals("keyRaces")) {
                    return StringResourceIds9.live_activity_key_races_unfollow;
                }
                break;
        }
        return StringResourceIds9.interest_unfollow;
    }
}
