/*
 * Static helpers that read content, payloads and state entries out of a FeedLead. Most lookups go
 * through findContent, which takes the ContentHolder from the lead itself or, failing that, from
 * its detail. Each step returns null when a piece is missing instead of throwing. withEntry is the
 * only method that builds a new lead: it returns a copy of a StandardLead or CardLead with one
 * personalization entry added or replaced.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.reflect.KClass;

import unnamed.ComponentContent.ContentHolder;

public abstract class ContentUtilsKt {
    public static final ContentHolder findAdapter(FeedLead feedLead) {
        // Calling getClass throws NullPointerException on a null lead, so null arguments fail on
        // entry here and in the other helpers.
        feedLead.getClass();
        ContentHolder action = (ContentHolder) CastUtil.safeCast(feedLead, ClassRefs.of(ContentHolder.class));
        if (action == null) {
            // The lead's detail is consulted only when the lead itself does not yield a
            // ContentHolder.
            return (ContentHolder) CastUtil.safeCast(feedLead.detail(), ClassRefs.of(ContentHolder.class));
        }
        return action;
    }

    public static final ComponentContent findContent(FeedLead feedLead) {
        Object obj;
        feedLead.getClass();
        ContentHolder adapter = findAdapter(feedLead);
        if (adapter != null) {
            // Content is null both when no holder is found and when the holder has no content.
            obj = adapter.getContent();
        } else {
            obj = null;
        }
        return (ComponentContent) obj;
    }

    public static final ComponentContent.CacheKeyPair findContentType(FeedLead feedLead) {
        feedLead.getClass();
        ComponentContent findContent = findContent(feedLead);
        if (findContent != null) {
            return MetadataUtils.findCacheKeyPair(findContent);
        }
        return null;
    }

    public static final KClass findContentClass(FeedLead feedLead) {
        feedLead.getClass();
        ComponentContent findContent = findContent(feedLead);
        if (findContent != null) {
            // Returns the Kotlin class of the content's declared type, not of the content object
            // itself.
            return ClassRefs.kotlinClass(findContent.getType());
        }
        return null;
    }

    public static final ValueState.AsyncValue findEntry(FeedLead feedLead, ValueState valueState) {
        feedLead.getClass();
        valueState.getClass();
        // Personalization is looked up by ValueState; an absent key or a value that is not an
        // AsyncValue both give null.
        Object obj = feedLead.getPersonalization().get(valueState);
        if (obj instanceof ValueState.AsyncValue) {
            return (ValueState.AsyncValue) obj;
        }
        return null;
    }

    public static final String findStateName(FeedLead feedLead) {
        feedLead.getClass();
        return feedLead.detail().getName();
    }

    public static final String findContentId(FeedLead feedLead) {
        feedLead.getClass();
        ComponentContent findContent = findContent(feedLead);
        if (findContent != null) {
            Identifiable identifiable = MetadataUtils.findIdentifiable(findContent);
            if (identifiable != null) {
                return identifiable.getId();
            }
            return null;
        }
        return null;
    }

    public static final Object unwrapValue(ValueState.AsyncValue asyncValue) {
        ValueState.AsyncValue.Value value;
        // Only the Value subtype carries data; any other AsyncValue kind gives null.
        if (asyncValue instanceof ValueState.AsyncValue.Value) {
            value = (ValueState.AsyncValue.Value) asyncValue;
        } else {
            value = null;
        }
        if (value != null) {
            return value.getData();
        }
        return null;
    }

    public static final Shareable findPayloadFromState(FeedLead feedLead) {
        feedLead.getClass();
        ComponentContent findContent = findContent(feedLead);
        if (findContent != null) {
            return findPayload(findContent);
        }
        return null;
    }

    public static final Shareable findPayload(ComponentContent componentContent) {
        Object obj;
        componentContent.getClass();
        // A payload exists only when the content is VideoContent and its value is Shareable;
        // hasPayload and findPayloadData rely on this.
        ComponentContent.VideoContent videoContent = (ComponentContent.VideoContent) CastUtil.safeCast(componentContent, ClassRefs.of(ComponentContent.VideoContent.class));
        if (videoContent != null) {
            obj = CastUtil.safeCast(videoContent.getValue(), ClassRefs.of(Shareable.class));
        } else {
            obj = null;
        }
        return (Shareable) obj;
    }

    public static final boolean hasPayload(FeedLead feedLead) {
        feedLead.getClass();
        if (findPayloadFromState(feedLead) != null) {
            return true;
        }
        return false;
    }

    public static final ShareData findPayloadData(FeedLead feedLead) {
        feedLead.getClass();
        Shareable findPayloadFromState = findPayloadFromState(feedLead);
        if (findPayloadFromState != null) {
            return findPayloadFromState.toShareData();
        }
        return null;
    }

    public static final String findStateValue(FeedLead feedLead, String str, String str2) {
        feedLead.getClass();
        str.getClass();
        str2.getClass();
        // Associated data is a map of maps: str selects the inner map and str2 the entry, and a
        // missing outer key gives null.
        Map map = (Map) feedLead.getAssociatedData().get(str);
        if (map != null) {
            return (String) map.get(str2);
        }
        return null;
    }

    public static final FeedLead withEntry(FeedLead feedLead, ValueState valueState, ValueState.AsyncValue asyncValue) {
        feedLead.getClass();
        valueState.getClass();
        asyncValue.getClass();
        if (feedLead instanceof FeedLead.StandardLead) {
            FeedLead.StandardLead standardLead = (FeedLead.StandardLead) feedLead;
            // The personalization map is copied into a mutable map, so the original lead's map is
            // left as it was and an existing key is overwritten in the copy.
            Map map = MapUtils2.toMutableMap(standardLead.getPersonalization());
            map.put(valueState, asyncValue);
            Unit unit = Unit.INSTANCE;
            // The copy keeps the same detail and associated data; only personalization changes.
            FeedLead.StandardLead copy = standardLead.copy(standardLead.getDetail(), map, standardLead.getAssociatedData());
            copy.getClass();
            return copy;
        } else if (feedLead instanceof FeedLead.CardLead) {
            FeedLead.CardLead cardLead = (FeedLead.CardLead) feedLead;
            Map map2 = MapUtils2.toMutableMap(cardLead.getPersonalization());
            map2.put(valueState, asyncValue);
            Unit unit2 = Unit.INSTANCE;
            // A CardLead copy also keeps its format and content.
            FeedLead.CardLead copy2 = cardLead.copy(cardLead.getDetail(), cardLead.getFormat(), cardLead.getContent(), map2, cardLead.getAssociatedData());
            copy2.getClass();
            return copy2;
        } else {
            // Any other lead type goes to Unreachable.fail; the null return is reached only if
            // that call returns normally.
            Unreachable.fail();
            return null;
        }
    }
}
