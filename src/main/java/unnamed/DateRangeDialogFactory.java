/*
 * Shows or reuses date range picker dialogs and returns each one as a pair of the dialog and a
 * Single with its first outcome. getInteractions looks for an existing dialog by tag. For a Show
 * request it reuses a dialog of a known type or builds a new one, choosing the picker class by how
 * fine-grained the filter range's end value is: year, year-month or day. Day pickers go through
 * bindDialog, where cancel, apply and pick listeners feed a relay whose first value settles the
 * Single. A picked instant is converted to a UTC calendar day and merged into the range by
 * updateRange.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangeDialogFactory {
    public final FragmentManager fragmentManager;
    public final ResourceStrings resources;

    public DateRangeDialogFactory(ResourceStrings resources, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.resources = resources;
        this.fragmentManager = fragmentManager;
    }

    public final Pair getInteractions(String tag, DialogRequest dialogRequest) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(dialogRequest, "dialogRequest");
        Pair createDialog;
        // A tag that finds no fragment, or finds a fragment that is not a DialogFragment, is
        // treated as no dialog.
        Fragment fragment = this.fragmentManager.findFragmentByTag(tag);
        DialogFragment dialogFragment;
        if (fragment instanceof DialogFragment) {
            dialogFragment = (DialogFragment) fragment;
        } else {
            dialogFragment = null;
        }
        if (dialogRequest instanceof DialogRequest.Show) {
            // An existing picker is reused with its pending event or state. A found
            // RangeDialogFragment is re-bound to fresh listeners. A new dialog is built only when
            // none of these three types is found.
            if (dialogFragment instanceof FilterDateRangePickerDialog) {
                createDialog = PairFactory.create(dialogFragment, ((FilterDateRangePickerDialog) dialogFragment).firstEvent());
            } else if (dialogFragment instanceof DateRangePickerDialog) {
                createDialog = PairFactory.create(dialogFragment, ((DateRangePickerDialog) dialogFragment).firstState());
            } else if (dialogFragment instanceof RangeDialogFragment) {
                createDialog = bindDialog((RangeDialogFragment) dialogFragment, ((DialogRequest.Show) dialogRequest).getData());
            } else {
                createDialog = createRangeDialog(((DialogRequest.Show) dialogRequest).getData());
            }
        } else {
            // Any request other than Show returns the found dialog, which may be null, with a
            // Single that emits Dismiss at once.
            createDialog = PairFactory.create(dialogFragment, Single.just(FilterAction.Dismiss.INSTANCE));
        }
        return createDialog;
    }

    public final Pair bindDialog(final RangeDialogFragment dialog, final DatePickerDialogData datePickerDialogData) {
        // Every listener feeds this relay. firstOrError turns its first accepted value into the
        // Single result, so values accepted after that do not reach this Single.
        final PublishRelay create = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        dialog.setOnCancelListener(given0 -> DateRangeDialogFactory.onDialogDismissed(create, given0));
        // The apply button emits Dismiss, the same as cancel. A changed filter arrives only
        // through the pick listener.
        dialog.setOnApplyClickListener(given0 -> DateRangeDialogFactory.onViewClicked(create, given0));
        final Function1 function1 = new Function1() {
            @Override
            public final Object invoke(Object given0) {
                return DateRangeDialogFactory.onDateSelected(DateRangeDialogFactory.this, datePickerDialogData, create, given0);
            }
        };
        // Each picked value goes through function1 to onDateSelected, which captures this factory,
        // the dialog data and the relay.
        dialog.setOnPickedListener(given0 -> DateRangeDialogFactory.forwardPicked(function1, given0));
        return PairFactory.create(dialog, create.firstOrError());
    }

    public static void onViewClicked(PublishRelay relay, View view) {
        relay.accept(FilterAction.Dismiss.INSTANCE);
    }

    public static Unit onDateSelected(DateRangeDialogFactory this$0, DatePickerDialogData dialogData, PublishRelay actions, Object selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        // Only Long values are handled, and they are read as epoch milliseconds. Any other type
        // leaves the relay untouched and just returns Unit.
        if (selected instanceof Long) {
            DateRange updatedRange = this$0.updateRange(dialogData.getSelection().getRange(), dialogData.getSelection().getFilter().getRange(), this$0.toDateParts(((Number) selected).longValue()), dialogData.isStartRange());
            // Emits Apply with a copy of the current selection that carries the merged range.
            actions.accept(new FilterAction.Apply(DateFilter.FilterSelection.copy$default(dialogData.getSelection(), null, updatedRange, 1, null)));
        }
        return Unit.a;
    }

    public static void onDialogDismissed(PublishRelay relay, DialogInterface dialogInterface) {
        relay.accept(FilterAction.Dismiss.INSTANCE);
    }

    public static void forwardPicked(Function1 function, Object value) {
        function.invoke(value);
    }

    public final Pair createRangeDialog(DatePickerDialogData data) {
        // The title resource depends on whether the start or the end of the range is being picked.
        return createDialog(data, this.resources.getString(data.isStartRange() ? StringResources5.date_range_start : StringResources5.date_range_end));
    }

    /**
     * Edits the current range when the side being picked already has a value there; otherwise it
     * starts from the filter's range, dateRange2. For example, picking a start while the current
     * range is null or has no start copies dateRange2 with day as its start. The first two checks
     * together cover every start pick, so the last return handles only end picks whose current end
     * is missing or whose range is null.
     */
    public final DateRange updateRange(DateRange dateRange, DateRange dateRange2, DateValue.YearMonthDay day, boolean isStartRange) {
        if (isStartRange && (dateRange != null ? (DateValue.YearMonthDay) dateRange.getStart() : null) != null) {
            return DateRange.copyWith$default(dateRange, day, null, 2, null);
        }
        if (isStartRange && (dateRange != null ? (DateValue.YearMonthDay) dateRange.getStart() : null) == null) {
            return DateRange.copyWith$default(dateRange2, day, null, 2, null);
        }
        if (!isStartRange && (dateRange != null ? (DateValue.YearMonthDay) dateRange.getEnd() : null) != null) {
            return DateRange.copyWith$default(dateRange, null, day, 1, null);
        }
        return DateRange.copyWith$default(dateRange2, null, day, 1, null);
    }

    public final DateValue.YearMonthDay toDateParts(long millis) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, hence
        // the +1. Because the instant is read in UTC, millis 0 gives (1970, 1, 1) whatever the
        // device's time zone.
        Calendar calendarInstance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendarInstance.setTimeInMillis(millis);
        return new DateValue.YearMonthDay(calendarInstance.get(1), calendarInstance.get(2) + 1, calendarInstance.get(5));
    }

    public final Pair createDialog(DatePickerDialogData data, String title) {
        // The picker class follows the type of the filter range's end value, not its start.
        DateValue dateValue = data.getSelection().getFilter().getRange().getEnd();
        if (dateValue instanceof DateValue.Year) {
            FilterDateRangePickerDialog filterDateRangePickerDialog = (FilterDateRangePickerDialog) withArguments(new FilterDateRangePickerDialog(), data.getSelection(), title, data.isStartRange());
            return PairFactory.create(filterDateRangePickerDialog, filterDateRangePickerDialog.firstEvent());
        }
        if (dateValue instanceof DateValue.YearMonth) {
            DateRangePickerDialog dateRangePickerDialog = (DateRangePickerDialog) withArguments(new DateRangePickerDialog(), data.getSelection(), title, data.isStartRange());
            return PairFactory.create(dateRangePickerDialog, dateRangePickerDialog.firstState());
        }
        if (dateValue instanceof DateValue.YearMonthDay) {
            return bindDialog(FilterDialogFactory.create(data.getSelection(), title, data.isStartRange()), data);
        }
        // Any other DateValue kind goes to Unreachable.fail. The null return is reached only if
        // that call returns.
        Unreachable.fail();
        return null;
    }

    public final DialogFragment withArguments(DialogFragment dialogFragment, DateFilter.FilterSelection selection, String title, boolean isStartRange) {
        Bundle bundle = new Bundle();
        // Selection, title and start/end flag are stored in the fragment's argument bundle, which
        // a fragment keeps when it is recreated.
        bundle.putParcelable("argFilterDateRangePickerDialog", selection);
        bundle.putString("argTitleDateRangePickerDialog", title);
        bundle.putBoolean("argStartRangeDateRangePickerDialog", isStartRange);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
}
