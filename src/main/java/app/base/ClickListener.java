/*
 * One View.OnClickListener class that chooses a click action by an integer kind, with target and
 * payload holding the objects that action needs, cast in onClick to the types it expects. Kind 0
 * hides an error view and then runs an optional retry callback. Kinds 1 and 3 pass a tag or actor
 * model to the adapter's listener, and kind 2 reports a comment by its id. Kind 4, and every kind
 * the switch does not list, track an AdTrace event before passing a banner to the adapter's
 * listener, and kind 5 opens a category for the clicked home row. Kind, target and payload must
 * agree, or the casts throw ClassCastException on the click.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import com.ixvilin.sanjab.feature.comment.adapter.CommentsListAdapter;
import app.home2.ActorAdapter;
import app.home2.BannerAdapter;
import app.home2.BannerSliderAdapter;
import app.home2.HomeAdapter;
import app.model.HomeModel;
import app.model.HomeSliderModel;
import app.tags.TagListAdapter;

import com.ixvilin.sanjab.data.model.ActorModel;
import com.ixvilin.sanjab.data.model.TagModel;
import com.ixvilin.sanjab.data.model.VideoComment;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select their own case; any other value takes the top-banner default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a Ref.ObjectRef, an adapter or a view holder.
     */
    public final Object target;
    /**
     * Cast per kind to a callback, a model or a view holder; only kind 0 accepts null here.
     */
    public final Object payload;

    public ClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The ref's element is read when the click happens, so the view hidden is
                // whichever one was assigned to the ref by then.
                Ref.ObjectRef errorView = (Ref.ObjectRef) this.target;
                Function0 onRetry = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(errorView, "$errorView");
                Object errorLayout = errorView.element;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "errorView");
                ((View) errorLayout).setVisibility(View.GONE);
                // The error view is hidden even when no retry callback was given.
                if (onRetry != null) {
                    onRetry.invoke();
                    return;
                }
                return;
            }
            case 1: {
                TagListAdapter adapter = (TagListAdapter) this.target;
                TagModel tagModel = (TagModel) this.payload;
                int viewType = TagListAdapter.TagViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(tagModel, "$tagModel");
                adapter.listener.invoke(tagModel);
                return;
            }
            case 2: {
                CommentsListAdapter commentsAdapter = (CommentsListAdapter) this.target;
                VideoComment videoComment = (VideoComment) this.payload;
                int viewType = CommentsListAdapter.CommentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoComment, "$model");
                // Only the comment's id goes to onReport, not the whole model.
                commentsAdapter.onReport.invoke(videoComment.getId());
                return;
            }
            case 3: {
                ActorAdapter actorAdapter = (ActorAdapter) this.target;
                ActorModel actorModel = (ActorModel) this.payload;
                int viewType = ActorAdapter.ActorViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(actorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(actorModel, "$item");
                actorAdapter.listener.invoke(actorModel);
                return;
            }
            case 4: {
                BannerAdapter.BannerViewHolder bannerViewHolder = (BannerAdapter.BannerViewHolder) this.target;
                HomeSliderModel homeSliderModel = (HomeSliderModel) this.payload;
                int viewType = BannerAdapter.BannerViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(homeSliderModel, "$banner");
                // The inner-banner event is tracked before the listener runs.
                String event = AnalyticsEvent.HOME_INNER_BANNER.getEvent();
                Intrinsics.checkNotNullParameter(event, "event");
                AdTrace.trackEvent(new AdTraceEvent(event));
                bannerViewHolder.adapter.listener.invoke(homeSliderModel);
                return;
            }
            case 5: {
                HomeAdapter homeAdapter = (HomeAdapter) this.target;
                RecyclerView.ViewHolder videosHolder = (HomeAdapter.VideosHolder) this.payload;
                int viewType = HomeAdapter.VideosHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videosHolder, "this$1");
                // The position is read on each click rather than at bind time, so it follows later
                // inserts and removals.
                int position = videosHolder.getAdapterPosition();
                int adapterViewType = HomeAdapter.VIEW_TYPE;
                HomeModel item = homeAdapter.peek(position);
                String entityId = null;
                // Tracks the row's name, or null when peek returns null for a row that has not
                // loaded.
                HomeAdapter.trackSearchEvent(homeAdapter, item != null ? item.getName() : null);
                HomeAdapter.HomeListener homeListener = homeAdapter.listener;
                if (homeListener != null) {
                    // The position is re-read for each peek; entityId stays null for an unloaded
                    // row, and the name falls back to an empty string.
                    HomeModel idItem = homeAdapter.peek(videosHolder.getAdapterPosition());
                    if (idItem != null) {
                        entityId = idItem.getEntityId();
                    }
                    HomeModel nameItem = homeAdapter.peek(videosHolder.getAdapterPosition());
                    String name;
                    if (nameItem == null || (name = nameItem.getName()) == null) {
                        name = "";
                    }
                    // Passes the literal key string "KEY_EXTRA_TAG_ID" together with the row's id
                    // and name.
                    homeListener.onCategoryClick(entityId, "KEY_EXTRA_TAG_ID", name);
                }
                return;
            }
            // Catches every kind other than 0 through 5, not only 6.
            default: {
                BannerSliderAdapter.BannerViewHolder bannerViewHolder = (BannerSliderAdapter.BannerViewHolder) this.target;
                HomeSliderModel homeSliderModel = (HomeSliderModel) this.payload;
                int viewType = BannerSliderAdapter.BannerViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(homeSliderModel, "$banner");
                // Same flow as kind 4, but tracks the top-banner event.
                String event = AnalyticsEvent.HOME_TOP_BANNER.getEvent();
                Intrinsics.checkNotNullParameter(event, "event");
                AdTrace.trackEvent(new AdTraceEvent(event));
                bannerViewHolder.adapter.listener.invoke(homeSliderModel);
                return;
            }
        }
    }
}
