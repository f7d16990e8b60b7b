/*
 * Binds the passcode_bottom_sheet layout, rooted in a CardView, to typed views. For the app id
 * there is a heading, five edit fields and their container; for the password, a heading, four edit
 * fields and their container; plus a submit text and a relative layout. The one-argument inflate
 * delegates to the three-argument form with no parent, which inflates the tree and passes its root
 * to bind. bind resolves fifteen children by id in a fixed order and builds the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class PasscodeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialTextView appidHeading;

    /**
     * appidText1 to appidText5 are found through appidTextView1 to appidTextView5, and the numbers
     * match one to one.
     */
    @NonNull
    public final TextInputEditText appidText1;

    @NonNull
    public final TextInputEditText appidText2;

    @NonNull
    public final TextInputEditText appidText3;

    @NonNull
    public final TextInputEditText appidText4;

    @NonNull
    public final TextInputEditText appidText5;

    @NonNull
    public final LinearLayout appidLayout;

    @NonNull
    public final MaterialTextView passwordHeading;

    /**
     * passwordText1 to passwordText4 are found through apppasswordTextView1 to
     * apppasswordTextView4; the password row has four fields against five for the app id.
     */
    @NonNull
    public final TextInputEditText passwordText1;

    @NonNull
    public final TextInputEditText passwordText2;

    @NonNull
    public final TextInputEditText passwordText3;

    @NonNull
    public final TextInputEditText passwordText4;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final MaterialTextView submitText;

    @NonNull
    public final RelativeLayout previewSearchLayout;

    /**
     * Private, so only bind creates instances, after checking every view. Nine adjacent parameters
     * are TextInputEditText, so a swapped argument in bind would still compile; keep both lists in
     * the same order.
     */
    private PasscodeBottomSheetBinding(@NonNull CardView rootView,
            @NonNull MaterialTextView appidHeading, @NonNull TextInputEditText appidText1,
            @NonNull TextInputEditText appidText2, @NonNull TextInputEditText appidText3,
            @NonNull TextInputEditText appidText4, @NonNull TextInputEditText appidText5,
            @NonNull LinearLayout appidLayout, @NonNull MaterialTextView passwordHeading,
            @NonNull TextInputEditText passwordText1, @NonNull TextInputEditText passwordText2,
            @NonNull TextInputEditText passwordText3, @NonNull TextInputEditText passwordText4,
            @NonNull LinearLayout passwordLayout, @NonNull MaterialTextView submitText,
            @NonNull RelativeLayout previewSearchLayout) {
        this.rootView = rootView;
        this.appidHeading = appidHeading;
        this.appidText1 = appidText1;
        this.appidText2 = appidText2;
        this.appidText3 = appidText3;
        this.appidText4 = appidText4;
        this.appidText5 = appidText5;
        this.appidLayout = appidLayout;
        this.passwordHeading = passwordHeading;
        this.passwordText1 = passwordText1;
        this.passwordText2 = passwordText2;
        this.passwordText3 = passwordText3;
        this.passwordText4 = passwordText4;
        this.passwordLayout = passwordLayout;
        this.submitText = submitText;
        this.previewSearchLayout = previewSearchLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PasscodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a container,
        // and the null parent is never dereferenced because attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasscodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the CardView root that bind casts. Parent
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.passcode_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasscodeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appidHeading;
            MaterialTextView appidHeading = ViewBindings.findChildViewById(rootView, id);
            if (appidHeading == null) {
                break missingId;
            }

            id = R.id.appidTextView1;
            TextInputEditText appidText1 = ViewBindings.findChildViewById(rootView, id);
            if (appidText1 == null) {
                break missingId;
            }

            id = R.id.appidTextView2;
            TextInputEditText appidText2 = ViewBindings.findChildViewById(rootView, id);
            if (appidText2 == null) {
                break missingId;
            }

            id = R.id.appidTextView3;
            TextInputEditText appidText3 = ViewBindings.findChildViewById(rootView, id);
            if (appidText3 == null) {
                break missingId;
            }

            id = R.id.appidTextView4;
            TextInputEditText appidText4 = ViewBindings.findChildViewById(rootView, id);
            if (appidText4 == null) {
                break missingId;
            }

            id = R.id.appidTextView5;
            TextInputEditText appidText5 = ViewBindings.findChildViewById(rootView, id);
            if (appidText5 == null) {
                break missingId;
            }

            id = R.id.appidlayout;
            LinearLayout appidLayout = ViewBindings.findChildViewById(rootView, id);
            if (appidLayout == null) {
                break missingId;
            }

            // From here on, field names differ from their ids (passwordHeading is found through
            // R.id.apppasswordHeading), so renaming a field does not change which view is looked
            // up.
            id = R.id.apppasswordHeading;
            MaterialTextView passwordHeading = ViewBindings.findChildViewById(rootView, id);
            if (passwordHeading == null) {
                break missingId;
            }

            id = R.id.apppasswordTextView1;
            TextInputEditText passwordText1 = ViewBindings.findChildViewById(rootView, id);
            if (passwordText1 == null) {
                break missingId;
            }

            id = R.id.apppasswordTextView2;
            TextInputEditText passwordText2 = ViewBindings.findChildViewById(rootView, id);
            if (passwordText2 == null) {
                break missingId;
            }

            id = R.id.apppasswordTextView3;
            TextInputEditText passwordText3 = ViewBindings.findChildViewById(rootView, id);
            if (passwordText3 == null) {
                break missingId;
            }

            id = R.id.apppasswordTextView4;
            TextInputEditText passwordText4 = ViewBindings.findChildViewById(rootView, id);
            if (passwordText4 == null) {
                break missingId;
            }

            id = R.id.apppasswordlayout;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_submit;
            MaterialTextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // This is the last lookup, so a layout that lacks only this view still fails
            // completely, even though all the input fields were found.
            id = R.id.rlPreviewSearchView;
            RelativeLayout previewSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewSearchLayout == null) {
                break missingId;
            }

            // The CardView cast assumes the layout root type; any other root throws
            // ClassCastException after all fifteen lookups have passed.
            return new PasscodeBottomSheetBinding((CardView) rootView, appidHeading, appidText1, appidText2,
                    appidText3, appidText4, appidText5, appidLayout, passwordHeading, passwordText1,
                    passwordText2, passwordText3, passwordText4, passwordLayout, submitText,
                    previewSearchLayout);
        }
        // Example: if apppasswordTextView3 is absent, id still holds that id, the message ends
        // with its full resource name, and the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
