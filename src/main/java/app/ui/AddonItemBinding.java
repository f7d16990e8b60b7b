/*
 * Binds the addon_item layout. inflate builds the view tree without attaching it, adds it to the
 * parent if asked, then has bind look up the four required children by id. The lookups run in
 * order and stop at the first missing view. That view is reported by resource name in a
 * NullPointerException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

/**
 * Binding for one addon card: a title, a list of rows and an HTML body inside a ConstraintLayout
 * under a FrameLayout root.
 */
public final class AddonItemBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns; bind finds all four children by searching beneath
     * it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clAboutListLayout;

    @NonNull
    public final RecyclerView rvAboutDatas;

    @NonNull
    public final WebView tvHtmlContent;

    @NonNull
    public final CustomTextView tvTitle;

    private AddonItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAboutListLayout,
            @NonNull RecyclerView rvAboutDatas, @NonNull WebView tvHtmlContent, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.clAboutListLayout = clAboutListLayout;
        this.rvAboutDatas = rvAboutDatas;
        this.tvHtmlContent = tvHtmlContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back rather than the
        // parent. Adding it by hand below keeps that return value.
        View root = inflater.inflate(R.layout.addon_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddonItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.clAboutListLayout;
            ConstraintLayout clAboutListLayout = ViewBindings.findChildViewById(rootView, id);
            if (clAboutListLayout == null) {
                break missingId;
            }

            id = R.id.rvAboutDatas;
            RecyclerView rvAboutDatas = ViewBindings.findChildViewById(rootView, id);
            if (rvAboutDatas == null) {
                break missingId;
            }

            id = R.id.tvHtmlContent;
            WebView tvHtmlContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHtmlContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new AddonItemBinding((FrameLayout) rootView, clAboutListLayout, rvAboutDatas, tvHtmlContent,
                    tvTitle);
        }
        // getResourceName returns the package:type/entry form, so the message names the missing
        // view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
