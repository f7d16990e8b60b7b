/*
 * Binds the fragment_pre_landing layout, rooted in a ConstraintLayout, to its logo, button row,
 * login and register containers and texts, a skip text and a WebView. inflate builds the tree and
 * passes the root to bind. bind exposes the root itself as contentLayout and looks up the eight
 * other children by id, in order. The binding is built only when all eight are found; otherwise a
 * NullPointerException names the first missing id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

public final class PreLandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, taken from the root cast in bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayoutCompat horizontalButtonLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final LinearLayoutCompat loginLayout;

    @NonNull
    public final LinearLayoutCompat registerLayout;

    /**
     * Found by id like the other children; the binding only holds the reference.
     */
    @NonNull
    public final WebView promotionWebView;

    @NonNull
    public final CustomTextView loginText;

    @NonNull
    public final CustomTextView registerText;

    @NonNull
    public final CustomTextView skipText;

    /**
     * Private, so only bind creates instances. Several parameters share a type (three
     * LinearLayoutCompat, three CustomTextView), so the argument order in bind must match this
     * list.
     */
    private PreLandingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayoutCompat horizontalButtonLayout, @NonNull AppCompatImageView logoImage,
            @NonNull LinearLayoutCompat loginLayout, @NonNull LinearLayoutCompat registerLayout,
            @NonNull WebView promotionWebView, @NonNull CustomTextView loginText,
            @NonNull CustomTextView registerText, @NonNull CustomTextView skipText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.horizontalButtonLayout = horizontalButtonLayout;
        this.logoImage = logoImage;
        this.loginLayout = loginLayout;
        this.registerLayout = registerLayout;
        this.promotionWebView = promotionWebView;
        this.loginText = loginText;
        this.registerText = registerText;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root for bind. Attaching to parent
        // happens below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pre_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreLandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
            // ClassCastException, not with the missing-id message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.horizontalButtonLayout;
            LinearLayoutCompat horizontalButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (horizontalButtonLayout == null) {
                break missingId;
            }

            id = R.id.imgPreLandLogo;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.llPreLandLogin;
            LinearLayoutCompat loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.llPreLandRegister;
            LinearLayoutCompat registerLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerLayout == null) {
                break missingId;
            }

            id = R.id.promotion_text_webview;
            WebView promotionWebView = ViewBindings.findChildViewById(rootView, id);
            if (promotionWebView == null) {
                break missingId;
            }

            id = R.id.tvPreLandLogin;
            CustomTextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.tvPreLandRegister;
            CustomTextView registerText = ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.tvSkipPreLanding;
            CustomTextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            // rootView is cast again here; both casts give the same object, so getRoot() and
            // contentLayout return the same view.
            return new PreLandingBinding((ConstraintLayout) rootView, contentLayout, horizontalButtonLayout,
                    logoImage, loginLayout, registerLayout, promotionWebView, loginText, registerText, skipText
                    );
        }
        // Example: without tvPreLandRegister, id still holds R.id.tvPreLandRegister, so the
        // message names that resource and the skip text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
