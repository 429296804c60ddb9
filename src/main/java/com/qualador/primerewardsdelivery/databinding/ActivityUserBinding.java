/*
 * Holds typed references to thirty-four child views of the activity_user layout, so callers can
 * reach them as public fields instead of searching by ID. A caller gets an instance in one of two
 * ways: by inflating the layout through one of the two inflate methods, or by passing an already
 * inflated root to bind. Both inflate methods end in bind. bind walks the view tree in a fixed
 * order and either builds the binding from all thirty-four views or throws on the first one it
 * cannot find. Every field is final and set only in the private constructor, so which view each
 * field points to never changes after construction.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed through getRoot. It is not looked up by ID: it is
   * the very view handed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is typed to the view class expected in the layout and assigned once by
   * the constructor. Callers may change a view's state but not which view the field refers to.
   */
  @NonNull
  public final TextView alertMailTextView;

  @NonNull
  public final TextView alertMobileTextView;

  @NonNull
  public final AppCompatButton cancelCmd;

  @NonNull
  public final AppCompatButton cinButton;

  @NonNull
  public final EditText cinEditText;

  @NonNull
  public final TextView cinInfoTextView;

  @NonNull
  public final TextView cinLabelTextView;

  @NonNull
  public final LinearLayout cinLinearLayout;

  @NonNull
  public final TextView cinSampleTextView;

  @NonNull
  public final AppCompatButton closeCinButton;

  @NonNull
  public final LinearLayout cmdLinearLayout;

  @NonNull
  public final AppCompatButton continueCinButton;

  @NonNull
  public final EditText ddnEditText;

  @NonNull
  public final EditText eMailEditText;

  /**
   * The error* fields are separate views from the matching input fields. This class only exposes
   * them and sets no text or visibility on any of them.
   */
  @NonNull
  public final TextView errorCinTextView;

  @NonNull
  public final TextView errorDdnTextView;

  @NonNull
  public final TextView errorEmailTextView;

  @NonNull
  public final TextView errorFamilyNameTextView;

  @NonNull
  public final TextView errorFirstNameTextView;

  @NonNull
  public final TextView errorGovTextView;

  @NonNull
  public final TextView errorMobileTextView;

  @NonNull
  public final EditText familyNameEditText;

  @NonNull
  public final EditText firstNameEditText;

  /**
   * The only Spinner in the binding. This class sets neither its items nor any listener.
   */
  @NonNull
  public final Spinner govSpinner;

  @NonNull
  public final AppCompatButton initializeCmd;

  @NonNull
  public final LinearLayout initializeLinearLayout;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final EditText mobileEditText;

  @NonNull
  public final TextView mobileInfoTextView;

  @NonNull
  public final TextView mobileSampleTextView;

  @NonNull
  public final AppCompatButton sendCmd;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final LinearLayout waitLinearLayout;

  @NonNull
  public final TextView waitTextView;

  /**
   * Stores each argument in its field without checks. The null checks happen in bind before this
   * point, which is why the constructor is private.
   */
  private ActivityUserBinding(@NonNull ScrollView rootView, @NonNull TextView alertMailTextView,
      @NonNull TextView alertMobileTextView, @NonNull AppCompatButton cancelCmd,
      @NonNull AppCompatButton cinButton, @NonNull EditText cinEditText,
      @NonNull TextView cinInfoTextView, @NonNull TextView cinLabelTextView,
      @NonNull LinearLayout cinLinearLayout, @NonNull TextView cinSampleTextView,
      @NonNull AppCompatButton closeCinButton, @NonNull LinearLayout cmdLinearLayout,
      @NonNull AppCompatButton continueCinButton, @NonNull EditText ddnEditText,
      @NonNull EditText eMailEditText, @NonNull TextView errorCinTextView,
      @NonNull TextView errorDdnTextView, @NonNull TextView errorEmailTextView,
      @NonNull TextView errorFamilyNameTextView, @NonNull TextView errorFirstNameTextView,
      @NonNull TextView errorGovTextView, @NonNull TextView errorMobileTextView,
      @NonNull EditText familyNameEditText, @NonNull EditText firstNameEditText,
      @NonNull Spinner govSpinner, @NonNull AppCompatButton initializeCmd,
      @NonNull LinearLayout initializeLinearLayout, @NonNull LinearLayout mainLinearLayout,
      @NonNull EditText mobileEditText, @NonNull TextView mobileInfoTextView,
      @NonNull TextView mobileSampleTextView, @NonNull AppCompatButton sendCmd,
      @NonNull ImageView waitImageView, @NonNull LinearLayout waitLinearLayout,
      @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.alertMailTextView = alertMailTextView;
    this.alertMobileTextView = alertMobileTextView;
    this.cancelCmd = cancelCmd;
    this.cinButton = cinButton;
    this.cinEditText = cinEditText;
    this.cinInfoTextView = cinInfoTextView;
    this.cinLabelTextView = cinLabelTextView;
    this.cinLinearLayout = cinLinearLayout;
    this.cinSampleTextView = cinSampleTextView;
    this.closeCinButton = closeCinButton;
    this.cmdLinearLayout = cmdLinearLayout;
    this.continueCinButton = continueCinButton;
    this.ddnEditText = ddnEditText;
    this.eMailEditText = eMailEditText;
    this.errorCinTextView = errorCinTextView;
    this.errorDdnTextView = errorDdnTextView;
    this.errorEmailTextView = errorEmailTextView;
    this.errorFamilyNameTextView = errorFamilyNameTextView;
    this.errorFirstNameTextView = errorFirstNameTextView;
    this.errorGovTextView = errorGovTextView;
    this.errorMobileTextView = errorMobileTextView;
    this.familyNameEditText = familyNameEditText;
    this.firstNameEditText = firstNameEditText;
    this.govSpinner = govSpinner;
    this.initializeCmd = initializeCmd;
    this.initializeLinearLayout = initializeLinearLayout;
    this.mainLinearLayout = mainLinearLayout;
    this.mobileEditText = mobileEditText;
    this.mobileInfoTextView = mobileInfoTextView;
    this.mobileSampleTextView = mobileSampleTextView;
    this.sendCmd = sendCmd;
    this.waitImageView = waitImageView;
    this.waitLinearLayout = waitLinearLayout;
    this.waitTextView = waitTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so a caller can use scroll methods on
   * the root without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. With a null parent the inflater has no
   * container to build LayoutParams for the root, so the root's layout_ attributes from the XML
   * are not applied at this point.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_user and binds the result. When attachToParent is true, parent must
   * be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create matching LayoutParams, but always passes false for
    // attaching. With true, the inflater would return the parent instead of the layout root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view as the layout root while still adding it
      // to parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already the root of activity_user. It throws
   * NullPointerException naming the first missing child. If all children are found but rootView is
   * not a ScrollView, it throws ClassCastException instead.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its ID.
    int id;
    // The labeled block is the single exit for failures. Each lookup first stores its resource ID
    // in id, so after any break, id still holds the ID that was not found.
    missingId: {
      // Lookups run in the same order as the fields, and only the first missing view is reported.
      // For example, if both cinButton and waitTextView were absent, the break happens at
      // cinButton and waitTextView is never searched.
      id = R.id.alertMailTextView;
      // findChildViewById returns a generic view that is cast to the local variable's type on
      // assignment. If a view with this ID exists but has another class, that cast throws
      // ClassCastException rather than taking the break.
      TextView alertMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMailTextView == null) {
        break missingId;
      }

      id = R.id.alertMobileTextView;
      TextView alertMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMobileTextView == null) {
        break missingId;
      }

      id = R.id.cancelCmd;
      AppCompatButton cancelCmd = ViewBindings.findChildViewById(rootView, id);
      if (cancelCmd == null) {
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

      id = R.id.cinInfoTextView;
      TextView cinInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinInfoTextView == null) {
        break missingId;
      }

      id = R.id.cinLabelTextView;
      TextView cinLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinLabelTextView == null) {
        break missingId;
      }

      id = R.id.cinLinearLayout;
      LinearLayout cinLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinLinearLayout == null) {
        break missingId;
      }

      id = R.id.cinSampleTextView;
      TextView cinSampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinSampleTextView == null) {
        break missingId;
      }

      id = R.id.closeCinButton;
      AppCompatButton closeCinButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCinButton == null) {
        break missingId;
      }

      id = R.id.cmdLinearLayout;
      LinearLayout cmdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cmdLinearLayout == null) {
        break missingId;
      }

      id = R.id.continueCinButton;
      AppCompatButton continueCinButton = ViewBindings.findChildViewById(rootView, id);
      if (continueCinButton == null) {
        break missingId;
      }

      id = R.id.ddnEditText;
      EditText ddnEditText = ViewBindings.findChildViewById(rootView, id);
      if (ddnEditText == null) {
        break missingId;
      }

      id = R.id.eMailEditText;
      EditText eMailEditText = ViewBindings.findChildViewById(rootView, id);
      if (eMailEditText == null) {
        break missingId;
      }

      id = R.id.errorCinTextView;
      TextView errorCinTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorCinTextView == null) {
        break missingId;
      }

      id = R.id.errorDdnTextView;
      TextView errorDdnTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDdnTextView == null) {
        break missingId;
      }

      id = R.id.errorEmailTextView;
      TextView errorEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailTextView == null) {
        break missingId;
      }

      id = R.id.errorFamilyNameTextView;
      TextView errorFamilyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorFamilyNameTextView == null) {
        break missingId;
      }

      id = R.id.errorFirstNameTextView;
      TextView errorFirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorFirstNameTextView == null) {
        break missingId;
      }

      id = R.id.errorGovTextView;
      TextView errorGovTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorGovTextView == null) {
        break missingId;
      }

      id = R.id.errorMobileTextView;
      TextView errorMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMobileTextView == null) {
        break missingId;
      }

      id = R.id.familyNameEditText;
      EditText familyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.govSpinner;
      Spinner govSpinner = ViewBindings.findChildViewById(rootView, id);
      if (govSpinner == null) {
        break missingId;
      }

      id = R.id.initializeCmd;
      AppCompatButton initializeCmd = ViewBindings.findChildViewById(rootView, id);
      if (initializeCmd == null) {
        break missingId;
      }

      id = R.id.initializeLinearLayout;
      LinearLayout initializeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (initializeLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileInfoTextView;
      TextView mobileInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileInfoTextView == null) {
        break missingId;
      }

      id = R.id.mobileSampleTextView;
      TextView mobileSampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileSampleTextView == null) {
        break missingId;
      }

      id = R.id.sendCmd;
      AppCompatButton sendCmd = ViewBindings.findChildViewById(rootView, id);
      if (sendCmd == null) {
        break missingId;
      }

      id = R.id.waitImageView;
      ImageView waitImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitImageView == null) {
        break missingId;
      }

      id = R.id.waitLinearLayout;
      LinearLayout waitLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLinearLayout == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control fall through to the return instead of
      // leaving the block.
      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded, so every argument is non-null. The
      // cast of rootView is the only check made on the root's own type.
      return new ActivityUserBinding((ScrollView) rootView, alertMailTextView, alertMobileTextView,
          cancelCmd, cinButton, cinEditText, cinInfoTextView, cinLabelTextView, cinLinearLayout,
          cinSampleTextView, closeCinButton, cmdLinearLayout, continueCinButton, ddnEditText,
          eMailEditText, errorCinTextView, errorDdnTextView, errorEmailTextView,
          errorFamilyNameTextView, errorFirstNameTextView, errorGovTextView, errorMobileTextView,
          familyNameEditText, firstNameEditText, govSpinner, initializeCmd, initializeLinearLayout,
          mainLinearLayout, mobileEditText, mobileInfoTextView, mobileSampleTextView, sendCmd,
          waitImageView, waitLinearLayout, waitTextView);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form; for a
    // missing cinButton that is com.qualador.primerewardsdelivery:id/cinButton, which points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets callers use the public fields
    // without null checks. The cause is always a layout that lacks one of the IDs looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
