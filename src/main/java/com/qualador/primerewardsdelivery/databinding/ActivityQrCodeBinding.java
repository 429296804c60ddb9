/*
 * Gives typed, non-null access to the views of the activity_qr_code layout: the balance card and
 * texts, the QR image, the e-mail and SMS controls, the wait indicator and the command buttons.
 * inflate builds the layout and passes its root to bind; bind can also be called on a view tree
 * that has already been inflated. bind finds each required view by id in a fixed order and builds
 * the binding through the private constructor only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so a binding
 * always refers to one single view tree.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityQrCodeBinding implements ViewBinding {
    /**
     * Root of the layout; bind obtains it by casting the view it receives, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView balanceCardView;

    @NonNull
    public final AppCompatButton balanceCmd;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final AppCompatButton closeCmd;

    @NonNull
    public final TextView emailTextView;

    /**
     * Typed as a LinearLayout, so the view carrying this id in the layout must be a LinearLayout
     * or a subclass.
     */
    @NonNull
    public final LinearLayout missingGsmEmailLinearLayout;

    @NonNull
    public final TextView nbrOpBalanceTextView;

    @NonNull
    public final AppCompatButton notVerifiedEmailCmd;

    @NonNull
    public final AppCompatButton notVerifiedGSMCmd;

    @NonNull
    public final ImageView qrCodeImageView;

    @NonNull
    public final AppCompatButton sendEmailCmd;

    @NonNull
    public final AppCompatButton sendSmsCmd;

    @NonNull
    public final EditText smsEditText;

    /**
     * A Space takes room in the layout but draws nothing; it is bound like the other views, so its
     * id is required as well.
     */
    @NonNull
    public final Space smsSpace;

    @NonNull
    public final TextView smsTextView;

    @NonNull
    public final AppCompatButton verifyEmailCmd;

    @NonNull
    public final AppCompatButton verifySmsCmd;

    @NonNull
    public final ImageView waitImageView;

    @NonNull
    public final TextView waitTextView;

    /**
     * Reached only from bind, after every view has been found, so none of the arguments is null.
     */
    private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView balanceCardView,
                                  @NonNull AppCompatButton balanceCmd, @NonNull TextView balanceTextView,
                                  @NonNull AppCompatButton closeCmd, @NonNull TextView emailTextView,
                                  @NonNull LinearLayout missingGsmEmailLinearLayout,
                                  @NonNull TextView nbrOpBalanceTextView, @NonNull AppCompatButton notVerifiedEmailCmd,
                                  @NonNull AppCompatButton notVerifiedGSMCmd, @NonNull ImageView qrCodeImageView,
                                  @NonNull AppCompatButton sendEmailCmd, @NonNull AppCompatButton sendSmsCmd,
                                  @NonNull EditText smsEditText, @NonNull Space smsSpace,
                                  @NonNull TextView smsTextView, @NonNull AppCompatButton verifyEmailCmd,
                                  @NonNull AppCompatButton verifySmsCmd, @NonNull ImageView waitImageView,
                                  @NonNull TextView waitTextView) {
        this.rootView = rootView;
        this.balanceCardView = balanceCardView;
        this.balanceCmd = balanceCmd;
        this.balanceTextView = balanceTextView;
        this.closeCmd = closeCmd;
        this.emailTextView = emailTextView;
        this.missingGsmEmailLinearLayout = missingGsmEmailLinearLayout;
        this.nbrOpBalanceTextView = nbrOpBalanceTextView;
        this.notVerifiedEmailCmd = notVerifiedEmailCmd;
        this.notVerifiedGSMCmd = notVerifiedGSMCmd;
        this.qrCodeImageView = qrCodeImageView;
        this.sendEmailCmd = sendEmailCmd;
        this.sendSmsCmd = sendSmsCmd;
        this.smsEditText = smsEditText;
        this.smsSpace = smsSpace;
        this.smsTextView = smsTextView;
        this.verifyEmailCmd = verifyEmailCmd;
        this.verifySmsCmd = verifySmsCmd;
        this.waitImageView = waitImageView;
        this.waitTextView = waitTextView;
    }

    /**
     * Returns the same LinearLayout that bind received, not a copy and not the parent passed to
     * inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent; the root has no container layout params
        // and must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself; a
        // non-null parent is used only to create layout params for that root.
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout missing any expected id fails right after
        // inflating, not later when the view is used.
        return bind(root);
    }

    /**
     * Fails fast rather than leaving null fields: either every view is found and a binding is
     * returned, or an exception names the first absent id.
     */
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below; id is
        // updated before each lookup so that it names the failing view.
        missingId: {
            id = R.id.balanceCardView;
            // ViewBindings.findChildViewById searches the views below rootView, and the result is
            // assigned to the declared type, so a view of another class under this id causes a
            // ClassCastException.
            CardView balanceCardView = ViewBindings.findChildViewById(rootView, id);
            if (balanceCardView == null) {
                break missingId;
            }

            id = R.id.balanceCmd;
            AppCompatButton balanceCmd = ViewBindings.findChildViewById(rootView, id);
            if (balanceCmd == null) {
                break missingId;
            }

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

            id = R.id.emailTextView;
            TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailTextView == null) {
                break missingId;
            }

            id = R.id.missingGsmEmailLinearLayout;
            LinearLayout missingGsmEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (missingGsmEmailLinearLayout == null) {
                break missingId;
            }

            id = R.id.nbrOpBalanceTextView;
            TextView nbrOpBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (nbrOpBalanceTextView == null) {
                break missingId;
            }

            id = R.id.notVerifiedEmailCmd;
            AppCompatButton notVerifiedEmailCmd = ViewBindings.findChildViewById(rootView, id);
            if (notVerifiedEmailCmd == null) {
                break missingId;
            }

            id = R.id.notVerifiedGSMCmd;
            AppCompatButton notVerifiedGSMCmd = ViewBindings.findChildViewById(rootView, id);
            if (notVerifiedGSMCmd == null) {
                break missingId;
            }

            id = R.id.qrCodeImageView;
            ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImageView == null) {
                break missingId;
            }

            id = R.id.sendEmailCmd;
            AppCompatButton sendEmailCmd = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailCmd == null) {
                break missingId;
            }

            id = R.id.sendSmsCmd;
            AppCompatButton sendSmsCmd = ViewBindings.findChildViewById(rootView, id);
            if (sendSmsCmd == null) {
                break missingId;
            }

            // An EditText is a TextView, so the layout must declare this id on an editable text
            // field for the assignment to succeed.
            id = R.id.smsEditText;
            EditText smsEditText = ViewBindings.findChildViewById(rootView, id);
            if (smsEditText == null) {
                break missingId;
            }

            id = R.id.smsSpace;
            Space smsSpace = ViewBindings.findChildViewById(rootView, id);
            if (smsSpace == null) {
                break missingId;
            }

            id = R.id.smsTextView;
            TextView smsTextView = ViewBindings.findChildViewById(rootView, id);
            if (smsTextView == null) {
                break missingId;
            }

            id = R.id.verifyEmailCmd;
            AppCompatButton verifyEmailCmd = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailCmd == null) {
                break missingId;
            }

            id = R.id.verifySmsCmd;
            AppCompatButton verifySmsCmd = ViewBindings.findChildViewById(rootView, id);
            if (verifySmsCmd == null) {
                break missingId;
            }

            id = R.id.waitImageView;
            ImageView waitImageView = ViewBindings.findChildViewById(rootView, id);
            if (waitImageView == null) {
                break missingId;
            }

            // Last lookup; passing it means every id has been found and the code falls through to
            // construct the binding.
            id = R.id.waitTextView;
            TextView waitTextView = ViewBindings.findChildViewById(rootView, id);
            if (waitTextView == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter order; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityQrCodeBinding((LinearLayout) rootView, balanceCardView, balanceCmd, balanceTextView,
                    closeCmd, emailTextView, missingGsmEmailLinearLayout, nbrOpBalanceTextView, notVerifiedEmailCmd,
                    notVerifiedGSMCmd, qrCodeImageView, sendEmailCmd, sendSmsCmd, smsEditText, smsSpace, smsTextView,
                    verifyEmailCmd, verifySmsCmd, waitImageView, waitTextView);
        }
        // Only reached after a break. Example: if the first eleven views exist but sendSmsCmd does
        // not, id is R.id.sendSmsCmd and getResourceName turns it into its full package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message includes the resolved resource name, so the layout that lacks the view can
        // be found from the crash text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
