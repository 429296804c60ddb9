/*
 * Binds the compte_row_layout layout, whose root is a ConstraintLayout, to six typed fields: four
 * TextViews, a CardView and a LinearLayout. As in ActivityUserBinding, inflate produces the root
 * and passes it to bind. bind looks up each child by ID and throws on the first one missing, so a
 * built instance always has every field non-null.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class CompteRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView heureTextView;

  @NonNull
  public final TextView montantTextView;

  @NonNull
  public final TextView pdvNameTextView;

  @NonNull
  public final CardView pvaOpCardView;

  @NonNull
  public final LinearLayout pvaOpLayout;

  /**
   * Only bind calls this, after all six lookups succeeded, so no argument here is null.
   */
  private CompteRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView heureTextView,
      @NonNull TextView montantTextView, @NonNull TextView pdvNameTextView,
      @NonNull CardView pvaOpCardView, @NonNull LinearLayout pvaOpLayout) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.heureTextView = heureTextView;
    this.montantTextView = montantTextView;
    this.pdvNameTextView = pdvNameTextView;
    this.pvaOpCardView = pvaOpCardView;
    this.pvaOpLayout = pvaOpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompteRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for that parent
    // while still returning the row's own root for bind.
    View root = inflater.inflate(R.layout.compte_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompteRowLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its ID.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.heureTextView;
      TextView heureTextView = ViewBindings.findChildViewById(rootView, id);
      if (heureTextView == null) {
        break missingId;
      }

      id = R.id.montantTextView;
      TextView montantTextView = ViewBindings.findChildViewById(rootView, id);
      if (montantTextView == null) {
        break missingId;
      }

      id = R.id.pdvNameTextView;
      TextView pdvNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdvNameTextView == null) {
        break missingId;
      }

      // The XML IDs pva_op_CardView and pva_op_Layout map to the fields pvaOpCardView and
      // pvaOpLayout, so searching the layout for the field name will not find these IDs.
      id = R.id.pva_op_CardView;
      CardView pvaOpCardView = ViewBindings.findChildViewById(rootView, id);
      if (pvaOpCardView == null) {
        break missingId;
      }

      id = R.id.pva_op_Layout;
      LinearLayout pvaOpLayout = ViewBindings.findChildViewById(rootView, id);
      if (pvaOpLayout == null) {
        break missingId;
      }

      // A row layout with another root type fails here with ClassCastException, and only after all
      // six children were found.
      return new CompteRowLayoutBinding((ConstraintLayout) rootView, dateTextView, heureTextView,
          montantTextView, pdvNameTextView, pvaOpCardView, pvaOpLayout);
    }
    // For example, a row lacking montantTextView breaks after dateTextView and heureTextView were
    // found, and the message names com.qualador.primerewardsdelivery:id/montantTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
