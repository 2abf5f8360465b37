/*
 * Gives typed access to the views of the activity_schedule_edit layout. These are a name field
 * from the Material library, two TableLayouts, a text view and an ExpandableHeightListView from a
 * third-party library. inflate feeds the inflated root into bind. bind resolves the five children
 * in order and throws on the first absent one, naming its resource, before any binding is created.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_schedule_edit.xml</code>.
 */
public final class ActivityScheduleEditBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, exposed through getRoot. It must be a LinearLayout or
   * the cast in bind throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView lvIntervals;

  @NonNull
  public final TextInputEditText scheduleName;

  @NonNull
  public final TableLayout tlScheduleTable;

  @NonNull
  public final TableLayout tlScheduleTableTitles;

  @NonNull
  public final TextView tvEdit;

  private ActivityScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView lvIntervals, @NonNull TextInputEditText scheduleName,
      @NonNull TableLayout tlScheduleTable, @NonNull TableLayout tlScheduleTableTitles,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.lvIntervals = lvIntervals;
    this.scheduleName = scheduleName;
    this.tlScheduleTable = tlScheduleTable;
    this.tlScheduleTableTitles = tlScheduleTableTitles;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleEditBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that after a break the exception names the first
    // view, in the order below, that was not found.
    int id;
    missingId: {
      id = R.id.lvIntervals;
      ExpandableHeightListView lvIntervals = ViewBindings.findChildViewById(rootView, id);
      if (lvIntervals == null) {
        break missingId;
      }

      id = R.id.scheduleName;
      // Declared as TextInputEditText, so a view with this id of any other class fails at this
      // assignment with ClassCastException.
      TextInputEditText scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      id = R.id.tlScheduleTable;
      TableLayout tlScheduleTable = ViewBindings.findChildViewById(rootView, id);
      if (tlScheduleTable == null) {
        break missingId;
      }

      id = R.id.tlScheduleTableTitles;
      TableLayout tlScheduleTableTitles = ViewBindings.findChildViewById(rootView, id);
      if (tlScheduleTableTitles == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // All five views were found, so the binding is built with every field non-null.
      return new ActivityScheduleEditBinding((LinearLayout) rootView, lvIntervals, scheduleName,
          tlScheduleTable, tlScheduleTableTitles, tvEdit);
    }
    // For example, if tlScheduleTableTitles is absent, the message ends with that id's resource
    // name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
