/*
 * Wraps a raw Paragraph as a StandardLead whose ParagraphComponent2 id is the paragraph's hashCode
 * followed by the index; for example, hash 57 and index 2 give 572. The totalTexts list is passed
 * through unchanged.
 */
package unnamed;

import com.evtetec.api.unison.raw.elections.Paragraph;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParagraphMapper {
    public static final FeedLead.StandardLead toParagraphSection(Paragraph paragraph, int i, List list) {
        Intrinsics.checkNotNullParameter(paragraph, "paragraph");
        Intrinsics.checkNotNullParameter(list, "totalTexts");
        return new FeedLead.StandardLead(new ParagraphComponent2(paragraph.hashCode() + "" + i, list, kotlin.collections.MapsKt.emptyMap(), null, RawComponentMapper.toParagraphModel(paragraph)), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap());
    }
}
