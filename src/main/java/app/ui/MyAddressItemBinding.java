/*
 * Binds one row of the item_list_my_address layout, whose root is a LinearLayoutCompat, to typed
 * references for its image buttons, its address text fields, an inner layout and a plain View.
 * inflate creates the row and passes its root to bind. bind resolves all sixteen children by id
 * and builds the binding only when every one exists; otherwise it throws a NullPointerException
 * carrying the missing view's resource name. All fields are final and set once in the constructor,
 * so a binding keeps the views it was built from.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

public final class MyAddressItemBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object that was passed to bind,
     * cast to LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatImageView deleteImage;

    @NonNull
    public final AppCompatImageView editImage;

    @NonNull
    public final AppCompatImageView defaultAddressImage;

    @NonNull
    public final LinearLayoutCompat addressLayout;

    @NonNull
    public final CustomTextView companyText;

    @NonNull
    public final CustomTextView defaultAddressText;

    @NonNull
    public final CustomTextView cityText;

    @NonNull
    public final CustomTextView countryText;

    @NonNull
    public final CustomTextView firstNameText;

    @NonNull
    public final CustomTextView addressOneText;

    @NonNull
    public final CustomTextView phoneText;

    @NonNull
    public final CustomTextView pinCodeText;

    @NonNull
    public final CustomTextView stateText;

    @NonNull
    public final CustomTextView addressTwoText;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field; the lookup
     * accepts a view of any type with this id.
     */
    @NonNull
    public final View addressView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Many parameters share a type, so a swapped argument in the call from bind would still
     * compile; keep the order the same in both places.
     */
    private MyAddressItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView checkImage,
            @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView editImage,
            @NonNull AppCompatImageView defaultAddressImage, @NonNull LinearLayoutCompat addressLayout,
            @NonNull CustomTextView companyText, @NonNull CustomTextView defaultAddressText,
            @NonNull CustomTextView cityText, @NonNull CustomTextView countryText,
            @NonNull CustomTextView firstNameText, @NonNull CustomTextView addressOneText,
            @NonNull CustomTextView phoneText, @NonNull CustomTextView pinCodeText,
            @NonNull CustomTextView stateText, @NonNull CustomTextView addressTwoText,
            @NonNull View addressView) {
        this.rootView = rootView;
        this.checkImage = checkImage;
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.defaultAddressImage = defaultAddressImage;
        this.addressLayout = addressLayout;
        this.companyText = companyText;
        this.defaultAddressText = defaultAddressText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.firstNameText = firstNameText;
        this.addressOneText = addressOneText;
        this.phoneText = phoneText;
        this.pinCodeText = pinCodeText;
        this.stateText = stateText;
        this.addressTwoText = addressTwoText;
        this.addressView = addressView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent but returns
        // the row itself for bind. Attaching happens separately below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_my_address, parent, false);
        if (attachToParent) {
            // The row is added before bind runs, so if a child is missing, the exception is thrown
            // after the row is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAddressItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still readable after a
        // break, for the error message.
        int id;
        // Sixteen lookups run in order; the first null breaks out with id still naming that view,
        // and later views are never checked.
        missingId: {
            id = R.id.check_imageview;
            // findChildViewById returns null when no descendant has the id. The result is assigned
            // to the declared widget type, so a view of another type with this id fails with
            // ClassCastException instead.
            AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.imgDeleteButton;
            AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.imgEditButton;
            AppCompatImageView editImage = ViewBindings.findChildViewById(rootView, id);
            if (editImage == null) {
                break missingId;
            }

            id = R.id.ivDefaultAddress;
            AppCompatImageView defaultAddressImage = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddressImage == null) {
                break missingId;
            }

            id = R.id.llAddressLayout;
            // This is a child lookup and a different view from the root, even though both are
            // LinearLayoutCompat.
            LinearLayoutCompat addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            CustomTextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.tvDefaultAddress;
            CustomTextView defaultAddressText = ViewBindings.findChildViewById(rootView, id);
            if (defaultAddressText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressCity;
            CustomTextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressCountry;
            CustomTextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressFirstName;
            CustomTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressOne;
            CustomTextView addressOneText = ViewBindings.findChildViewById(rootView, id);
            if (addressOneText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressPhone;
            CustomTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressPinCode;
            CustomTextView pinCodeText = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressState;
            CustomTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.tvMyAddressTwo;
            CustomTextView addressTwoText = ViewBindings.findChildViewById(rootView, id);
            if (addressTwoText == null) {
                break missingId;
            }

            id = R.id.viewMyAddress;
            View addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayoutCompat; any other root type throws
            // ClassCastException after all lookups have passed.
            return new MyAddressItemBinding((LinearLayoutCompat) rootView, checkImage, deleteImage, editImage,
                    defaultAddressImage, addressLayout, companyText, defaultAddressText, cityText, countryText,
                    firstNameText, addressOneText, phoneText, pinCodeText, stateText, addressTwoText, addressView
                    );
        }
        // Example: if tvMyAddressPhone is absent, id still holds R.id.tvMyAddressPhone and the
        // message ends with that view's full resource name. The lookups for pin code, state,
        // second address line and viewMyAddress never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
