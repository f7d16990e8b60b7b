/*
 * Wraps the fragment_analytics_pager layout, whose FrameLayout root holds four included sections,
 * and exposes a typed child binding for each section. inflate builds the view tree and hands its
 * root to bind. bind finds each section container by id, binds it with that section's own binding
 * class, and builds this object only once all four are found. A missing container ends binding
 * with a NullPointerException that names the resource, so callers get either a complete binding or
 * none.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AnalyticsPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EventAnalyticsBinding eventAnalytics;

    @NonNull
    public final FunnelAnalyticsBinding funnelAnalytics;

    @NonNull
    public final ProductAnalyticsBinding productAnalytics;

    @NonNull
    public final PushNotificationAnalyticsBinding pushNotificationAnalytics;

    private AnalyticsPagerBinding(@NonNull FrameLayout rootView, @NonNull EventAnalyticsBinding eventAnalytics,
            @NonNull FunnelAnalyticsBinding funnelAnalytics, @NonNull ProductAnalyticsBinding productAnalytics,
            @NonNull PushNotificationAnalyticsBinding pushNotificationAnalytics) {
        this.rootView = rootView;
        this.eventAnalytics = eventAnalytics;
        this.funnelAnalytics = funnelAnalytics;
        this.productAnalytics = productAnalytics;
        this.pushNotificationAnalytics = pushNotificationAnalytics;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalyticsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout params
        // but still returns the layout's own root, which bind needs. Attaching is done separately
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_analytics_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnalyticsPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each section is looked up and bound before the next lookup, so an exception thrown
        // inside a nested bind comes out before later ids are checked. id always holds the last id
        // tried, and that is the id the message after this block reports.
        missingId: {
            id = R.id.layoutEventAnalytics;
            View layoutEventAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (layoutEventAnalytics == null) {
                break missingId;
            }
            EventAnalyticsBinding bindingLayoutEventAnalytics = EventAnalyticsBinding.bind(layoutEventAnalytics);

            id = R.id.layoutFunnelAnalytics;
            View layoutFunnelAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunnelAnalytics == null) {
                break missingId;
            }
            FunnelAnalyticsBinding bindingLayoutFunnelAnalytics = FunnelAnalyticsBinding.bind(layoutFunnelAnalytics);

            id = R.id.layoutProductAnalytics;
            View layoutProductAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductAnalytics == null) {
                break missingId;
            }
            ProductAnalyticsBinding bindingLayoutProductAnalytics = ProductAnalyticsBinding.bind(layoutProductAnalytics);

            id = R.id.layoutPushNotificationAnalytics;
            View layoutPushNotificationAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (layoutPushNotificationAnalytics == null) {
                break missingId;
            }
            PushNotificationAnalyticsBinding bindingLayoutPushNotificationAnalytics =
                    PushNotificationAnalyticsBinding.bind(layoutPushNotificationAnalytics);

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here rather than the missing-id error.
            return new AnalyticsPagerBinding((FrameLayout) rootView, bindingLayoutEventAnalytics,
                    bindingLayoutFunnelAnalytics, bindingLayoutProductAnalytics,
                    bindingLayoutPushNotificationAnalytics);
        }
        // Reached only through break. getResourceName turns the numeric id into its full resource
        // name, so a missing funnel section reports the name of layoutFunnelAnalytics.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
