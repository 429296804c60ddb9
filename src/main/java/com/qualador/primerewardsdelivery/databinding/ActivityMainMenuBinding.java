/*
 * Holds typed references to the views of the activity_main_menu layout, so callers can reach each
 * button, the divider and the logo without repeated id lookups. An instance comes either from
 * inflate, which builds the layout and then hands the new root to bind, or from bind called
 * directly on an existing view tree; the private constructor is reached only through bind. bind
 * looks up every required child by id and stops at the first one it cannot find, so any binding it
 * returns has all fields set.
 */
package com.qualador.primerewardsdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.primerewardsdelivery.R;

public final class ActivityMainMenuBinding implements ViewBinding {
    /**
     * Root of the layout, handed out only through getRoot; bind fills it by casting the view it
     * was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton aboutCmd;

    @NonNull
    public final AppCompatButton accountCmd;

    @NonNull
    public final AppCompatButton balanceCmd;

    @NonNull
    public final AppCompatButton closeCmd;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatButton historicalCmd;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final AppCompatButton qrCodeCmd;

    @NonNull
    public final AppCompatButton updateCmd;

    private ActivityMainMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton aboutCmd,
                                    @NonNull AppCompatButton accountCmd, @NonNull AppCompatButton balanceCmd,
                                    @NonNull AppCompatButton closeCmd, @NonNull View divider2,
                                    @NonNull AppCompatButton historicalCmd, @NonNull ImageView logoImageView,
                                    @NonNull AppCompatButton qrCodeCmd, @NonNull AppCompatButton updateCmd) {
        this.rootView = rootView;
        this.aboutCmd = aboutCmd;
        this.accountCmd = accountCmd;
        this.balanceCmd = balanceCmd;
        this.closeCmd = closeCmd;
        this.divider2 = divider2;
        this.historicalCmd = historicalCmd;
        this.logoImageView = logoImageView;
        this.qrCodeCmd = qrCodeCmd;
        this.updateCmd = updateCmd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is attached
        // nowhere; the caller must add it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, while a non-null parent still supplies the layout params; attaching is done
        // by hand just below.
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            // Calling with a null parent and attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before the lookup, so a break out of this block leaves id naming
        // the view that was absent; the lookup order decides which id is reported when several are
        // missing.
        missingId: {
            id = R.id.aboutCmd;
            AppCompatButton aboutCmd = ViewBindings.findChildViewById(rootView, id);
            if (aboutCmd == null) {
                break missingId;
            }

            id = R.id.accountCmd;
            AppCompatButton accountCmd = ViewBindings.findChildViewById(rootView, id);
            if (accountCmd == null) {
                break missingId;
            }

            id = R.id.balanceCmd;
            AppCompatButton balanceCmd = ViewBindings.findChildViewById(rootView, id);
            if (balanceCmd == null) {
                break missingId;
            }

            id = R.id.closeCmd;
            AppCompatButton closeCmd = ViewBindings.findChildViewById(rootView, id);
            if (closeCmd == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.historicalCmd;
            AppCompatButton historicalCmd = ViewBindings.findChildViewById(rootView, id);
            if (historicalCmd == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.qrCodeCmd;
            AppCompatButton qrCodeCmd = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeCmd == null) {
                break missingId;
            }

            id = R.id.updateCmd;
            AppCompatButton updateCmd = ViewBindings.findChildViewById(rootView, id);
            if (updateCmd == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // given root is not a LinearLayout.
            return new ActivityMainMenuBinding((LinearLayout) rootView, aboutCmd, accountCmd, balanceCmd, closeCmd,
                    divider2, historicalCmd, logoImageView, qrCodeCmd, updateCmd);
        }
        // Example: if aboutCmd is found but accountCmd is not, id is R.id.accountCmd at this point
        // and the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
