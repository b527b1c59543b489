/*
 * Converts blog API entities into the app's BlogSummary and BlogEntryModel. Each mapper copies the
 * id, replaces a null title with an empty string, and converts metadata through
 * TimeConverter.toArticleMetadata.
 */
package unnamed;

import com.evtetec.api.unison.entity.blog.Blog;
import com.evtetec.api.unison.entity.blog.BlogEntry;

import kotlin.jvm.internal.Intrinsics;

public abstract class BlogMappers {
    public static final BlogSummary toBlogSummary(Blog $this$toBlogSummary) {
        Intrinsics.checkNotNullParameter($this$toBlogSummary, "<this>");
        String blogId = $this$toBlogSummary.getId();
        String title = $this$toBlogSummary.getTitle();
        // A null title becomes "" so the model always holds a non-null title.
        if (title == null) {
            title = "";
        }
        return new BlogSummary(blogId, title, TimeConverter.toArticleMetadata($this$toBlogSummary.getMetadata()));
    }

    public static final BlogEntryModel toBlogEntryModel(BlogEntry $this$toBlogEntryModel) {
        Intrinsics.checkNotNullParameter($this$toBlogEntryModel, "<this>");
        String entryId = $this$toBlogEntryModel.getId();
        String title = $this$toBlogEntryModel.getTitle();
        if (title == null) {
            title = "";
        }
        return new BlogEntryModel(entryId, title, TimeConverter.toArticleMetadata($this$toBlogEntryModel.getMetadata()));
    }
}
