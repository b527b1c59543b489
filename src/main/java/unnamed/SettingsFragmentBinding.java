/*
 * Holds the views of the settings page layout. bind builds the binding from a root that is already
 * inflated, and inflate inflates the layout and then calls bind. bind looks up the four children
 * in turn and builds the binding only when it finds all of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A settings page (layout settings_fragment): its toolbar and title, the list of its items and a
 * view stub.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final MaterialToolbar toolbar;

  public final ViewStub viewStub;

  public SettingsFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      TextView titleView, MaterialToolbar toolbar, ViewStub viewStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Resolves the required children; the first missing one is reported by its name, and null returned. */
  public static SettingsFragmentBinding bind(View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since any other view throws ClassCastException here.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, recyclerView, titleView,
          toolbar, viewStub);
    }
    // getResourceName turns the missing id into its full resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.report("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the parent still supplies layout params, then added by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds3.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
