/*
 * Holds direct references to every widget of the activity_import_card layout, so callers do not
 * have to look views up again. Either inflate overload inflates the layout and hands its root to
 * bind; bind can also be called on a root the caller already has. bind looks up each widget by ID
 * and throws a NullPointerException naming the first ID it cannot find, so a binding that is
 * returned has every field filled. All fields are final and set once, so a binding stays tied to
 * one view tree.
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

public final class ActivityImportCardBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ScrollView because bind casts the root to that type; a layout
   * whose top element is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is filled from the layout ID of the same name, so renaming a field means
   * renaming that ID. The cin, email, gsm and serial groups each have the same five views: a
   * button, an edit text, an error text view, an image view and a LinearLayout.
   */
  @NonNull
  public final AppCompatButton cancelCmd;

  @NonNull
  public final AppCompatButton cinCmd;

  @NonNull
  public final EditText cinEditText;

  @NonNull
  public final TextView cinErrorTextView;

  @NonNull
  public final ImageView cinImageView;

  @NonNull
  public final LinearLayout cinLinearLayout;

  @NonNull
  public final AppCompatButton emailCmd;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailErrorTextView;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final LinearLayout emailLinearLayout;

  @NonNull
  public final AppCompatButton gsmCmd;

  @NonNull
  public final EditText gsmEditText;

  @NonNull
  public final TextView gsmErrorTextView;

  @NonNull
  public final ImageView gsmImageView;

  @NonNull
  public final LinearLayout gsmLinearLayout;

  @NonNull
  public final TextView idCardInfoTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatButton serialCmd;

  @NonNull
  public final EditText serialEditText;

  @NonNull
  public final TextView serialErrorTextView;

  @NonNull
  public final ImageView serialImageView;

  @NonNull
  public final LinearLayout serialLinearLayout;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final TextView waitTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores the references.
   */
  private ActivityImportCardBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelCmd, @NonNull AppCompatButton cinCmd,
      @NonNull EditText cinEditText, @NonNull TextView cinErrorTextView,
      @NonNull ImageView cinImageView, @NonNull LinearLayout cinLinearLayout,
      @NonNull AppCompatButton emailCmd, @NonNull EditText emailEditText,
      @NonNull TextView emailErrorTextView, @NonNull ImageView emailImageView,
      @NonNull LinearLayout emailLinearLayout, @NonNull AppCompatButton gsmCmd,
      @NonNull EditText gsmEditText, @NonNull TextView gsmErrorTextView,
      @NonNull ImageView gsmImageView, @NonNull LinearLayout gsmLinearLayout,
      @NonNull TextView idCardInfoTextView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatButton serialCmd, @NonNull EditText serialEditText,
      @NonNull TextView serialErrorTextView, @NonNull ImageView serialImageView,
      @NonNull LinearLayout serialLinearLayout, @NonNull ImageView waitImageView,
      @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.cancelCmd = cancelCmd;
    this.cinCmd = cinCmd;
    this.cinEditText = cinEditText;
    this.cinErrorTextView = cinErrorTextView;
    this.cinImageView = cinImageView;
    this.cinLinearLayout = cinLinearLayout;
    this.emailCmd = emailCmd;
    this.emailEditText = emailEditText;
    this.emailErrorTextView = emailErrorTextView;
    this.emailImageView = emailImageView;
    this.emailLinearLayout = emailLinearLayout;
    this.gsmCmd = gsmCmd;
    this.gsmEditText = gsmEditText;
    this.gsmErrorTextView = gsmErrorTextView;
    this.gsmImageView = gsmImageView;
    this.gsmLinearLayout = gsmLinearLayout;
    this.idCardInfoTextView = idCardInfoTextView;
    this.linearLayout = linearLayout;
    this.serialCmd = serialCmd;
    this.serialEditText = serialEditText;
    this.serialErrorTextView = serialErrorTextView;
    this.serialImageView = serialImageView;
    this.serialLinearLayout = serialLinearLayout;
    this.waitImageView = waitImageView;
    this.waitTextView = waitTextView;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes have no container to resolve against, and
   * the view is returned detached for the caller to attach.
   */
  @NonNull
  public static ActivityImportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. The addView
    // below does any attaching, because LayoutInflater returns the parent instead of the new view
    // when it attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_import_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, however it was inflated. It looks the IDs up in
   * a fixed order and stops at the first one it cannot find.
   */
  @NonNull
  public static ActivityImportCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so after a break it still
    // holds the ID that failed.
    int id;
    // break missingId skips the constructor call and jumps to the error path after the block; only
    // passing every check reaches the return.
    missingId: {
      id = R.id.cancelCmd;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null on no match; its result is cast to the variable's type.
      AppCompatButton cancelCmd = ViewBindings.findChildViewById(rootView, id);
      if (cancelCmd == null) {
        break missingId;
      }

      id = R.id.cinCmd;
      AppCompatButton cinCmd = ViewBindings.findChildViewById(rootView, id);
      if (cinCmd == null) {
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

      id = R.id.emailCmd;
      AppCompatButton emailCmd = ViewBindings.findChildViewById(rootView, id);
      if (emailCmd == null) {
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

      id = R.id.gsmCmd;
      AppCompatButton gsmCmd = ViewBindings.findChildViewById(rootView, id);
      if (gsmCmd == null) {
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

      id = R.id.gsmLinearLayout;
      LinearLayout gsmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gsmLinearLayout == null) {
        break missingId;
      }

      id = R.id.idCardInfoTextView;
      TextView idCardInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (idCardInfoTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.serialCmd;
      AppCompatButton serialCmd = ViewBindings.findChildViewById(rootView, id);
      if (serialCmd == null) {
        break missingId;
      }

      id = R.id.serialEditText;
      EditText serialEditText = ViewBindings.findChildViewById(rootView, id);
      if (serialEditText == null) {
        break missingId;
      }

      id = R.id.serialErrorTextView;
      TextView serialErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialErrorTextView == null) {
        break missingId;
      }

      id = R.id.serialImageView;
      ImageView serialImageView = ViewBindings.findChildViewById(rootView, id);
      if (serialImageView == null) {
        break missingId;
      }

      id = R.id.serialLinearLayout;
      LinearLayout serialLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLinearLayout == null) {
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

      // The argument order must match the constructor's parameters exactly: many neighbouring
      // parameters share a type, such as TextView or LinearLayout, so a swap would still compile.
      return new ActivityImportCardBinding((ScrollView) rootView, cancelCmd, cinCmd, cinEditText,
          cinErrorTextView, cinImageView, cinLinearLayout, emailCmd, emailEditText,
          emailErrorTextView, emailImageView, emailLinearLayout, gsmCmd, gsmEditText,
          gsmErrorTextView, gsmImageView, gsmLinearLayout, idCardInfoTextView, linearLayout,
          serialCmd, serialEditText, serialErrorTextView, serialImageView, serialLinearLayout,
          waitImageView, waitTextView);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, in the form
    // package:id/name, so the message names the view the layout lacks; if several are absent, only
    // the first one checked is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
