package unnamed;

import com.evtetec.api.unison.raw.elections.Paragraph;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParagraphMapper {
    public static final FeedLead.StandardLead toParagraphSection(Paragraph paragraph, int i, List list) {
        Intrinsics.checkNotNullParameter(paragraph, "paragraph");
        Intrinsics.checkNotNullParameter(list, "totalTexts");
        return new FeedLead.StandardLead(new ParagraphComponent2(paragraph.hashCode() + "" + i, list, null, null, ParagraphConverter.convert(paragraph), 12, null), null, null, 6, null);
    }
}
