/*
 * Collects the settings of a photo request in mutable public fields and hands them to a
 * Descriptor. A builder starts either from fixed defaults or from an existing Descriptor's values,
 * so building and then constructing a builder from the result gives an editable starting point.
 * Setter methods assign one field and return this so calls chain. Only withEncodedUrl,
 * withJpegContentType, withTagList and withIdentifierFromInt transform what they store. The static
 * getters read a given builder's fields, and because the fields are public they can also be
 * assigned directly, which skips those transforms.
 */
package unnamed;

import java.util.List;

public final class PhotoBuilder {

    /**
     * Nothing here checks ranges or nulls; setters store negatives, zero and null exactly as
     * given.
     */
    public String identifier;
    public String caption;
    /**
     * Starts as ObjectsUtil.emptyList() while labels starts as null, so an unset value looks
     * different in the two lists.
     */
    public List tagList;
    public String description;
    public int status;
    public int indexInSet;
    public int width;
    public int height;
    public String localPath;
    public TimedEntryList style;
    public String contentType;
    public String encodedUrl;
    public int maxCount;
    public List labels;
    public SchemeDataList owner;
    /**
     * The only long setting; every other numeric field is an int or float.
     */
    public long deadlineMillis;
    public int quality;
    public int rotation;
    public float aspectRatio;
    public int depth;
    public float scale;
    /**
     * Held as the array reference itself, so later changes to the caller's array are visible
     * through this field.
     */
    public byte[] payload;
    public int orientation;
    public PhotoDecoder decoder;
    public int columns;
    public int spanCount;
    public int sortOrder;
    public int wrapMode;
    public int fitMode;
    public int cropMode;
    public int sampleSize;
    public int priority;

    /**
     * Each static get method returns one field of the builder it is given and changes nothing, so
     * any builder instance can be read without calling through it.
     */
    public static float getAspectRatio(PhotoBuilder builder) {
        return builder.aspectRatio;
    }

    public static TimedEntryList getStyle(PhotoBuilder builder) {
        return builder.style;
    }

    public static String getLocalPath(PhotoBuilder builder) {
        return builder.localPath;
    }

    public static String getContentType(PhotoBuilder builder) {
        return builder.contentType;
    }

    public static String getIdentifier(PhotoBuilder builder) {
        return builder.identifier;
    }

    public static String getCaption(PhotoBuilder builder) {
        return builder.caption;
    }

    public static String getDescription(PhotoBuilder builder) {
        return builder.description;
    }

    public static String getEncodedUrl(PhotoBuilder builder) {
        return builder.encodedUrl;
    }

    public static List getLabels(PhotoBuilder builder) {
        return builder.labels;
    }

    public static List getTagList(PhotoBuilder builder) {
        return builder.tagList;
    }

    public static byte[] getPayload(PhotoBuilder builder) {
        return builder.payload;
    }

    public static float getScale(PhotoBuilder builder) {
        return builder.scale;
    }

    public static int getCropMode(PhotoBuilder builder) {
        return builder.cropMode;
    }

    public static int getWidth(PhotoBuilder builder) {
        return builder.width;
    }

    public static int getColumns(PhotoBuilder builder) {
        return builder.columns;
    }

    public static int getPriority(PhotoBuilder builder) {
        return builder.priority;
    }

    public static int getSampleSize(PhotoBuilder builder) {
        return builder.sampleSize;
    }

    public static int getWrapMode(PhotoBuilder builder) {
        return builder.wrapMode;
    }

    public static int getFitMode(PhotoBuilder builder) {
        return builder.fitMode;
    }

    public static int getRotation(PhotoBuilder builder) {
        return builder.rotation;
    }

    public static int getMaxCount(PhotoBuilder builder) {
        return builder.maxCount;
    }

    public static int getSortOrder(PhotoBuilder builder) {
        return builder.sortOrder;
    }

    public static int getHeight(PhotoBuilder builder) {
        return builder.height;
    }

    public static int getIndexInSet(PhotoBuilder builder) {
        return builder.indexInSet;
    }

    public static int getDepth(PhotoBuilder builder) {
        return builder.depth;
    }

    public static int getSpanCount(PhotoBuilder builder) {
        return builder.spanCount;
    }

    public static int getStatus(PhotoBuilder builder) {
        return builder.status;
    }

    public static int getOrientation(PhotoBuilder builder) {
        return builder.orientation;
    }

    public static int getQuality(PhotoBuilder builder) {
        return builder.quality;
    }

    public static long getDeadlineMillis(PhotoBuilder builder) {
        return builder.deadlineMillis;
    }

    public static PhotoDecoder getDecoder(PhotoBuilder builder) {
        return builder.decoder;
    }

    public static SchemeDataList getOwner(PhotoBuilder builder) {
        return builder.owner;
    }

    /**
     * The set-prefixed methods behave like the with-prefixed ones: they assign one field and
     * return this for chaining.
     */
    public final PhotoBuilder setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public final PhotoBuilder setDeadlineMillis(long deadlineMillis) {
        this.deadlineMillis = deadlineMillis;
        return this;
    }

    public final PhotoBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Makes a new Descriptor on each call, passing this builder and null as the second argument,
     * so building twice gives two Descriptor objects.
     */
    public final Descriptor build() {
        return new Descriptor(this, null);
    }

    public final PhotoBuilder withDecoder(PhotoDecoder decoder) {
        this.decoder = decoder;
        return this;
    }

    /**
     * The stored value comes from normalizing the fixed string "image/jpeg" through
     * TextNormalizer.
     */
    public final PhotoBuilder withJpegContentType(String mimeType) {
        this.contentType = TextNormalizer.normalize("image/jpeg");
        return this;
    }

    public final PhotoBuilder withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public final PhotoBuilder withSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public final PhotoBuilder withOwner(SchemeDataList owner) {
        this.owner = owner;
        return this;
    }

    public final PhotoBuilder withWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
        return this;
    }

    public final PhotoBuilder withFitMode(int fitMode) {
        this.fitMode = fitMode;
        return this;
    }

    public final PhotoBuilder withAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public final PhotoBuilder withRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * withIdentifierFromInt(42) stores "42" and -7 stores "-7"; it writes the same field as
     * withIdentifier, so the later of the two calls wins.
     */
    public final PhotoBuilder withIdentifierFromInt(int identifier) {
        this.identifier = Integer.toString(identifier);
        return this;
    }

    /**
     * Stored without normalization, so null or any text is kept as given.
     */
    public final PhotoBuilder withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public final PhotoBuilder withCropMode(int cropMode) {
        this.cropMode = cropMode;
        return this;
    }

    public final PhotoBuilder withLabels(List labels) {
        this.labels = labels;
        return this;
    }

    public final PhotoBuilder withWidth(int width) {
        this.width = width;
        return this;
    }

    public final PhotoBuilder withCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public final PhotoBuilder withColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public final PhotoBuilder withTagList(List tagList) {
        // Stores the result of ObjectsUtil.copyOf rather than the passed list itself.
        this.tagList = ObjectsUtil.copyOf(tagList);
        return this;
    }

    public final PhotoBuilder withLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public final PhotoBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    public final PhotoBuilder withMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public final PhotoBuilder withStyle(TimedEntryList style) {
        this.style = style;
        return this;
    }

    public final PhotoBuilder withSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public final PhotoBuilder withHeight(int height) {
        this.height = height;
        return this;
    }

    public final PhotoBuilder withScale(float scale) {
        this.scale = scale;
        return this;
    }

    /**
     * No copy is made: the builder and the caller share the same array.
     */
    public final PhotoBuilder withPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public final PhotoBuilder withIndexInSet(int indexInSet) {
        this.indexInSet = indexInSet;
        return this;
    }

    public final PhotoBuilder withDepth(int depth) {
        this.depth = depth;
        return this;
    }

    public final PhotoBuilder withEncodedUrl(String encodedUrl) {
        // Unlike the other string setters, this runs the value through TextNormalizer.normalize
        // before storing it.
        this.encodedUrl = TextNormalizer.normalize(encodedUrl);
        return this;
    }

    public final PhotoBuilder withSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public final PhotoBuilder withStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Assigns all 32 fields from descriptor as they are; lists and the payload array become shared
     * with descriptor, and encodedUrl and contentType are not normalized again.
     */
    public PhotoBuilder(Descriptor descriptor, BuilderToken token) {
        this.identifier = descriptor.identifier;
        this.caption = descriptor.caption;
        // Unlike withTagList, this takes the list without passing it through ObjectsUtil.copyOf.
        this.tagList = descriptor.tagList;
        this.description = descriptor.description;
        this.status = descriptor.status;
        this.indexInSet = descriptor.indexInSet;
        this.width = descriptor.width;
        this.height = descriptor.height;
        this.localPath = descriptor.localPath;
        this.style = descriptor.style;
        this.contentType = descriptor.contentType;
        this.encodedUrl = descriptor.encodedUrl;
        this.maxCount = descriptor.maxCount;
        this.labels = descriptor.labels;
        this.owner = descriptor.owner;
        this.deadlineMillis = descriptor.deadlineMillis;
        this.quality = descriptor.quality;
        this.rotation = descriptor.rotation;
        this.aspectRatio = descriptor.aspectRatio;
        this.depth = descriptor.depth;
        this.scale = descriptor.scale;
        this.payload = descriptor.payload;
        this.orientation = descriptor.orientation;
        this.decoder = descriptor.decoder;
        this.columns = descriptor.columns;
        this.spanCount = descriptor.spanCount;
        this.sortOrder = descriptor.sortOrder;
        this.wrapMode = descriptor.wrapMode;
        this.fitMode = descriptor.fitMode;
        this.cropMode = descriptor.cropMode;
        this.sampleSize = descriptor.sampleSize;
        this.priority = descriptor.priority;
    }

    /**
     * Most int settings start at -1; status, indexInSet, depth, wrapMode, fitMode and priority
     * start at 0; scale and sampleSize start at 1; every reference field except tagList starts as
     * null.
     */
    public PhotoBuilder() {
        this.identifier = null;
        this.caption = null;
        // The one list given a starting value; labels stays null until withLabels is called.
        this.tagList = ObjectsUtil.emptyList();
        this.description = null;
        this.status = 0;
        this.indexInSet = 0;
        // width and height both start at -1 until withWidth and withHeight set them.
        this.width = -1;
        this.height = -1;
        this.localPath = null;
        this.style = null;
        this.contentType = null;
        this.encodedUrl = null;
        this.maxCount = -1;
        this.labels = null;
        this.owner = null;
        // The literal equals Long.MAX_VALUE, the largest long, unlike the -1 and 0 starting values
        // used for the int settings.
        this.deadlineMillis = 0x7FFFFFFFFFFFFFFFL;
        this.quality = -1;
        this.rotation = -1;
        // The only float that starts negative; scale, the other float, starts at 1f.
        this.aspectRatio = -1f;
        this.depth = 0;
        this.scale = 1f;
        this.payload = null;
        this.orientation = -1;
        this.decoder = null;
        this.columns = -1;
        this.spanCount = -1;
        this.sortOrder = -1;
        this.wrapMode = 0;
        this.fitMode = 0;
        this.cropMode = -1;
        // Starts at 1, like scale, rather than at the -1 or 0 used for the other ints.
        this.sampleSize = 1;
        this.priority = 0;
    }
}
