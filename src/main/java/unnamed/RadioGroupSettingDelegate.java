/*
 * An adapter delegate that shows a settings option list as a radio group and reports the user's
 * choice through a PublishSubject. On bind, the group is rebuilt with one MaterialRadioButton per
 * option, each using its option's numeric id as the view id, and only afterwards is the
 * checked-change listener attached. A checked view id is mapped back to the option with the
 * matching id and emitted as a card-tapped Select event that carries the content id and the option
 * key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import io.reactivex.subjects.PublishSubject;

import java.util.Iterator;
import java.util.List;

public final class RadioGroupSettingDelegate extends DelegateBindableViewHolderAdapter {
    public RadioGroupSettingDelegate() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return SettingsLayouts.settings_radio_group;
    }

    @Override
    public ViewBinding createBinding(View view) {
        SettingsRadioGroupBinding binding = SettingsRadioGroupBinding.bind(view);
        return binding;
    }

    @Override
    public void bindBinding(ViewBinding viewBinding, Object obj, PublishSubject publishSubject) {
        bindWithSubject(viewBinding, (OptionContent) obj, publishSubject);
    }

    public void bindWithSubject(ViewBinding viewBinding, OptionContent optionContent, PublishSubject publishSubject) {
        // Only SettingsRadioGroupBinding is accepted; any other binding fails through
        // Preconditions6.fail.
        if (viewBinding instanceof SettingsRadioGroupBinding) {
            SettingsRadioGroupBinding binding = (SettingsRadioGroupBinding) viewBinding;
            populateOptions(optionContent, binding);
            binding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onOptionChecked(publishSubject, optionContent, radioGroup, checkedId));
            return;
        }
        Preconditions6.fail("Failed requirement.");
    }

    public final void populateOptions(OptionContent optionContent, SettingsRadioGroupBinding binding) {
        // Detaching the listener first stops the rebuild below, including the adding of the
        // prechecked default, from being reported as a user selection.
        binding.radioGroup.setOnCheckedChangeListener(null);
        // Old buttons are removed so that rebinding a recycled view doesn't pile up options.
        binding.radioGroup.removeAllViews();
        List<OptionItem> settingsOptions = optionContent.getSettingsOptions();
        // A null option list leaves the group empty.
        if (settingsOptions != null) {
            for (OptionItem optionItem : settingsOptions) {
                RadioGroup radioGroup = binding.radioGroup;
                SettingsRadioButtonBinding buttonBinding = SettingsRadioButtonBinding.inflate(LayoutInflater.from(radioGroup.getContext()));
                MaterialRadioButton materialRadioButton = buttonBinding.radioButton;
                materialRadioButton.setText(optionItem.getTitle());
                // Option ids must be decimal integer strings: "3" becomes view id 3, and an id
                // that is not a number makes parseInt throw NumberFormatException.
                materialRadioButton.setId(Integer.parseInt(optionItem.getId()));
                materialRadioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A button starts checked only when its option id equals the content's default
                // key.
                materialRadioButton.setChecked(ObjectEquality.areEqual(optionContent.getDefaultKey(), optionItem.getId()));
                radioGroup.addView(materialRadioButton);
            }
        }
    }

    // Emits the key of the option whose view id matches the checked id, or "" when none matches.
    public static void onOptionChecked(PublishSubject publishSubject, OptionContent optionContent, RadioGroup radioGroup, int i) {
        String id = optionContent.getId();
        Object obj = null;
        List<OptionItem> settingsOptions = optionContent.getSettingsOptions();
        if (settingsOptions != null) {
            Iterator it = settingsOptions.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Compares the option id string with the decimal form of the checked view id, the
                // reverse of parseInt in populateOptions; for example checked id 3 matches "3" but
                // not "03".
                if (ObjectEquality.areEqual(((OptionItem) next).getId(), String.valueOf(i))) {
                    obj = next;
                    break;
                }
            }
            OptionItem optionItem = (OptionItem) obj;
            if (optionItem != null) {
                // obj changes from the matched option to its id string here, so that it can be
                // used as the emitted key.
                obj = optionItem.getId();
            }
        }
        publishSubject.onNext(new PinwheelCardEvent.CardTappedEvent(new CardAction.Select(id, (String) obj != null ? (String) obj : "")));
    }
}
