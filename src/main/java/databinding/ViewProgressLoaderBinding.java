/*
 * Holds typed references to the loader's circular progress indicator and its label under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind looks up both
 * children by id and, if either is absent, throws with the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import app.R;

/**
 * Binding for the progress loader: a circular indicator and its label under a LinearLayout root.
 */
public final class ViewProgressLoaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final CustomTextView tvLoader;

    private ViewProgressLoaderBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator progressIndicator, @NonNull CustomTextView tvLoader) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.tvLoader = tvLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params during inflation. The root joins the parent only when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static ViewProgressLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_progress_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProgressLoaderBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the code after the block report which view is
        // missing. For example, if tvLoader is absent, id still holds R.id.tvLoader.
        missingId: {
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.tvLoader;
            CustomTextView tvLoader = ViewBindings.findChildViewById(rootView, id);
            if (tvLoader == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new ViewProgressLoaderBinding((LinearLayout) rootView, progressIndicator, tvLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
