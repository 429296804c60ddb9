/*
 * Binds the first page's layout to final fields: a logo image and four controls exposed only as
 * plain View. Both inflate overloads inflate the layout and end in bind. bind resolves the five
 * required children in order and creates the holder only when all exist. The first one it cannot
 * find is reported by resource name in a NullPointerException.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityFirstPageBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to LinearLayout, so a
   * different top view fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, as are createCmd, importCmd and lostButton. Callers get only View methods such
   * as setOnClickListener. Using widget-specific methods needs a cast, which fails if the layout's
   * view is not that widget.
   */
  @NonNull
  public final View cancelCmd;

  @NonNull
  public final View createCmd;

  @NonNull
  public final View importCmd;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final View lostButton;

  private ActivityFirstPageBinding(@NonNull LinearLayout rootView, @NonNull View cancelCmd,
      @NonNull View createCmd, @NonNull View importCmd, @NonNull ImageView logoImageView,
      @NonNull View lostButton) {
    this.rootView = rootView;
    this.cancelCmd = cancelCmd;
    this.createCmd = createCmd;
    this.importCmd = importCmd;
    this.logoImageView = logoImageView;
    this.lostButton = lostButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below when
    // asked, and that needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run cancelCmd, createCmd, importCmd, logoImageView, lostButton. If importCmd and
    // lostButton are both absent, id holds importCmd's id when the block is left, so only
    // importCmd is named.
    missingId: {
      id = R.id.cancelCmd;
      View cancelCmd = ViewBindings.findChildViewById(rootView, id);
      if (cancelCmd == null) {
        break missingId;
      }

      id = R.id.createCmd;
      View createCmd = ViewBindings.findChildViewById(rootView, id);
      if (createCmd == null) {
        break missingId;
      }

      id = R.id.importCmd;
      View importCmd = ViewBindings.findChildViewById(rootView, id);
      if (importCmd == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.lostButton;
      // This is the last lookup. Passing it means every required child exists.
      View lostButton = ViewBindings.findChildViewById(rootView, id);
      if (lostButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ActivityFirstPageBinding((LinearLayout) rootView, cancelCmd, createCmd, importCmd,
          logoImageView, lostButton);
    }
    // Converts the failed lookup's id into its resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
