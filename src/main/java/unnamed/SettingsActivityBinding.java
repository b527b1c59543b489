/*
 * Typed view references for a settings screen under a ConstraintLayout root. inflate() creates the
 * layout and bind() resolves four children by id in a fixed order, reporting the first missing id
 * by name and returning null when any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Settings Page layout with a top app bar
 */
public final class SettingsActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final FragmentContainerView settingsContainer;

  public final MaterialToolbar toolBar;

  public final TextView toolBarTitle;

  public SettingsActivityBinding(ConstraintLayout rootView, AppBarLayout appBar,
      FragmentContainerView settingsContainer, MaterialToolbar toolBar,
      TextView toolBarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.settingsContainer = settingsContainer;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsActivityBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // constructor.
    missingId: {
      id = SettingsViewIds.settingsAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = SettingsViewIds.settingsContainer;
      FragmentContainerView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = SettingsViewIds.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = SettingsViewIds.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SettingsActivityBinding((ConstraintLayout) rootView, appBar, settingsContainer,
          toolBar, toolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static SettingsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterward keeps the new root as the value; inflate
    // with attachToRoot true would return parent instead.
    View root = inflater.inflate(SettingsLayouts.settings_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may return null even though the view was already added to parent.
    return bind(root);
  }
}
