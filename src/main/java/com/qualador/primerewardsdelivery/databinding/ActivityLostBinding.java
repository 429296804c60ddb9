/*
 * Gives typed access to the widgets of the activity_lost layout. The two inflate methods inflate
 * that layout and pass the root to bind, and bind can also be used alone on an existing root. bind
 * checks for each required ID in turn and throws a NullPointerException naming the first one that
 * is absent. Because of that check, no field of a returned binding is null. The fields are final,
 * so one binding always refers to the same views.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityLostBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's top element has to be a ScrollView or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names match layout IDs exactly. The cin, email and gsm groups each hold a button, an
   * edit text, an error text view, an image view and a LinearLayout; the gsm group also has an
   * info and a sample text view.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton cinButton;

  @NonNull
  public final EditText cinEditText;

  @NonNull
  public final TextView cinErrorTextView;

  @NonNull
  public final ImageView cinImageView;

  @NonNull
  public final LinearLayout cinLinearLayout;

  @NonNull
  public final AppCompatButton emailButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final AppCompatButton gsmButton;

  @NonNull
  public final EditText gsmEditText;

  @NonNull
  public final TextView gsmErrorTextView;

  @NonNull
  public final ImageView gsmImageView;

  @NonNull
  public final TextView gsmInfoTextView;

  @NonNull
  public final LinearLayout gsmLinearLayout;

  @NonNull
  public final TextView gsmSampleTextView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Named after the layout ID samleCinTextView as spelled; changing either spelling alone makes
   * bind fail to find it.
   */
  @NonNull
  public final TextView samleCinTextView;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final TextView waitTextView;

  @NonNull
  public final TextView warningCinTextView;

  /**
   * Private so that every instance passes through bind's null checks first; nothing is validated
   * here.
   */
  private ActivityLostBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton cinButton, @NonNull EditText cinEditText,
      @NonNull TextView cinErrorTextView, @NonNull ImageView cinImageView,
      @NonNull LinearLayout cinLinearLayout, @NonNull AppCompatButton emailButton,
      @NonNull EditText emailEditText, @NonNull TextView emailErrorTextView,
      @NonNull ImageView emailImageView, @NonNull LinearLayout emailLinearLayout,
      @NonNull AppCompatButton gsmButton, @NonNull EditText gsmEditText,
      @NonNull TextView gsmErrorTextView, @NonNull ImageView gsmImageView,
      @NonNull TextView gsmInfoTextView, @NonNull LinearLayout gsmLinearLayout,
      @NonNull TextView gsmSampleTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView samleCinTextView, @NonNull ImageView waitImageView,
      @NonNull TextView waitTextView, @NonNull TextView warningCinTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cinButton = cinButton;
    this.cinEditText = cinEditText;
    this.cinErrorTextView = cinErrorTextView;
    this.cinImageView = cinImageView;
    this.cinLinearLayout = cinLinearLayout;
    this.emailButton = emailButton;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailImageView = emailImageView;
    this.emailLinearLayout = emailLinearLayout;
    this.gsmButton = gsmButton;
    this.gsmEditText = gsmEditText;
    this.gsmErrorTextView = gsmErrorTextView;
    this.gsmImageView = gsmImageView;
    this.gsmInfoTextView = gsmInfoTextView;
    this.gsmLinearLayout = gsmLinearLayout;
    this.gsmSampleTextView = gsmSampleTextView;
    this.linearLayout = linearLayout;
    this.samleCinTextView = samleCinTextView;
    this.waitImageView = waitImageView;
    this.waitTextView = waitTextView;
    this.warningCinTextView = warningCinTextView;
  }

  /**
   * Returns the ScrollView type instead of plain View, so callers can use ScrollView methods on
   * the root directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned tree is detached and its root layout
   * attributes are not applied to any container.
   */
  @NonNull
  public static ActivityLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout; with true, LayoutInflater would
    // return parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_lost, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere and checks each ID in a fixed order. A missing ID throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static ActivityLostBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so on failure it identifies the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this block to the throwing code below, so the constructor runs
    // only after every lookup succeeds.
    missingId: {
      id = R.id.cancelButton;
      // The lookup covers the descendants of rootView, not rootView itself, and the generic result
      // is cast to the declared type.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cinButton;
      AppCompatButton cinButton = ViewBindings.findChildViewById(rootView, id);
      if (cinButton == null) {
        break missingId;
      }

      id = R.id.cinEditText;
      EditText cinEditText = ViewBindings.findChildViewById(rootView, id);
      if (cinEditText == null) {
        break missingId;
      }

      id = R.id.cinErrorTextView;
      TextView cinErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinErrorTextView == null) {
        break missingId;
      }

      id = R.id.cinImageView;
      ImageView cinImageView = ViewBindings.findChildViewById(rootView, id);
      if (cinImageView == null) {
        break missingId;
      }

      id = R.id.cinLinearLayout;
      LinearLayout cinLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinLinearLayout == null) {
        break missingId;
      }

      id = R.id.emailButton;
      AppCompatButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorTextView;
      TextView emailErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextView == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.emailLinearLayout;
      LinearLayout emailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLinearLayout == null) {
        break missingId;
      }

      id = R.id.gsmButton;
      AppCompatButton gsmButton = ViewBindings.findChildViewById(rootView, id);
      if (gsmButton == null) {
        break missingId;
      }

      id = R.id.gsmEditText;
      EditText gsmEditText = ViewBindings.findChildViewById(rootView, id);
      if (gsmEditText == null) {
        break missingId;
      }

      id = R.id.gsmErrorTextView;
      TextView gsmErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (gsmErrorTextView == null) {
        break missingId;
      }

      id = R.id.gsmImageView;
      ImageView gsmImageView = ViewBindings.findChildViewById(rootView, id);
      if (gsmImageView == null) {
        break missingId;
      }

      id = R.id.gsmInfoTextView;
      TextView gsmInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (gsmInfoTextView == null) {
        break missingId;
      }

      id = R.id.gsmLinearLayout;
      LinearLayout gsmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gsmLinearLayout == null) {
        break missingId;
      }

      id = R.id.gsmSampleTextView;
      TextView gsmSampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gsmSampleTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Uses the ID exactly as spelled in the layout.
      id = R.id.samleCinTextView;
      TextView samleCinTextView = ViewBindings.findChildViewById(rootView, id);
      if (samleCinTextView == null) {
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

      id = R.id.warningCinTextView;
      TextView warningCinTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningCinTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two TextViews, for
      // example, would compile but bind the wrong views.
      return new ActivityLostBinding((ScrollView) rootView, cancelButton, cinButton, cinEditText,
          cinErrorTextView, cinImageView, cinLinearLayout, emailButton, emailEditText,
          emailErrorTextView, emailImageView, emailLinearLayout, gsmButton, gsmEditText,
          gsmErrorTextView, gsmImageView, gsmInfoTextView, gsmLinearLayout, gsmSampleTextView,
          linearLayout, samleCinTextView, waitImageView, waitTextView, warningCinTextView);
    }
    // Runs only after a failed lookup and turns the stored ID into a package:id/name string for
    // the message. Even if several views are absent, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
