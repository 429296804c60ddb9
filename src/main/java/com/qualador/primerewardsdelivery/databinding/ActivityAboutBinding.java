/*
 * Binds the about screen's layout to typed, final fields so callers can use its close button, two
 * text views and logo without looking them up. Both inflate overloads inflate the layout and pass
 * its root to bind. Callers who already hold an inflated root can call bind directly. bind finds
 * every required child before building the holder, so a missing view fails right away instead of
 * later, when a field is read.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top view has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton closeCmd;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton closeCmd,
      @NonNull TextView emailTextView, @NonNull ImageView logoImageView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.closeCmd = closeCmd;
    this.emailTextView = emailTextView;
    this.logoImageView = logoImageView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    // The caller adds it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root.
    // Attaching is always done by hand below. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.closeCmd;
      AppCompatButton closeCmd = ViewBindings.findChildViewById(rootView, id);
      if (closeCmd == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, closeCmd, emailTextView, logoImageView,
          versionTextView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
