/*
 * Converts between three forms of saved content: a Preference of id and ResourceType, a
 * CacheKeyPair of content class and id, and a Pair of id and type string. The BidirectionalMapper
 * maps Preference to CacheKeyPair and back, and the PairMapper turns pairs into CacheKeyPairs.
 * Each mapping is an explicit case table; unsupported values go to ErrorHelper.fail, and null is
 * returned if that call returns.
 */
package unnamed;

import com.evtetec.api.unison.raw.preference.Preference;

import kotlin.Pair;

public final class PreferenceMapper implements DependencyFour {

    public final PairMapper pairMapper = value -> fromPair((Pair) value);

    public final BidirectionalMapper preferenceMapper = new BidirectionalMapper(value -> toCacheKeyPair((Preference) value), value -> toPreference((ComponentContent.CacheKeyPair) value));

    public static ComponentContent.CacheKeyPair toCacheKeyPair(Preference preference) {
        preference.getClass();
        String id = preference.getId();
        ResourceType resourceType = preference.getType();
        Class cls;
        // Switching on a null type throws NullPointerException; each supported type maps to one
        // content class, e.g. VIDEO to Video2.
        switch (resourceType) {
            case ARTICLE:
                cls = Article2.class;
                break;
            case PHOTO:
                cls = ImageAsset.class;
                break;
            case GALLERY:
                cls = GalleryModel.class;
                break;
            case VIDEO:
                cls = Video2.class;
                break;
            case LIVE_BLOG:
                cls = BlogSummary.class;
                break;
            default:
                ErrorHelper.fail("Unsupported type ", preference.getType());
                return null;
        }
        return new ComponentContent.CacheKeyPair(cls, id);
    }

    public static Preference toPreference(ComponentContent.CacheKeyPair cacheKeyPair) {
        ResourceType resourceType;
        cacheKeyPair.getClass();
        String id = cacheKeyPair.getId();
        Class contentClass = cacheKeyPair.getContentClass();
        // Inverse of toCacheKeyPair: the content class selects the type, and the id is copied
        // across unchanged.
        if (ObjectEquality.areEqual(contentClass, Article2.class)) {
            resourceType = ResourceType.ARTICLE;
        } else if (ObjectEquality.areEqual(contentClass, ImageAsset.class)) {
            resourceType = ResourceType.PHOTO;
        } else if (ObjectEquality.areEqual(contentClass, GalleryModel.class)) {
            resourceType = ResourceType.GALLERY;
        } else if (ObjectEquality.areEqual(contentClass, Video2.class)) {
            resourceType = ResourceType.VIDEO;
        } else if (ObjectEquality.areEqual(contentClass, BlogSummary.class)) {
            resourceType = ResourceType.LIVE_BLOG;
        } else {
            ErrorHelper.fail("Unsupported type ", cacheKeyPair.getContentClass());
            return null;
        }
        return new Preference(id, resourceType);
    }

    public static ComponentContent.CacheKeyPair fromPair(Pair pair) {
        pair.getClass();
        // pair.e() holds the id and pair.f() the type string.
        String id = (String) pair.e();
        String type = (String) pair.f();
        Class cls;
        // Matching is case-sensitive and covers only four types, with no live blog case, so ("42",
        // "video") gives Video2 with id 42 while "Video" is unsupported.
        switch (type) {
            case "article":
                cls = Article2.class;
                break;
            case "gallery":
                cls = GalleryModel.class;
                break;
            case "photo":
                cls = ImageAsset.class;
                break;
            case "video":
                cls = Video2.class;
                break;
            default:
                ErrorHelper.fail("Unsupported type ", pair.f());
                return null;
        }
        return new ComponentContent.CacheKeyPair(cls, id);
    }

    @Override
    public BidirectionalMapper getPreferenceMapper() {
        return this.preferenceMapper;
    }

    @Override
    public PairMapper getPairMapper() {
        return this.pairMapper;
    }
}
