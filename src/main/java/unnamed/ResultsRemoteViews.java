/*
 * Builds a horizontal RemoteViews container of result rows for a live activity. bind() first binds
 * the shared content through the base class, then adds one ResultRemoteViews row per entry. Each
 * row turns values into ints through the stored mapper and gets padding based on its position, so
 * gaps fall only between rows.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultsRemoteViews extends ResultsRowView {
    public final Function1<? super ResultValue, Integer> mapper;

    public ResultsRemoteViews(String str, Function1<? super ResultValue, Integer> function1) {
        super(str);
        function1.getClass();
        this.mapper = (Function1) function1;
        setContainer(new RemoteViews(str, LayoutIds3.live_activity_results_container_horizontal));
    }

    public final void addResultRows(List<ResultEntry> list, Context context) {
        int size = list.size();
        int i = 0;
        for (ResultEntry entry : list) {
            int i2 = i + 1;
            // Index overflow guard: i becomes negative only after more than Integer.MAX_VALUE
            // entries.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ResultRemoteViews resultsRowRemoteViews = new ResultRemoteViews(this.getPackage(), resultItem -> {
                return ResultsRemoteViews.applyMapper(ResultsRemoteViews.this, (ResultValue) resultItem);
            });
            // Each row is attached to the container before it is bound and padded.
            ResultViewsHelper.addRow(this , resultsRowRemoteViews);
            resultsRowRemoteViews.bindResults(entry);
            applyPadding(resultsRowRemoteViews, i, size, context);
            i = i2;
        }
    }

    public final void applyPadding(ResultRemoteViews resultsRowRemoteViews, int i, int i2, Context context) {
        int c = ResultViewsHelper.toPixels(ResultViewsHelper.defaultSpacing(), context);
        // The first row gets right padding only, the last row gets left padding only, and middle
        // rows get both. With 3 rows and spacing c, index 0 gets (0, c), index 1 gets (c, c) and
        // index 2 gets (c, 0). A single row counts as first, so it gets right padding.
        if (i == 0) {
            resultsRowRemoteViews.setViewPadding(ConsentUiViewIds.congressResultsContainer, 0, 0, c, 0);
        } else if (i == i2 - 1) {
            resultsRowRemoteViews.setViewPadding(ConsentUiViewIds.congressResultsContainer, c, 0, 0, 0);
        } else {
            resultsRowRemoteViews.setViewPadding(ConsentUiViewIds.congressResultsContainer, c, 0, c, 0);
        }
    }

    public final void bind(ActivityContent.Results results, Context context) {
        results.getClass();
        context.getClass();
        super.bindContent(results);
        addResultRows(results.getEntries(), context);
    }

    public static final int applyMapper(ResultsRemoteViews resultsRemoteViews, ResultValue value) {
        value.getClass();
        // The mapper's result is unboxed through Number, so any Number subtype works.
        return ((Number) resultsRemoteViews.mapper.invoke(value)).intValue();
    }
}
