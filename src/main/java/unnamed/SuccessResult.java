/*
 * Immutable value describing a successful image load: the image, the request that produced it, its
 * data source, optional memory and disk cache keys, and two flags. getConfig and getState expose
 * the request and the image through ConfigStateSource. equals and hashCode cover all seven fields,
 * so two results are equal only when every field matches.
 */
package unnamed;

public final class SuccessResult implements ConfigStateSource {
   public final ResultImage image;
   public final ContentSource2 request;
   public final DataSource5 dataSource;
   public final MemoryCache.Key2 memoryCacheKey;
   public final String diskCacheKey;
   /**
    * isSampled has no getter and is read only in equals, hashCode and toString.
    */
   public final boolean isSampled;
   public final boolean isPlaceholderCached;

   public SuccessResult(ResultImage image, ContentSource2 request, DataSource5 dataSource, MemoryCache.Key2 memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
      this.image = image;
      this.request = request;
      this.dataSource = dataSource;
      this.memoryCacheKey = memoryCacheKey;
      this.diskCacheKey = diskCacheKey;
      this.isSampled = isSampled;
      this.isPlaceholderCached = isPlaceholderCached;
   }

   @Override
   public ContentSource2 getConfig() {
      return this.request;
   }

   @Override
   public ResultImage getState() {
      return this.image;
   }

   public final DataSource5 getDataSource() {
      return this.dataSource;
   }

   public final boolean isPlaceholderCached() {
      return this.isPlaceholderCached;
   }

   /**
    * Fields are compared in declaration order and the first mismatch returns false. dataSource is
    * compared by reference, and the other objects are compared through ObjectEquality.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuccessResult)) {
         return false;
      } else {
         SuccessResult result = (SuccessResult)other;
         if (!ObjectEquality.areEqual(this.image, result.image)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.request, result.request)) {
            return false;
         } else if (this.dataSource != result.dataSource) {
            return false;
         } else if (!ObjectEquality.areEqual(this.memoryCacheKey, result.memoryCacheKey)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.diskCacheKey, result.diskCacheKey)) {
            return false;
         } else if (this.isSampled != result.isSampled) {
            return false;
         } else {
            return this.isPlaceholderCached == result.isPlaceholderCached;
         }
      }
   }

   @Override
   public int hashCode() {
      // image, request and dataSource are hashed directly, so they must be non-null here. The two
      // cache keys may be null and then count as 0.
      int imageHash = this.image.hashCode();
      int requestHash = this.request.hashCode();
      int dataSourceHash = this.dataSource.hashCode();
      MemoryCache.Key2 memoryKey = this.memoryCacheKey;
      int diskKeyHash = 0;
      int memoryKeyHash;
      if (memoryKey == null) {
         memoryKeyHash = 0;
      } else {
         memoryKeyHash = memoryKey.hashCode();
      }

      String diskKey = this.diskCacheKey;
      if (diskKey != null) {
         diskKeyHash = diskKey.hashCode();
      }

      // Folds the field hashes in the same order equals checks them. For example, if every object
      // hash were 0 and both flags were false, Boolean.hashCode(false) is 1237, so the result
      // would be 1237 * 31 + 1237 = 39584.
      return (((((imageHash * 31 + requestHash) * 31 + dataSourceHash) * 31 + memoryKeyHash) * 31 + diskKeyHash) * 31 + Boolean.hashCode(this.isSampled)) * 31 + Boolean.hashCode(this.isPlaceholderCached);
   }

   @Override
   public String toString() {
      return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ')';
   }
}
