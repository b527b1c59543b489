/*
 * Static mappers that turn a media item, an authorization payload, a player snapshot or a
 * MediaException into session, token, profile and error records. Mappers taking a nullable media
 * item replace each missing string with "", the tag list with an empty list and the int field with
 * 0; the non-null variants read fields directly. Token, token type and resource come from the
 * payload's user-info map and are kept only when the stored value is a String. describeAccessLevel
 * turns the payload's access level into a fixed lowercase name.
 */
package unnamed;

import com.evtetec.media.common.error.MediaException;
import com.jalnovo.sdk.media.drm.DrmType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extension functions for mapping instances of different classes to Session Info classes.
 */

public abstract class SessionMappers {
    /**
     * Constructs an instance of {@link SessionInfo2} from {@link MediaItem2}.
     *
     * @param sessionId session id.
     * @param payload   authorization instance.
     * @return instance of {@link SessionInfo2}.
     */
    @NotNull
    public static final SessionInfo2 toSessionInfo(
            @Nullable MediaItem2 $this$toSessionInfo,
            @Nullable AuthorizationPayload payload,
            @NotNull String sessionId) {
        // A null media item yields the empty string for id, title, category, timestamp and the
        // content-type text, an empty tag list and 0 for the int field. A session record is
        // therefore built even without an item.
        String id = $this$toSessionInfo != null ? $this$toSessionInfo.getId() : null;
        String playlistId = id != null ? id : "";
        String title = $this$toSessionInfo != null ? $this$toSessionInfo.getTitle() : null;
        String titleOrDefault = title != null ? title : "";
        // Each authentication type becomes text through sessionInfoTagName, which calls toString,
        // and the result keeps the item's iteration order.
        List<String> tags = $this$toSessionInfo != null ? CollectionsKt.map(
                $this$toSessionInfo.getAuthenticationTypes(),
                SessionMappers::sessionInfoTagName
        ) : null;
        List<String> tagList = tags != null ? tags : CollectionsKt.emptyList();
        // getSource() is dereferenced without a check, so a non-null item must have a source. The
        // same holds for getContentType() below.
        String category = $this$toSessionInfo != null ? $this$toSessionInfo.getSource().getType().toString() : null;
        String categoryOrDefault = category != null ? category : "";
        String timestamp = $this$toSessionInfo != null ? Formatters.format(
                $this$toSessionInfo.getSource().getLocation()
        ) : null;
        String timestampOrDefault = timestamp != null ? timestamp : "";
        String duration = $this$toSessionInfo != null ? $this$toSessionInfo.getContentType().toString() : null;
        String durationOrDefault = duration != null ? duration : "";
        // The int slot is filled from getDuration() and the string slot named duration from
        // getContentType(). Keep this pairing when either record changes.
        int viewCount = $this$toSessionInfo != null ? $this$toSessionInfo.getDuration() : 0;
        AccessLevel authType = payload != null ? payload.getAuthenticationType() : null;
        // A null payload passes null to describeAccessLevel, which returns the empty string.
        String access = describeAccessLevel(authType);
        AuthProvider provider = payload != null ? payload.getAuthenticatedProvider() : null;
        String user = payload != null ? payload.getAuthenticatedIdentity() : null;
        // The user-info map is read only when both the payload and the map exist. A value that is
        // not a String, such as a number, becomes null rather than its text.
        Object tokenObj = (payload != null && payload.getUserInfo() != null) ? payload.getUserInfo().get("token") : null;
        String token = tokenObj instanceof String ? tokenObj.toString() : null;
        Object tokenTypeObj = (payload != null && payload.getUserInfo() != null) ? payload.getUserInfo().get("tokenType") : null;
        String tokenType = tokenTypeObj instanceof String ? tokenTypeObj.toString() : null;
        Object resourceObj = null;
        if (payload != null && payload.getUserInfo() != null) {
            resourceObj = payload.getUserInfo().get("resource");
        }
        // The media item's own resource is used only when the map gives no resource value. If the
        // map holds a non-String resource, the fallback is skipped and resource ends up null. For
        // example, a map value of 42 with an item resource of "abc" still yields null.
        if (resourceObj == null && $this$toSessionInfo != null) {
            resourceObj = $this$toSessionInfo.getResource();
        }
        String resource = resourceObj instanceof String ? resourceObj.toString() : null;
        // Arguments follow the record's constructor order. The inner null slots and the trailing
        // 64 and null are fixed values, passed the same way by each item-based mapper.
        return new SessionInfo2(
                sessionId,
                playlistId,
                titleOrDefault,
                tagList,
                categoryOrDefault,
                timestampOrDefault,
                null,
                durationOrDefault,
                viewCount,
                access,
                null,
                user,
                token,
                tokenType,
                resource,
                64,
                null
        );
    }

    /**
     * Constructs an instance of {@link DetailedSessionInfo} from {@link MediaItem2}.
     *
     * @param sessionId       session id.
     * @param authorizationType authorization instance.
     * @param playerEvent     player event instance.
     * @param isOverridden    overridden.
     * @return instance of {@link DetailedSessionInfo}.
     */
    @NotNull
    public static final DetailedSessionInfo toDetailedSessionInfo(
            @Nullable MediaItem2 $this$toDetailedSessionInfo,
            @Nullable AuthorizationPayload authorizationType,
            @Nullable PlayerSnapshot playerEvent,
            boolean isOverridden,
            @NotNull String sessionId) {
        // Repeats the toSessionInfo derivation for the shared fields, including the user-info
        // lookups and the resource fallback. It then adds the overridden flag and three fields
        // taken from the player snapshot.
        String id = $this$toDetailedSessionInfo != null ? $this$toDetailedSessionInfo.getId() : null;
        String playlistId = id != null ? id : "";
        String title = $this$toDetailedSessionInfo != null ? $this$toDetailedSessionInfo.getTitle() : null;
        String titleOrDefault = title != null ? title : "";
        List<String> tags = $this$toDetailedSessionInfo != null ? CollectionsKt.map(
                $this$toDetailedSessionInfo.getAuthenticationTypes(),
                SessionMappers::detailedSessionInfoTagName
        ) : null;
        List<String> tagList = tags != null ? tags : CollectionsKt.emptyList();
        String category = $this$toDetailedSessionInfo != null ? $this$toDetailedSessionInfo.getSource().getType().toString() : null;
        String categoryOrDefault = category != null ? category : "";
        String timestamp = $this$toDetailedSessionInfo != null ? Formatters.format(
                $this$toDetailedSessionInfo.getSource().getLocation()
        ) : null;
        String timestampOrDefault = timestamp != null ? timestamp : "";
        String duration = $this$toDetailedSessionInfo != null ? $this$toDetailedSessionInfo.getContentType().toString() : null;
        String durationOrDefault = duration != null ? duration : "";
        int viewCount = $this$toDetailedSessionInfo != null ? $this$toDetailedSessionInfo.getDuration() : 0;
        AccessLevel authType = authorizationType != null ? authorizationType.getAuthenticationType() : null;
        String access = describeAccessLevel(authType);
        AuthProvider provider = authorizationType != null ? authorizationType.getAuthenticatedProvider() : null;
        String user = authorizationType != null ? authorizationType.getAuthenticatedIdentity() : null;
        Object tokenObj = (authorizationType != null && authorizationType.getUserInfo() != null) ? authorizationType.getUserInfo().get("token") : null;
        String token = tokenObj instanceof String ? tokenObj.toString() : null;
        Object tokenTypeObj = (authorizationType != null && authorizationType.getUserInfo() != null) ? authorizationType.getUserInfo().get("tokenType") : null;
        String tokenType = tokenTypeObj instanceof String ? tokenTypeObj.toString() : null;
        Object resourceObj = null;
        if (authorizationType != null && authorizationType.getUserInfo() != null) {
            resourceObj = authorizationType.getUserInfo().get("resource");
        }
        if (resourceObj == null && $this$toDetailedSessionInfo != null) {
            resourceObj = $this$toDetailedSessionInfo.getResource();
        }
        String resource = resourceObj instanceof String ? resourceObj.toString() : null;
        // Without a player snapshot, all three last-event fields are null. With one, the
        // protocol's enum name is read directly, while a missing DRM type leaves only the category
        // null.
        String lastEventTimestamp = playerEvent != null ? Formatters.format(
                playerEvent.getSourceLocation()
        ) : null;
        String lastEventType = playerEvent != null ? playerEvent.getSourceDescription().getProtocol().name() : null;
        String lastEventCategory = (playerEvent != null && playerEvent.getSourceDescription().getDrmType() != null) ?
                playerEvent.getSourceDescription().getDrmType().name() : null;
        return new DetailedSessionInfo(
                sessionId,
                playlistId,
                titleOrDefault,
                tagList,
                categoryOrDefault,
                timestampOrDefault,
                null,
                durationOrDefault,
                viewCount,
                access,
                isOverridden,
                null,
                user,
                token,
                tokenType,
                resource,
                lastEventTimestamp,
                lastEventType,
                lastEventCategory,
                64,
                null
        );
    }

    /**
     * @param type instance of {@link AccessLevel}.
     * @return string representation of {@link AccessLevel}.
     */
    @NotNull
    public static final String describeAccessLevel(@Nullable AccessLevel type) {
        // Compares against each known singleton in turn. Null, Unknown and any level not listed
        // all map to the empty string, so callers cannot tell them apart from the result.
        if (Intrinsics.areEqual(type, AccessLevel.None.INSTANCE)) {
            return "none";
        }
        if (Intrinsics.areEqual(type, AccessLevel.Unknown.INSTANCE)) {
            return "";
        }
        if (Intrinsics.areEqual(type, AccessLevel.Direct.INSTANCE)) {
            return "direct";
        }
        if (Intrinsics.areEqual(type, AccessLevel.Local.INSTANCE)) {
            return "local";
        }
        if (Intrinsics.areEqual(type, AccessLevel.Open.INSTANCE)) {
            return "open";
        }
        return "";
    }

    /**
     * Constructs an instance of {@link PlayerAuthorizationCheckedEvent} from {@link AuthorizationPayload}.
     *
     * @param sessionId session id.
     * @return instance of {@link PlayerAuthorizationCheckedEvent}.
     */
    @NotNull
    public static final PlayerAuthorizationCheckedEvent toTokenInfo(
            @NotNull AuthorizationPayload $this$toTokenInfo,
            @NotNull String sessionId) {
        // The payload is required here, and there is no media item to fall back on. Resource is
        // therefore null whenever the map lacks a String value for it.
        String access = describeAccessLevel($this$toTokenInfo.getAuthenticationType());
        AuthProvider provider = $this$toTokenInfo.getAuthenticatedProvider();
        String user = $this$toTokenInfo.getAuthenticatedIdentity();
        Object tokenObj = $this$toTokenInfo.getUserInfo() != null ? $this$toTokenInfo.getUserInfo().get("token") : null;
        String token = tokenObj instanceof String ? tokenObj.toString() : null;
        Object tokenTypeObj = $this$toTokenInfo.getUserInfo() != null ? $this$toTokenInfo.getUserInfo().get("tokenType") : null;
        String tokenType = tokenTypeObj instanceof String ? tokenTypeObj.toString() : null;
        Object resourceObj = $this$toTokenInfo.getUserInfo() != null ? $this$toTokenInfo.getUserInfo().get("resource") : null;
        String resource = resourceObj instanceof String ? resourceObj.toString() : null;
        return new PlayerAuthorizationCheckedEvent(
                sessionId,
                access,
                null,
                user,
                token,
                tokenType,
                resource
        );
    }

    /**
     * Constructs an instance of {@link BasicSessionInfo} from {@link MediaItem2}.
     *
     * @param sessionId session id.
     * @return instance of {@link BasicSessionInfo}.
     */
    @NotNull
    public static final BasicSessionInfo toBasicSessionInfo(
            @Nullable MediaItem2 $this$toBasicSessionInfo,
            @NotNull String sessionId) {
        // Uses the same null defaults as toSessionInfo, but carries no authorization or player
        // data.
        String id = $this$toBasicSessionInfo != null ? $this$toBasicSessionInfo.getId() : null;
        String playlistId = id != null ? id : "";
        String title = $this$toBasicSessionInfo != null ? $this$toBasicSessionInfo.getTitle() : null;
        String titleOrDefault = title != null ? title : "";
        List<String> tags = $this$toBasicSessionInfo != null ? CollectionsKt.map(
                $this$toBasicSessionInfo.getAuthenticationTypes(),
                SessionMappers::basicSessionInfoTagName
        ) : null;
        List<String> tagList = tags != null ? tags : CollectionsKt.emptyList();
        String category = $this$toBasicSessionInfo != null ? $this$toBasicSessionInfo.getSource().getType().toString() : null;
        String categoryOrDefault = category != null ? category : "";
        String timestamp = $this$toBasicSessionInfo != null ? Formatters.format(
                $this$toBasicSessionInfo.getSource().getLocation()
        ) : null;
        String timestampOrDefault = timestamp != null ? timestamp : "";
        String duration = $this$toBasicSessionInfo != null ? $this$toBasicSessionInfo.getContentType().toString() : null;
        String durationOrDefault = duration != null ? duration : "";
        int viewCount = $this$toBasicSessionInfo != null ? $this$toBasicSessionInfo.getDuration() : 0;
        return new BasicSessionInfo(
                sessionId,
                playlistId,
                titleOrDefault,
                tagList,
                categoryOrDefault,
                timestampOrDefault,
                null,
                durationOrDefault,
                viewCount,
                64,
                null
        );
    }

    /**
     * Constructs an instance of {@link ErrorInfo2} from {@link MediaException}.
     *
     * @param sessionId session id.
     * @return instance of {@link ErrorInfo2}.
     */
    @NotNull
    public static final ErrorInfo2 toErrorInfo(
            @NotNull MediaException $this$toErrorInfo,
            @NotNull String sessionId) {
        // getReason() is dereferenced directly, so the exception must carry a reason. The message
        // is passed through unchanged.
        String title = $this$toErrorInfo.getReason().getTitle();
        String message = $this$toErrorInfo.getMessage();
        Throwable cause = $this$toErrorInfo.getCause();
        // When the exception has no cause, the exception itself is stored, so the record always
        // holds a non-null throwable.
        if (cause == null) {
            cause = $this$toErrorInfo;
        }
        return new ErrorInfo2(sessionId, title, message, cause);
    }

    /**
     * Constructs an instance of {@link FullSessionInfo} from {@link MediaItem2}.
     *
     * @param sessionId session id.
     * @return instance of {@link FullSessionInfo}.
     */
    @NotNull
    public static final FullSessionInfo toFullSessionInfo(
            @NotNull MediaItem2 $this$toFullSessionInfo,
            @NotNull String sessionId) {
        // The receiver must be non-null and no field gets a default, so a null id or title from
        // the item passes straight into the record.
        String playlistId = $this$toFullSessionInfo.getId();
        String title = $this$toFullSessionInfo.getTitle();
        Iterable<MediaTag> tagSet = $this$toFullSessionInfo.getAuthenticationTypes();
        List<String> tags = CollectionsKt.map(tagSet, SessionMappers::fullSessionInfoTagName);
        String category = $this$toFullSessionInfo.getSource().getType().toString();
        String timestamp = Formatters.format($this$toFullSessionInfo.getSource().getLocation());
        String duration = $this$toFullSessionInfo.getContentType().toString();
        int viewCount = $this$toFullSessionInfo.getDuration();
        return new FullSessionInfo(
                sessionId,
                playlistId,
                title,
                tags,
                category,
                timestamp,
                null,
                duration,
                viewCount,
                64,
                null
        );
    }

    /**
     * Constructs an instance of {@link ProfileInfo} from {@link PlayerSnapshot}.
     *
     * @param sessionId      session id.
     * @return instance of {@link ProfileInfo}.
     */
    @NotNull
    public static final ProfileInfo toProfileInfo(
            @NotNull PlayerSnapshot $this$toProfileInfo,
            @NotNull String sessionId) {
        // The snapshot's source location is formatted with Formatters.format and the protocol's
        // enum name is used. A missing DRM type becomes the empty string here, unlike in
        // toDetailedSessionInfo.
        String timestamp = Formatters.format($this$toProfileInfo.getSourceLocation());
        String type = $this$toProfileInfo.getSourceDescription().getProtocol().name();
        DrmType category = $this$toProfileInfo.getSourceDescription().getDrmType();
        String categoryName = category != null ? category.name() : null;
        return new ProfileInfo(
                sessionId,
                timestamp,
                type,
                categoryName != null ? categoryName : ""
        );
    }

    // Map a tag to its string form for the mappers above
    private static final String sessionInfoTagName(MediaTag it) {
        // The four tag helpers are identical toString calls, each used as a separate method
        // reference by one mapper. Changing one alters the tag text only for that mapper's
        // records.
        return it.toString();
    }

    private static final String detailedSessionInfoTagName(MediaTag it) {
        return it.toString();
    }

    private static final String basicSessionInfoTagName(MediaTag it) {
        return it.toString();
    }

    private static final String fullSessionInfoTagName(MediaTag it) {
        return it.toString();
    }
}
