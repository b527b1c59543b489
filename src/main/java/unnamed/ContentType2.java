/*
 * Enum of content kinds, each tied to the string that getType returns. The strings do not always
 * match the constant names (BLOG carries liveblog, SEARCH_RESULT carries searchResult), so code
 * that maps external strings must compare against getType rather than name().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ContentType2 {
   VIDEO("video"),
   GALLERY("gallery"),
   PHOTO("photo"),
   ARTICLE("article"),
   INTERACTIVE("interactive"),
   CONTRIBUTOR("contributor"),
   SEARCH_RESULT("searchResult"),
   SEARCH_SUGGESTION("searchSuggestion"),
   COLLECTION("collection"),
   INTEREST_TAG("interestTag"),
   BLOG("liveblog"),
   BLOG_ENTRY("liveblog-entry"),
   OTHER(""),
   SEARCH_BROWSE("search_browse"),
   PAGE("page"),
   SHOW("show"),
   PODCAST_SHOW("podcast-show"),
   MEDIA_PLAYBACK("mediaPlayback");

   /**
    * Built once at class initialisation from values(), so getEntries lists the constants in
    * declaration order.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
   private final String type;

   ContentType2(String type) {
      this.type = type;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getType() {
      return this.type;
   }
}
