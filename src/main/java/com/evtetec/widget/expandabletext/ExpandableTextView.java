/*
 * A Material text view that shows text cut to collapseMaxLines with a tappable expand suffix, or
 * in full with a collapse suffix. setText stores the text and the highlight spans. onMeasure
 * rebuilds the display at each measure from the incoming width. updateViewState lays the text out
 * with StaticLayout. When the laid-out text differs from the stored text, it appends the suffix
 * with click and bold spans plus trimmed highlights. Tapping the suffix runs toggleState, which
 * flips collapseState, emits the new state on expandableTextViewEvent and redraws.
 */
package com.evtetec.widget.expandabletext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import unnamed.UnsupportedCalls;
import unnamed.Unreachable;
import unnamed.EnumEntriesFactory;
import unnamed.FontStyle;
import unnamed.ObjectEquality;
import unnamed.SpanStyler;
import unnamed.TextSpanStyle3;
import unnamed.StylingInfo;
import unnamed.ExpandableTextStyleable;

public class ExpandableTextView extends MaterialTextView {

    public boolean enableExpandableBehavior = true;
    public String text = " ";
    /**
     * The expand suffix falls back to this value when the XML attribute is absent.
     */
    public String expandText = "…";
    /**
     * It starts as a space but becomes an empty string when attributes are given without
     * collapseText.
     */
    public String collapseText = " ";
    public int collapseMaxLines = 2;
    public final Subject expandableTextViewEvent = PublishSubject.create();
    public List highlights = CollectionsKt.emptyList();
    public CollapseState collapseState = CollapseState.COLLAPSED;
    /**
     * The click span calls toggleState on this view, so it acts as the expand and collapse control
     * once appendSuffix places it over the suffix.
     */
    public final TextSpanStyle3.ClickableSpan clickStyling = new TextSpanStyle3.ClickableSpan(
            -1,
            false,
            false,
            textView -> {
                textView.getClass();
                return toggleState(this, (View) textView);
            });

    public final boolean getEnableExpandableBehavior() {
        return enableExpandableBehavior;
    }

    public final void setEnableExpandableBehavior(boolean enableExpandableBehavior) {
        this.enableExpandableBehavior = enableExpandableBehavior;
    }

    public final int getCollapseMaxLines() {
        return collapseMaxLines;
    }

    public final void setCollapseMaxLines(int collapseMaxLines) {
        this.collapseMaxLines = collapseMaxLines;
    }

    public final Subject getExpandableTextViewEvent() {
        return expandableTextViewEvent;
    }

    public final TextSpanStyle3.ClickableSpan getClickStyling() {
        return clickStyling;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getClass();

        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ExpandableTextStyleable.ExpandableTextView, 0, 0);
            typedArray.getClass();
            String value = typedArray.getString(ExpandableTextStyleable.ExpandableTextView_expandText);

            if (value == null) {
                value = expandText;
            }

            expandText = value;
            value = typedArray.getString(ExpandableTextStyleable.ExpandableTextView_collapseText);

            if (value == null) {
                value = "";
            }

            collapseText = value;
            collapseMaxLines = typedArray.getInteger(ExpandableTextStyleable.ExpandableTextView_collapseMaxLines, 2);
            typedArray.recycle();
        }

    }

    public final Observable observeCollapseState() {
        // hide() keeps callers from pushing states into the subject. distinctUntilChanged drops
        // repeats, so two collapse() calls in a row reach the observer only once.
        final Observable observable = expandableTextViewEvent.hide().distinctUntilChanged();
        observable.getClass();
        return observable;
    }

    @Override
    public void onMeasure(int newWidth, int newHeight) {
        if (enableExpandableBehavior) {
            // The display is rebuilt before super.onMeasure so the measured text already carries
            // its suffix.
            this.updateViewState(newWidth);
        }

        super.onMeasure(newWidth, newHeight);
    }

    public final void setText(String text, List highlights) {
        text.getClass();
        highlights.getClass();
        this.text = text;
        this.highlights = highlights;

        if (enableExpandableBehavior) {
            updateViewState$default(this, 0, 1, null);
        } else {
            this.applyPlainText();
        }

        // The content description holds the full text even while the view shows the collapsed
        // form.
        this.setContentDescription((CharSequence) text);
    }

    // Kotlin default-argument bridge: highlights defaults to an empty list when bit 2 of the mask is set.
    public static void setText$default(ExpandableTextView view, String text, List highlights, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 2) != 0) {
                highlights = CollectionsKt.emptyList();
            }

            view.setText(text, highlights);
        } else {
            UnsupportedCalls.throwUnsupported("Super calls with default arguments not supported in this target, function: setText");
        }
    }

    private final void setCurrentCollapseState(CollapseState newState) {
        switch (newState) {
            case COLLAPSED:
                // The state is emitted before it is stored, and it is emitted even when unchanged;
                // observeCollapseState filters out the repeats.
                expandableTextViewEvent.onNext(ExpandableTextState.Collapsed.INSTANCE);
                break;
            case EXPANDED:
                expandableTextViewEvent.onNext(ExpandableTextState.Expanded.INSTANCE);
                break;
            default:
                Unreachable.fail();
                return;
        }

        collapseState = newState;
        if (enableExpandableBehavior) {
            // Mask 1 makes the redraw use the current measured width.
            updateViewState$default(this, 0, 1, null);
        }
    }

    public final void updateViewState(int viewWidth) {
        int width = View.MeasureSpec.getSize(viewWidth);
        // Keeps the width from going negative; a measured size of 0 with 16 px of padding on each
        // side gives 0, not -32.
        StaticLayout layout = this.buildLayout(Math.max(0, width - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight()));
        CharSequence ellipsized = this.ellipsizeText(layout);
        // The suffix path runs only when the layout's text no longer matches the stored text and
        // that text is non-empty; otherwise the text is shown plainly.
        if (!ObjectEquality.areEqual(layout.getText().toString(), this.text) && this.text.length() > 0) {
            String ellipsizedText = null;
            CollapseState state = collapseState;
            String suffix;

            if (state == CollapseState.COLLAPSED) {
                suffix = this.expandText;
                if (ellipsized != null) {
                    ellipsizedText = ellipsized.toString();
                }

                if (ellipsizedText == null) {
                    ellipsizedText = "";
                }

                this.appendSuffix(ellipsizedText, suffix);
            } else {
                suffix = this.collapseText;
                // Expanded shows the whole text followed by the collapse suffix. Because the
                // layout is always built with collapseMaxLines, text that fits in that limit gets
                // no suffix.
                this.appendSuffix(this.text, suffix);
            }

        } else {
            this.applyPlainText();
        }
    }

    // Kotlin default-argument bridge: the width defaults to the measured width when bit 1 of the mask is set.
    public static void updateViewState$default(ExpandableTextView view, int viewWidth, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                // getMeasuredWidth has no mode bits, so MeasureSpec.getSize in updateViewState
                // returns it unchanged.
                viewWidth = view.getMeasuredWidth();
            }

            view.updateViewState(viewWidth);
        } else {
            UnsupportedCalls.throwUnsupported("Super calls with default arguments not supported in this target, function: updateViewState");
        }
    }

    public final void applyPlainText() {
        if (this.highlights.isEmpty()) {
            super.setText((CharSequence) this.text);
        } else {
            SpanStyler.setStyledText(this, this.text, this.highlights);
        }

    }

    public final StaticLayout buildLayout(int viewWidth) {
        final String text = this.text;
        // The layout uses the view's paint, ellipsize setting and line spacing, so its line breaks
        // match what the view would draw within collapseMaxLines.
        final StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), viewWidth)
                .setMaxLines(collapseMaxLines)
                .setIncludePad(false)
                .setEllipsize(getEllipsize())
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .build();

        layout.getClass();
        return layout;
    }

    public final void appendSuffix(String text, String suffix) {
        StringBuilder builder = new StringBuilder(text)
                .append(" ")
                .append(suffix);
        // For "Hello" with suffix "…", the built text is "Hello …", and both the click span and
        // the bold span start at 6 with length 1.
        StylingInfo suffixStyling = new StylingInfo(
                clickStyling,
                text.length() + 1,
                suffix.length());
        // Highlights are dropped if they start past the shown text and trimmed if they run over
        // it, then the suffix click span and the bold span are added.
        List allSpans = SequencesKt.toList(
                SequencesKt.plus(
                SequencesKt.plus(
                SequencesKt.map(
                        SequencesKt.filter(
                                CollectionsKt.asSequence(highlights),
                                span -> hasRemainingText(text, ((StylingInfo) span))),
                 span -> truncateSpan(text, (StylingInfo) span)),
                 suffixStyling),
                 createBoldSpan(text.length(), suffix.length())));

        SpanStyler.setStyledText(this, builder.toString(), allSpans);
    }

    public static Unit toggleState(ExpandableTextView view, View it) {
        it.getClass();
        final CollapseState state = view.collapseState;
        switch (state) {
            case EXPANDED:
                view.collapse();
                break;
            case COLLAPSED:
                view.expand();
                break;
            default:
                Unreachable.fail();
                return null;
        }

        return Unit.INSTANCE;
    }

    public final StylingInfo createBoldSpan(int startIndex, int length) {
        return new StylingInfo(new TextSpanStyle3.TypefaceSpan(FontStyle.BOLD),
                startIndex + 1,
                length);
    }

    public static boolean hasRemainingText(String text, StylingInfo stylingInfo) {
        stylingInfo.getClass();
        // On text of length 10, a highlight starting at 10 is dropped.
        return stylingInfo.getStartIndex() < text.length();
    }

    // Shortens a highlight so that it does not run past the end of the text.
    public static StylingInfo truncateSpan(String text, StylingInfo highlight) {
        highlight.getClass();
        // On text of length 10, a highlight at 8 of length 5 ends at 13, so its length becomes 10
        // - 8 = 2.
        return StylingInfo.copyWithDefaults(
                highlight,
                null,
                0,
                highlight.getStartIndex() + highlight.getLength() > text.length()
                        ? text.length() - highlight.getStartIndex()
                        : highlight.getLength(),
                3,
                null);
    }

    public final void expand() {
        setCurrentCollapseState(CollapseState.EXPANDED);
    }

    public final void collapse() {
        setCurrentCollapseState(CollapseState.COLLAPSED);
    }

    public final CharSequence ellipsizeText(StaticLayout layout) {
        int lineCount = layout.getLineCount();
        int totalWidth = 0;

        // The loop body is empty; the update clause adds each line's width to the total.
        for (Iterator iterator = RangesKt.until(0, lineCount).iterator(); iterator.hasNext(); totalWidth += (int) layout.getLineWidth(((IntIterator) iterator).nextInt())) {
            ;
        }

        // The budget is the total line width minus the suffix width. Lines of 300 and 280 px with
        // a 12 px " …" leave 568 px for the ellipsized text.
        float availableWidth = totalWidth - this.getPaint().measureText(" " + this.expandText);
        return TextUtils.ellipsize(
                this.text,
                this.getPaint(),
                availableWidth,
                getEllipsize());
    }

    public enum CollapseState {
        EXPANDED,
        COLLAPSED;

        private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

}
