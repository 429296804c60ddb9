/*
 * Binds the account list screen's layout to typed, final fields: a close button, a ListView, and a
 * wait image and wait text. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks four required children in a fixed order and builds the holder only when every one is
 * present. The first missing one ends the search with an exception that names its resource.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityCompteBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the given root to LinearLayout, so a
   * different top view fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeCmd;

  /**
   * The list widget itself. Rows come from whatever adapter the caller sets on it, not from this
   * class.
   */
  @NonNull
  public final ListView compteListView;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final TextView waitTextView;

  private ActivityCompteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton closeCmd,
      @NonNull ListView compteListView, @NonNull ImageView waitImageView,
      @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.closeCmd = closeCmd;
    this.compteListView = compteListView;
    this.waitImageView = waitImageView;
    this.waitTextView = waitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller is left to put the root
    // on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below if asked,
    // which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_compte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Checks run closeCmd, compteListView, waitImageView, waitTextView. If only the list and the
    // wait text are absent, the block is left at the second check and the message names
    // compteListView.
    missingId: {
      id = R.id.closeCmd;
      AppCompatButton closeCmd = ViewBindings.findChildViewById(rootView, id);
      if (closeCmd == null) {
        break missingId;
      }

      id = R.id.compteListView;
      ListView compteListView = ViewBindings.findChildViewById(rootView, id);
      if (compteListView == null) {
        break missingId;
      }

      id = R.id.waitImageView;
      ImageView waitImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitImageView == null) {
        break missingId;
      }

      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast is the last thing that can
      // fail.
      return new ActivityCompteBinding((LinearLayout) rootView, closeCmd, compteListView,
          waitImageView, waitTextView);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
