/*
 * Converts raw election live-activity payloads into LiveActivityContent models. Congressional and
 * key-race results become lists of RaceResult, each holding CandidateResult rows, while
 * presidential results become CandidateResult rows directly. Paragraphs and progress bars are
 * rebuilt by mapParagraph and mapProgressBar, and every check or colour style string passes
 * through parseParty to choose a ResultItem. Optional nested objects such as descriptions, detail
 * progress bars and badges are null-checked and left null when absent. mapElectionImages
 * separately turns a list of images into NotificationImage objects.
 */
package unnamed;

import com.evtetec.api.unison.raw.Badge;
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional;
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential;
import com.evtetec.api.unison.raw.elections.liveactivity.CongressElectionResult;
import com.evtetec.api.unison.raw.elections.liveactivity.CongressElectionResultDetail;
import com.evtetec.api.unison.raw.elections.liveactivity.ElectionImage;
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity;
import com.evtetec.api.unison.raw.elections.liveactivity.Paragraph;
import com.evtetec.api.unison.raw.elections.liveactivity.PresidentElectionResult;
import com.evtetec.api.unison.raw.elections.liveactivity.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class ElectionResultMapper {

    public static final LiveActivityContent.Congressional mapCongressional(BalanceOfPowerCongressional congressional) {
        // getClass serves as a null check: a null payload throws NullPointerException before any
        // field is read.
        congressional.getClass();
        String title = congressional.getTitle();
        String bottomText = congressional.getBottomText();
        Iterable results = (Iterable) congressional.getResults();
        // Each ArrayList is presized from sizeOrDefault with 10 as its second argument; capacity
        // affects only allocation, so output order follows the iteration order of the source
        // lists.
        ArrayList raceResults = new ArrayList<>(CollectionUtils.sizeOrDefault(results, 10));
        for (CongressElectionResult result : (Iterable<CongressElectionResult>) results) {
            String title2 = result.getTitle();
            String subtitle = result.getSubtitle();
            String trailing = result.getTrailing();
            Paragraph paragraph = result.getDescription();
            // A missing description stays null in the RaceResult instead of becoming an empty
            // StyledParagraph.
            StyledParagraph description = paragraph != null ? mapParagraph(paragraph) : null;
            Iterable details = (Iterable) result.getDetails();
            ArrayList candidates = new ArrayList<>(CollectionUtils.sizeOrDefault(details, 10));
            for (CongressElectionResultDetail detail : (Iterable<CongressElectionResultDetail>) details) {
                String leadingText = detail.getLeadingText();
                boolean showCheck = BooleanBoxer.isTrue(detail.getShowCheck());
                ResultItem party = parseParty(detail.getCheckStyle());
                Iterable trailingParagraphs = (Iterable) detail.getTrailingParagraphs();
                ArrayList paragraphs = new ArrayList<>(CollectionUtils.sizeOrDefault(trailingParagraphs, 10));
                for (Paragraph trailingParagraph : (Iterable<Paragraph>) trailingParagraphs) {
                    paragraphs.add(mapParagraph(trailingParagraph));
                }
                ProgressBar progressBar = detail.getProgressBar();
                StyledProgressBar progress = progressBar != null ? mapProgressBar(progressBar) : null;
                String detailBottomText = detail.getBottomText();
                Badge leadingBadge = detail.getLeadingBadge();
                IconSpec badgeIcon = leadingBadge != null ? BadgeMapper.toIcon(leadingBadge) : null;
                // Congressional candidates have no image (first argument null) and never show a
                // runoff; mapKeyRaces reads the same detail type but passes showRunoff through.
                candidates.add(new CandidateResult(null, leadingText, showCheck, party, paragraphs, progress, detailBottomText, badgeIcon, false));
            }
            raceResults.add(new RaceResult(title2, subtitle, trailing, description, candidates));
        }
        return new LiveActivityContent.Congressional(title, bottomText, raceResults);
    }

    public static final LiveActivityContent.Presidential mapPresidential(BalanceOfPowerPresidential presidential) {
        presidential.getClass();
        String title = presidential.getTitle();
        String subtitle = presidential.getSubtitle();
        String bottomText = presidential.getBottomText();
        Paragraph paragraph = presidential.getBarTitle();
        StyledParagraph barTitle = paragraph != null ? mapParagraph(paragraph) : null;
        Iterable results = (Iterable) presidential.getResults();
        ArrayList candidates = new ArrayList<>(CollectionUtils.sizeOrDefault(results, 10));
        for (PresidentElectionResult result : (Iterable<PresidentElectionResult>) results) {
            String image = result.getImage();
            String leadingText = result.getLeadingText();
            boolean showCheck = BooleanBoxer.isTrue(result.getShowCheck());
            ResultItem party = parseParty(result.getCheckStyle());
            Iterable trailingParagraphs = (Iterable) result.getTrailingParagraphs();
            ArrayList paragraphs = new ArrayList<>(CollectionUtils.sizeOrDefault(trailingParagraphs, 10));
            for (Paragraph trailingParagraph : (Iterable<Paragraph>) trailingParagraphs) {
                paragraphs.add(mapParagraph(trailingParagraph));
            }
            // Here the candidate image is copied and the result's progress bar is always mapped,
            // while the badge icon and runoff flag are fixed at null and false.
            candidates.add(new CandidateResult(image, leadingText, showCheck, party, paragraphs, mapProgressBar(result.getProgressBar()), result.getBottomText(), (IconSpec) null, false));
        }
        return new LiveActivityContent.Presidential(title, subtitle, bottomText, barTitle, candidates);
    }

    /**
     * Mirrors mapCongressional row for row, except that each detail's showRunoff flag is carried
     * into its CandidateResult.
     */
    public static final LiveActivityContent.KeyRaces mapKeyRaces(KeyRacesLiveActivity keyRaces) {
        keyRaces.getClass();
        String title = keyRaces.getTitle();
        Iterable results = (Iterable) keyRaces.getResults();
        ArrayList raceResults = new ArrayList<>(CollectionUtils.sizeOrDefault(results, 10));
        for (CongressElectionResult result : (Iterable<CongressElectionResult>) results) {
            String title2 = result.getTitle();
            String subtitle = result.getSubtitle();
            String trailing = result.getTrailing();
            Paragraph paragraph = result.getDescription();
            StyledParagraph description = paragraph != null ? mapParagraph(paragraph) : null;
            Iterable details = (Iterable) result.getDetails();
            ArrayList candidates = new ArrayList<>(CollectionUtils.sizeOrDefault(details, 10));
            for (CongressElectionResultDetail detail : (Iterable<CongressElectionResultDetail>) details) {
                String leadingText = detail.getLeadingText();
                boolean showCheck = BooleanBoxer.isTrue(detail.getShowCheck());
                ResultItem party = parseParty(detail.getCheckStyle());
                Iterable trailingParagraphs = (Iterable) detail.getTrailingParagraphs();
                ArrayList paragraphs = new ArrayList<>(CollectionUtils.sizeOrDefault(trailingParagraphs, 10));
                for (Paragraph trailingParagraph : (Iterable<Paragraph>) trailingParagraphs) {
                    paragraphs.add(mapParagraph(trailingParagraph));
                }
                ProgressBar progressBar = detail.getProgressBar();
                StyledProgressBar progress = progressBar != null ? mapProgressBar(progressBar) : null;
                String bottomText = detail.getBottomText();
                Badge leadingBadge = detail.getLeadingBadge();
                IconSpec badgeIcon = leadingBadge != null ? BadgeMapper.toIcon(leadingBadge) : null;
                boolean showRunoff = BooleanBoxer.isTrue(detail.getShowRunoff());
                candidates.add(new CandidateResult(null, leadingText, showCheck, party, paragraphs, progress, bottomText, badgeIcon, showRunoff));
            }
            raceResults.add(new RaceResult(title2, subtitle, trailing, description, candidates));
        }
        // Only the payload's title and results are used; the middle constructor argument is null.
        return new LiveActivityContent.KeyRaces(title, null, raceResults);
    }

    public static final List mapElectionImages(List images) {
        ArrayList mapped;
        // A null list yields CollectionUtils.emptyList() rather than null, and an empty list
        // yields an empty ArrayList; otherwise images map one-to-one in order, e.g. three
        // ElectionImage objects give three NotificationImage objects.
        if (images != null) {
            Iterable iterable = (Iterable) images;
            mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
            for (ElectionImage image : (Iterable<ElectionImage>) iterable) {
                mapped.add(mapImage(image));
            }
        } else {
            mapped = null;
        }
        if (mapped == null) {
            return CollectionUtils.emptyList();
        }
        return mapped;
    }

    public static final ResultItem parseParty(String style) {
        // Compares the style with DEMOCRATS, REPUBLICANS and OTHER in that order and returns the
        // first match; any other string, such as an unknown style, yields UNSUPPORTED instead of
        // throwing.
        return ObjectEquality.areEqual(style, Party.DEMOCRATS.getValue()) ? ResultItem.DEMOCRATS : ObjectEquality.areEqual(style, Party.REPUBLICANS.getValue()) ? ResultItem.REPUBLICANS : ObjectEquality.areEqual(style, Party.OTHER.getValue()) ? ResultItem.OTHER : ResultItem.UNSUPPORTED;
    }

    public static final NotificationImage mapImage(ElectionImage image) {
        // Name, URL and fallback icon are copied as they are.
        return new NotificationImage(image.getName(), image.getUrl(), image.getFallbackIcon());
    }

    public static final StyledParagraph mapParagraph(Paragraph paragraph) {
        // A null paragraph throws here; its colour style picks the party through parseParty.
        paragraph.getClass();
        return new StyledParagraph(paragraph.getText(), parseParty(paragraph.getColorStyle()));
    }

    public static final StyledProgressBar mapProgressBar(ProgressBar progressBar) {
        // Total and current are passed unchanged, with no ratio computed here; the colour style
        // picks the party.
        return new StyledProgressBar(progressBar.getTotal(), progressBar.getCurrent(), parseParty(progressBar.getColorStyle()));
    }
}
