/*
 * Builds the overflow-menu entries for a feed lead, one OverflowComponentDetail per offered
 * action. loadOverflowDetails asks whether the component source's observable is empty.
 * buildOverflowDetails then runs a fixed sequence of bound function references, one per entry
 * kind, and each calls back into an OrNull method on this factory. Those methods read the lead's
 * bookmark, download, playback-progress, payload or issue-URI state and return a detail built by a
 * small helper, or null when nothing applies. Each entry's request key is its position in the
 * sequence, as a string.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.Single;

import java.util.List;

import com.evtetec.model.core.DownloadState;

import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.sequences.SequencesKt;

public final class OverflowDetailFactory implements SingleSourceProvider {
    /**
     * Turns a content class and id into the URI used by the view-details entry.
     */
    public final UriBuilder uriResolver;
    /**
     * Only the emptiness of its observable is read, to choose which entries are offered.
     */
    public final ComponentSource componentSource;

    public OverflowDetailFactory(UriBuilder uriResolver, ComponentSource componentSource) {
        uriResolver.getClass();
        componentSource.getClass();
        this.uriResolver = uriResolver;
        this.componentSource = componentSource;
    }

    // While the component source is empty only the share and view entries are offered.
    public static List buildOverflowDetails(OverflowDetailFactory factory, FeedLead lead, Boolean flag) {
        // Nulls are dropped before mapIndexed, so keys are consecutive. With the source non-empty
        // (flag false), share, view, bookmark, download and progress get keys "0" to "4"; with it
        // empty, share and view get "0" and "1". Results are not filtered after mapping, so a
        // method that returns null leaves a null element in the list.
        flag.getClass();
        return SequencesKt.toList(SequencesKt.mapIndexed(SequencesKt.filterNotNull(ArraysKt.asSequence(new KFunction[]{new ShareDetailFunction(factory), new ViewDetailFunction(factory), flag.booleanValue() ? null : new BookmarkDetailFunction(factory), flag.booleanValue() ? null : new DownloadDetailFunction(factory), !flag.booleanValue() ? new ProgressCompletedDetailFunction(factory) : null})), (index, function) -> invokeDetailFunction(lead, index, function)));
    }

    /**
     * Applies the list-building function to the emitted Boolean, which must be non-null.
     */
    public static List invokeListMapper(Function1 mapper, Object value) {
        value.getClass();
        return (List) mapper.invoke(value);
    }

    /**
     * Static entry points called by the bound function references; each forwards to the matching
     * instance method on factory.
     */
    public static final OverflowComponentDetail bookmarkDetailOrNull(OverflowDetailFactory factory, FeedLead lead, String reqKey) {
        return factory.overflowComponentDetailBookmarkOrNull(lead, reqKey);
    }

    public static final OverflowComponentDetail downloadDetailOrNull(OverflowDetailFactory factory, FeedLead lead, String reqKey) {
        return factory.overflowComponentDetailDownloadOrNull(lead, reqKey);
    }

    public static final OverflowComponentDetail progressCompletedDetailOrNull(OverflowDetailFactory factory, FeedLead lead, String reqKey) {
        return factory.overflowComponentDetailProgressCompletedOrNull(lead, reqKey);
    }

    public static final OverflowComponentDetail shareDetailOrNull(OverflowDetailFactory factory, FeedLead lead, String reqKey) {
        return factory.overflowComponentDetailShareOrNull(lead, reqKey);
    }

    public static final OverflowComponentDetail viewDetailOrNull(OverflowDetailFactory factory, FeedLead lead, String reqKey) {
        return factory.overflowComponentDetailViewDetailOrNull(lead, reqKey);
    }

    /**
     * Calls the function reference with the lead and the entry's index as a decimal string, so
     * index 2 becomes "2".
     */
    public static final OverflowComponentDetail invokeDetailFunction(FeedLead lead, int menuItemId, KFunction detailFunction) {
        detailFunction.getClass();
        return (OverflowComponentDetail) ((Function2) detailFunction).invoke(lead, String.valueOf(menuItemId));
    }

    @Override
    public Single loadOverflowDetails(FeedLead lead) {
        lead.getClass();
        // RxJava's isEmpty emits false as soon as the source emits an item and true if it
        // completes with none, so the details arrive only after that answer.
        Single empty = componentSource.getObservable().isEmpty();
        Function1 function = isEmpty -> buildOverflowDetails(this, lead, (Boolean) isEmpty);
        Single single = empty.map(value -> invokeListMapper(function, value));
        single.getClass();
        return single;
    }

    /**
     * Each helper packs the request key, an action, a label string and an icon into a detail, and
     * the remaining constructor arguments are the same in all of them.
     */
    public final OverflowComponentDetail addToLibraryDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.addToLibrary(), StringResources15.add_to_library, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_bookmark), null, false, null, null, null, 496, null);
    }

    public final OverflowComponentDetail removeDownloadDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.removeDownload(), StringResources15.remove_download, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_download_cancel), null, false, null, null, null, 496, null);
    }

    public final OverflowComponentDetail downloadIssueDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.download(), StringResources15.download_issue, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_download), null, false, null, null, null, 496, null);
    }

    /**
     * Uses the same download action as downloadIssueDetail but shows a failure label and a retry
     * icon.
     */
    public final OverflowComponentDetail downloadFailedDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.download(), StringResources15.download_failed, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_retry), null, false, null, null, null, 496, null);
    }

    /**
     * The only helper that uses a progress icon instead of a plain resource icon.
     */
    public final OverflowComponentDetail downloadingDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.downloading(), StringResources15.downloading, new OverflowComponentDetail.Icon.Progress(DrawableResources.icon_download_progress), null, false, null, null, null, 496, null);
    }

    public final OverflowComponentDetail markAsReadDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.markAsRead(), StringResources15.mark_as_read, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_success_resting), null, false, null, null, null, 496, null);
    }

    public final OverflowComponentDetail markAsUnreadDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.markAsUnread(), StringResources15.mark_as_unread, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_success_active), null, false, null, null, null, 496, null);
    }

    public final OverflowComponentDetail removeFromLibraryDetail(String overflowRequestKey) {
        return new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.removeFromLibrary(), StringResources15.remove_from_library, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_bookmarked), null, false, null, null, null, 496, null);
    }

    /**
     * Maps the lead's bookmark entry to an action. Loading offers add, Updating offers remove, and
     * a loaded value offers remove when bookmarked and add otherwise. Unknown or any other state
     * gives no entry.
     */
    public final OverflowComponentDetail overflowComponentDetailBookmarkOrNull(FeedLead lead, String overflowRequestKey) {
        ValueState.AsyncValue entry = ContentUtilsKt.findEntry(lead, NoopHandler.INSTANCE);
        if (entry instanceof ValueState.AsyncValue.Loading) {
            return addToLibraryDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Unknown) {
            return null;
        }
        if (entry instanceof ValueState.AsyncValue.Updating) {
            return removeFromLibraryDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Value) {
            return ((BookmarkState) ((ValueState.AsyncValue.Value) entry).getData()).getBookmarked() ? removeFromLibraryDetail(overflowRequestKey) : addToLibraryDetail(overflowRequestKey);
        }
        return null;
    }

    /**
     * Loading offers the download-issue entry and Updating the downloading entry. For a loaded
     * DownloadState, QUEUED and INCOMPLETE_EXECUTING show downloading, INCOMPLETE_PAUSED offers
     * the download-issue entry, COMPLETE_ERROR offers a retry and COMPLETE_SUCCESS offers removal.
     * Unknown gives no entry.
     */
    public final OverflowComponentDetail overflowComponentDetailDownloadOrNull(FeedLead lead, String overflowRequestKey) {
        ValueState.AsyncValue entry = ContentUtilsKt.findEntry(lead, DownloadStateKey.INSTANCE);
        if (entry instanceof ValueState.AsyncValue.Loading) {
            return downloadIssueDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Unknown) {
            return null;
        }
        if (entry instanceof ValueState.AsyncValue.Updating) {
            return downloadingDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Value) {
            switch ((DownloadState) ((ValueState.AsyncValue.Value) entry).getData()) {
                case QUEUED:
                    return downloadingDetail(overflowRequestKey);
                case INCOMPLETE_PAUSED:
                    return downloadIssueDetail(overflowRequestKey);
                case INCOMPLETE_EXECUTING:
                    return downloadingDetail(overflowRequestKey);
                case COMPLETE_ERROR:
                    return downloadFailedDetail(overflowRequestKey);
                case COMPLETE_SUCCESS:
                    return removeDownloadDetail(overflowRequestKey);
                default:
                    Unreachable.fail();
            }
        }
        return null;
    }

    /**
     * Follows the same pattern for playback progress. Loading offers mark as read and Updating
     * mark as unread. A loaded value offers mark as unread when completed and mark as read
     * otherwise, and Unknown gives null.
     */
    public final OverflowComponentDetail overflowComponentDetailProgressCompletedOrNull(FeedLead lead, String overflowRequestKey) {
        ValueState.AsyncValue entry = ContentUtilsKt.findEntry(lead, ProgressStateKey.INSTANCE);
        if (entry instanceof ValueState.AsyncValue.Loading) {
            return markAsReadDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Unknown) {
            return null;
        }
        if (entry instanceof ValueState.AsyncValue.Updating) {
            return markAsUnreadDetail(overflowRequestKey);
        }
        if (entry instanceof ValueState.AsyncValue.Value) {
            return ((PlaybackProgress) ((ValueState.AsyncValue.Value) entry).getData()).isCompleted() ? markAsUnreadDetail(overflowRequestKey) : markAsReadDetail(overflowRequestKey);
        }
        return null;
    }

    /**
     * Offered only when the lead has a payload; otherwise null.
     */
    public final OverflowComponentDetail overflowComponentDetailShareOrNull(FeedLead lead, String overflowRequestKey) {
        return ContentUtilsKt.hasPayload(lead) ? new OverflowComponentDetail(overflowRequestKey, OverflowActions.Companion.share(), StringResources15.share_issue_title, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_share), null, false, null, null, null, 496, null) : null;
    }

    /**
     * Unlike the other entries, this one passes the resolved issue URI where the others pass an
     * action, and no URI means no entry.
     */
    public final OverflowComponentDetail overflowComponentDetailViewDetailOrNull(FeedLead lead, String overflowRequestKey) {
        Uri uri = resolveIssueUri(lead);
        if (uri != null) {
            return new OverflowComponentDetail(overflowRequestKey, uri, StringResources15.view_issue_details, new OverflowComponentDetail.Icon.Resource(DrawableResources.icon_info_circle), null, false, null, null, null, 496, null);
        }
        return null;
    }

    /**
     * Returns null if the lead has no content or its content gives no cache key pair. Otherwise it
     * hands the content's Kotlin class and id to the URI builder.
     */
    public final Uri resolveIssueUri(FeedLead lead) {
        ComponentContent content = ContentUtilsKt.findContent(lead);
        if (content != null) {
            ComponentContent.CacheKeyPair pair = MetadataUtils.cacheKeyPair(content);
            if (pair != null) {
                Class contentClass = pair.getContentClass();
                String contentId = pair.getId();
                return uriResolver.buildUri(JvmClassMappingKt.getKotlinClass(contentClass), contentId);
            }
        }
        return null;
    }
}
