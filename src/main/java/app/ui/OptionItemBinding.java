/*
 * Binds a row of the blynk_live_video_option_list_item layout that shows an option's name, price
 * and quantity. inflate creates the row and bind finds the three text views by id, throwing a
 * NullPointerException with the resource name if any is absent. The root LinearLayout is also
 * exposed as contentLayout, so both fields refer to one view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

public final class OptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, but public, whereas rootView is reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomTextView optionName;

    @NonNull
    public final CustomTextView optionPrice;

    @NonNull
    public final CustomTextView optionQuantity;

    private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull CustomTextView optionName, @NonNull CustomTextView optionPrice,
            @NonNull CustomTextView optionQuantity) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.optionName = optionName;
        this.optionPrice = optionPrice;
        this.optionQuantity = optionQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the row itself for bind; when attachToParent is
        // true, the row is added to parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.blynk_live_video_option_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as contentLayout, so no lookup is needed and this step cannot
            // break out. A root that is not a LinearLayout throws ClassCastException here, before
            // any id is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tvOptionName;
            CustomTextView optionName = ViewBindings.findChildViewById(rootView, id);
            if (optionName == null) {
                break missingId;
            }

            id = R.id.tvOptionPrice;
            CustomTextView optionPrice = ViewBindings.findChildViewById(rootView, id);
            if (optionPrice == null) {
                break missingId;
            }

            id = R.id.tvOptionQuantity;
            CustomTextView optionQuantity = ViewBindings.findChildViewById(rootView, id);
            if (optionQuantity == null) {
                break missingId;
            }

            return new OptionItemBinding((LinearLayout) rootView, contentLayout, optionName, optionPrice,
                    optionQuantity);
        }
        // Example: a row without tvOptionPrice leaves id at R.id.tvOptionPrice, so the message
        // names that resource and the quantity lookup is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
