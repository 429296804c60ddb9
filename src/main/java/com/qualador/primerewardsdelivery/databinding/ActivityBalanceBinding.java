/*
 * Binds the balance screen's layout, rooted in a ScrollView, to typed, final fields: a close
 * button, three linear layouts, a wait image and the text views that show amounts, counts, dates
 * and a wait message. Both inflate overloads inflate the layout and end in bind. Callers who
 * already hold an inflated root can call bind directly. bind resolves all fifteen children in a
 * fixed order before creating the holder. The first one it cannot find stops the search and raises
 * an exception that names it, so an incomplete layout can never produce a half-filled binding.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot with its ScrollView type. bind casts the root to
   * ScrollView, so a layout with any other top view fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final AppCompatButton closeCmd;

  @NonNull
  public final LinearLayout cmdLinearLayout;

  @NonNull
  public final TextView creditTextView;

  @NonNull
  public final TextView debitTextView;

  @NonNull
  public final LinearLayout displayLinearLayout;

  @NonNull
  public final TextView firstDateTextView;

  @NonNull
  public final TextView lastDateTextView;

  @NonNull
  public final TextView nbrOpBalanceTextView;

  @NonNull
  public final TextView nbrOpCreditTextView;

  @NonNull
  public final TextView nbrOpDebitTextView;

  @NonNull
  public final LinearLayout principalLinearLayoutLayout;

  @NonNull
  public final ImageView waitImageView;

  @NonNull
  public final LinearLayout waitLinearLayout;

  @NonNull
  public final TextView waitTextView;

  /**
   * Private, so every instance comes from bind. Each field is assigned once here and cannot be
   * replaced later, so a caller holding this binding always sees the views found at bind time.
   */
  private ActivityBalanceBinding(@NonNull ScrollView rootView, @NonNull TextView balanceTextView,
      @NonNull AppCompatButton closeCmd, @NonNull LinearLayout cmdLinearLayout,
      @NonNull TextView creditTextView, @NonNull TextView debitTextView,
      @NonNull LinearLayout displayLinearLayout, @NonNull TextView firstDateTextView,
      @NonNull TextView lastDateTextView, @NonNull TextView nbrOpBalanceTextView,
      @NonNull TextView nbrOpCreditTextView, @NonNull TextView nbrOpDebitTextView,
      @NonNull LinearLayout principalLinearLayoutLayout, @NonNull ImageView waitImageView,
      @NonNull LinearLayout waitLinearLayout, @NonNull TextView waitTextView) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.closeCmd = closeCmd;
    this.cmdLinearLayout = cmdLinearLayout;
    this.creditTextView = creditTextView;
    this.debitTextView = debitTextView;
    this.displayLinearLayout = displayLinearLayout;
    this.firstDateTextView = firstDateTextView;
    this.lastDateTextView = lastDateTextView;
    this.nbrOpBalanceTextView = nbrOpBalanceTextView;
    this.nbrOpCreditTextView = nbrOpCreditTextView;
    this.nbrOpDebitTextView = nbrOpDebitTextView;
    this.principalLinearLayoutLayout = principalLinearLayoutLayout;
    this.waitImageView = waitImageView;
    this.waitLinearLayout = waitLinearLayout;
    this.waitTextView = waitTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must place the returned root, for
    // example through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent is only used to build layout
    // parameters for the root. When attachToParent is true the root is added below. That path
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The lookups run in the order written. If several views are missing, only the first is
    // reported: with both closeCmd and waitTextView absent, id still holds closeCmd's id when the
    // block is left, because that check comes second of fifteen and stops the search.
    missingId: {
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.closeCmd;
      AppCompatButton closeCmd = ViewBindings.findChildViewById(rootView, id);
      if (closeCmd == null) {
        break missingId;
      }

      id = R.id.cmdLinearLayout;
      // A LinearLayout is required here. ViewBindings.findChildViewById returns a generic result,
      // and a view of another type under this id would fail with ClassCastException at this
      // assignment, not with the missing-view exception.
      LinearLayout cmdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cmdLinearLayout == null) {
        break missingId;
      }

      id = R.id.creditTextView;
      TextView creditTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditTextView == null) {
        break missingId;
      }

      id = R.id.debitTextView;
      TextView debitTextView = ViewBindings.findChildViewById(rootView, id);
      if (debitTextView == null) {
        break missingId;
      }

      id = R.id.displayLinearLayout;
      LinearLayout displayLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstDateTextView;
      TextView firstDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDateTextView == null) {
        break missingId;
      }

      id = R.id.lastDateTextView;
      TextView lastDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastDateTextView == null) {
        break missingId;
      }

      id = R.id.nbrOpBalanceTextView;
      TextView nbrOpBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (nbrOpBalanceTextView == null) {
        break missingId;
      }

      id = R.id.nbrOpCreditTextView;
      TextView nbrOpCreditTextView = ViewBindings.findChildViewById(rootView, id);
      if (nbrOpCreditTextView == null) {
        break missingId;
      }

      id = R.id.nbrOpDebitTextView;
      TextView nbrOpDebitTextView = ViewBindings.findChildViewById(rootView, id);
      if (nbrOpDebitTextView == null) {
        break missingId;
      }

      id = R.id.principalLinearLayoutLayout;
      // The name is used exactly as declared in the layout. Renaming the id there changes this
      // constant and the public field name together.
      LinearLayout principalLinearLayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (principalLinearLayoutLayout == null) {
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

      id = R.id.waitTextView;
      TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups return non-null. The cast of rootView is checked
      // here, after the child lookups, so a wrong top view is reported only when every child
      // exists.
      return new ActivityBalanceBinding((ScrollView) rootView, balanceTextView, closeCmd,
          cmdLinearLayout, creditTextView, debitTextView, displayLinearLayout, firstDateTextView,
          lastDateTextView, nbrOpBalanceTextView, nbrOpCreditTextView, nbrOpDebitTextView,
          principalLinearLayoutLayout, waitImageView, waitLinearLayout, waitTextView);
    }
    // Converts the id of the first missing view into its full resource name for the message below.
    // The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
