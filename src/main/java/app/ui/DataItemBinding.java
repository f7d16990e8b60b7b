/*
 * Binds the data_item layout. inflate builds it unattached, adds it to the parent if asked, and
 * bind finds the arrow, icon and title by id in that order. The root is a DividerLayout and also
 * serves as dividerLayoutParent. The first missing child stops binding with a NullPointerException
 * naming its resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.image.QualaroImageView;
import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

/**
 * Binding for one row of a simple list addon: icon, title and arrow inside a DividerLayout root.
 */
public final class DataItemBinding implements ViewBinding {
    @NonNull
    private final DividerLayout rootView;

    @NonNull
    public final AppCompatImageView arrowImg;

    /**
     * The same object as rootView, exposed as a public field.
     */
    @NonNull
    public final DividerLayout dividerLayoutParent;

    @NonNull
    public final QualaroImageView ivIcon;

    @NonNull
    public final CustomTextView tvDataTitle;

    private DataItemBinding(@NonNull DividerLayout rootView, @NonNull AppCompatImageView arrowImg,
            @NonNull DividerLayout dividerLayoutParent, @NonNull QualaroImageView ivIcon,
            @NonNull CustomTextView tvDataTitle) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.dividerLayoutParent = dividerLayoutParent;
        this.ivIcon = ivIcon;
        this.tvDataTitle = tvDataTitle;
    }

    @Override
    @NonNull
    public DividerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the layout root itself is returned. It is added to the parent
        // below only when asked, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so when several children are missing the error names this one.
            id = R.id.arrowImg;
            AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            // The root itself is the divider layout, so it is cast rather than looked up.
            DividerLayout dividerLayoutParent = (DividerLayout) rootView;

            id = R.id.ivIcon;
            QualaroImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDataTitle;
            CustomTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDataTitle == null) {
                break missingId;
            }

            // This cast cannot fail at this point, because the same cast on the root already
            // succeeded above.
            return new DataItemBinding((DividerLayout) rootView, arrowImg, dividerLayoutParent, ivIcon,
                    tvDataTitle);
        }
        // Reached only through a break, when id holds the first missing view's id, shown in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
