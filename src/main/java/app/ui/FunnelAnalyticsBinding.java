package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Binding for the funnel analytics layout included in the analytics pager; only its
 * LinearLayout root is held.
 */
public final class FunnelAnalyticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FunnelAnalyticsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is false the caller must add the root itself, and parent is used only
     * for layout params.
     */
    @NonNull
    public static FunnelAnalyticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so a null parent throws when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.funnel_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunnelAnalyticsBinding bind(@NonNull View rootView) {
        // No child is required; the root must be a LinearLayout or this cast throws.
        return new FunnelAnalyticsBinding((LinearLayout) rootView);
    }
}
