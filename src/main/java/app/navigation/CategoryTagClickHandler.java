/*
 * Handles a tap on a category tag. It first records an AdTrace analytics event carrying the tag's
 * title, then navigates from the fragment to the video list, passing the title and tag id in a
 * Bundle. Because tracking runs before navigation, the event is sent even if the navigate call
 * later throws.
 */
package app.navigation;

import android.os.Bundle;

import app.base.BaseFragment;

import com.ixvilin.sanjab.data.model.TagModel;
import com.ixvilin.sanjab.feature.category.CategoryFragment;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.util.HashMap;

import analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryTagClickHandler extends Lambda implements Function1 {

    public final CategoryFragment fragment;

    public CategoryTagClickHandler(CategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        TagModel tag = (TagModel) item;
        Intrinsics.checkNotNullParameter(tag, "it");
        CategoryFragment categoryFragment = fragment;
        int i = CategoryFragment.DEFAULT_VALUE;
        categoryFragment.getClass();
        HashMap<String, String> parameter = new HashMap<>();
        String title = tag.getTitle();
        // A missing title is sent to analytics as "NO_TITLE", while the Bundle below still
        // receives the raw value, which may be null.
        if (title == null) title = "NO_TITLE";
        parameter.put("title", title);
        String event = AnalyticsEvent.CATEGORY_ITEM.getEvent();
        Intrinsics.checkNotNullParameter(event, "event");
        AdTraceEvent adTraceEvent = new AdTraceEvent(event);
        // Every map entry becomes an event parameter; here that is only the title.
        for (String key : parameter.keySet()) {
            adTraceEvent.addEventParameter(key, parameter.get(key));
        }
        AdTrace.trackEvent(adTraceEvent);
        BaseFragment baseFragment = fragment;
        baseFragment.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA_TITLE", tag.getTitle());
        bundle.putString("KEY_EXTRA_TAG_ID", tag.getTagId());
        baseFragment.getNavController().navigate(com.ixvilin.sanjab.R.id.action_go_to_videoListFragment, bundle);
        return Unit.INSTANCE;
    }
}
