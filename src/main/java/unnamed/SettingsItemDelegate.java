/*
 * Binds the rows of a settings page list. createBinding wraps an inflated settings_page_item view,
 * and bindItem sets the title, fills the subtitle from the page's sections, refreshes the root's
 * combined title-and-subtitle description and wires the click. Each section is a Maybe that is
 * subscribed and then disposed at once. Any FeatureGroup it emits goes through bindSection, which
 * shows as the subtitle the title of the option matching the item's selected key. A tap publishes
 * a CardTappedEvent carrying the item's page to the shared PublishSubject.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.reactivex.Maybe;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsItemDelegate extends DelegateBindableViewHolderAdapter {
    public SettingsItemDelegate() {
        super(null);
    }

    /**
     * The view argument is ignored. The event carries the page as is, which can be null because
     * bindItem wires the click whether or not the page exists.
     */
    public static void onItemClicked(final PublishSubject eventPublisher, final PageItem item, final View view) {
        eventPublisher.onNext(new PinwheelCardEvent.CardTappedEvent(item.getPage()));
    }

    /**
     * Runs once for each FeatureGroup a section emits. Each SettingsContent in the group
     * overwrites the same subtitle, so the last one wins. Example: if A matches an option titled
     * Dark and B has no options, the subtitle is finally given null.
     */
    public static final Unit bindSection(final ViewBinding binding, final SettingsItemDelegate delegate, final PageItem item, final FeatureGroup featureGroup) {
        for (SettingsContent settingsContent : featureGroup.getItems()) {
            // The cast holds because bindItem calls this only inside its SettingsItemBinding
            // branch.
            final SettingsItemBinding settingsItemBinding = (SettingsItemBinding) binding;
            final TextView subtitle = settingsItemBinding.subtitle;
            final List<OptionData> options = settingsContent.getOptions();
            String label;
            if (options != null) {
                // first option whose key matches the selected one
                OptionData selectedOption = null;
                for (OptionData optionData : options) {
                    if (ObjectEquality.areEqual(optionData.getId(), item.getSelectedKey())) {
                        selectedOption = optionData;
                        break;
                    }
                }
                if (selectedOption != null) {
                    label = selectedOption.getTitle();
                } else {
                    label = null;
                }
            } else {
                // A missing options list and a list with no matching id both hand null to
                // showText.
                label = null;
            }
            ToolbarHelper.showText(subtitle, label);
            // Recomputed after every subtitle change, so the root description follows the latest
            // subtitle text.
            delegate.applyTextFlow(settingsItemBinding);
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges the subscribe consumer to the Kotlin Function1 built in bindItem. The callback's
     * return value is discarded.
     */
    public static final void invokeCallback(final Function1 callback, final Object value) {
        callback.invoke(value);
    }
    
    @Override
    public int getLayoutId() {
        // The layout inflated for each row; createBinding expects its views.
        return SettingsLayouts.settings_page_item;
    }

    @Override
    public void bindBinding(final ViewBinding binding, final Object item, final PublishSubject eventPublisher) {
        // Unchecked cast: an item that is not a PageItem throws ClassCastException before bindItem
        // runs.
        bindItem(binding, (PageItem) item, eventPublisher);
    }
    
    @Override
    public ViewBinding createBinding(final View view) {
        final SettingsItemBinding bind = SettingsItemBinding.bind(view);
        return bind;
    }

    public void bindItem(final ViewBinding binding, final PageItem item, final PublishSubject eventPublisher) {
        if (binding instanceof SettingsItemBinding) {
            final SettingsItemBinding settingsItemBinding = (SettingsItemBinding) binding;
            settingsItemBinding.title.setText(item.getTitle());
            final Page page = item.getPage();
            if (page != null) {
                for (Object section : page.getSections()) {
                    // The subscription is disposed right after subscribe returns, so only a value
                    // the Maybe delivers synchronously during subscribe reaches bindSection. A
                    // later emission is dropped.
                    final Function1 callback = featureGroup -> bindSection(binding, this, item, (FeatureGroup) featureGroup);
                    ((Maybe) section).subscribe(value -> invokeCallback(callback, value)).dispose();
                }
            }
            // Called here as well as in bindSection, so the description is set even when the page
            // is null or no section emits.
            applyTextFlow(settingsItemBinding);
            // The listener is replaced on every bind, so a recycled row publishes only for the
            // item it currently shows.
            settingsItemBinding.getRoot().setOnClickListener(view -> onItemClicked(eventPublisher, item, view));
            return;
        }
        // A binding of any other type ends here with a failure, before the title or the listener
        // is set.
        Preconditions6.fail("Failed requirement.");
    }
    
    public final void applyTextFlow(final SettingsItemBinding settingsItemBinding) {
        final ConstraintLayout root = settingsItemBinding.getRoot();
        ToolbarHelper.applyDescription(root, ToolbarHelper.describeTexts((Collection) CollectionsKt.listOf(new TextView[] { settingsItemBinding.title, settingsItemBinding.subtitle })));
    }
}
