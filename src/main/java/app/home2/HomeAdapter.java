/*
 * Shows a paged home feed of HomeModel rows in a RecyclerView, giving each row one of six view
 * types by which of its lists is non-null. onCreateViewHolder inflates a layout per type, and
 * onBindViewHolder fills it with nested horizontal RecyclerViews for videos and actors, a
 * ViewPager2 carousel for either slider, or a search box. Each slider holder owns a Handler that
 * posts its auto-slide task 8000 ms after bind, and its page callback cancels and reposts that
 * task on every page change. Taps inside rows go through small listener objects that hold this
 * adapter and forward to its listener field, and slider taps are also sent as an analytics event.
 */
package app.home2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.base.ClickListener;
import app.listeners.ItemClickListener;
import app.image.ImageLoader;
import app.model.HomeModel;
import app.model.HomeSliderModel;
import app.tasks.PostedViewTask;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.ActorModel;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.google.android.material.button.MaterialButton;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

public final class HomeAdapter extends PagingDataAdapter<HomeModel, RecyclerView.ViewHolder> {
    /**
     * Host callback, null until assigned. InnerItemClickHandler, TopItemClickHandler,
     * VideoClickListener, OtherVideoClickListener and SearchEditorListener each skip their call
     * while it is null.
     */
    public HomeListener listener;
    public final Context context;
    public boolean enabled;
    /**
     * Koin resolves the ImageLoader on the first getValue call rather than at construction.
     */
    public final Lazy<ImageLoader> imageLoaderLazy;

    /**
     * enabled starts true. imageLoaderLazy is read through getValue by TopPageCallback each time a
     * top slider page is selected.
     */
    public HomeAdapter(Context context) {
        super(new HomeDiffCallback());
        this.context = context;
        this.imageLoaderLazy = KoinJavaComponent.inject(ImageLoader.class);
        this.enabled = true;
    }

    /**
     * State for the top carousel row, refilled on each bind: the pager, its adapter, the page
     * count, the Handler that runs autoSlideRunnable, and the TopPageCallback currently
     * registered, kept so the next bind can unregister it.
     */
    public final class TopSliderHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;
        /**
         * Created once per holder, so every post and removeCallbacks on the holder's Handler
         * refers to this same instance and a pending run can be cancelled.
         */
        public final PostedViewTask autoSlideRunnable = new PostedViewTask(5, HomeAdapter.this, this);
        public BannerSliderAdapter bannerAdapter;
        public Handler handler;
        public int pageCount;
        public ViewPager2 viewPager;
        public TopPageCallback pageCallback;

        public TopSliderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same role as TopSliderHolder for inner carousel rows, but its page callback is built once
     * with the holder, since InnerPageCallback reads the banner adapter through the holder instead
     * of capturing a slider list.
     */
    public final class InnerSliderHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;
        public BannerAdapter bannerAdapter;
        public ViewPager2 viewPager;
        public Handler handler;
        public int pageCount;
        public final PostedViewTask autoSlideRunnable = new PostedViewTask(5, HomeAdapter.this, this);
        public final InnerPageCallback pageCallback = new InnerPageCallback(this);

        public InnerSliderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Two items are the same row only if both name and id match. Contents are compared by all
     * fields, so a row whose lists changed is bound again.
     */
    public static final class HomeDiffCallback extends DiffUtil.ItemCallback<HomeModel> {
        @Override
        public final boolean areItemsTheSame(HomeModel oldItem, HomeModel newItem) {
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.getId() == newItem.getId();
        }

        @Override
        public final boolean areContentsTheSame(HomeModel oldItem, HomeModel newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Sends one analytics event with two parameters: the title, or NO_TITLE when it is null, and
     * the slider type, which the click handlers pass as TOP or INNER. The map is copied key by key
     * into the event, so the parameters are added in HashMap iteration order, not insertion order.
     */
    public static final void trackSliderClick(HomeAdapter homeAdapter, String title, String type) {
        homeAdapter.getClass();
        HashMap hashMap = new HashMap();
        String value = title == null ? "NO_TITLE" : title;
        hashMap.put("title", value);
        hashMap.put("type", type);
        AdTraceEvent adTraceEvent = new AdTraceEvent("ukxak");
        for (String key : (Set<String>) hashMap.keySet()) {
            adTraceEvent.addEventParameter(key, (String) hashMap.get(key));
        }
        AdTrace.trackEvent(adTraceEvent);
    }

    /**
     * Same pattern as trackSliderClick, with a single title parameter under a different event
     * token.
     */
    public static final void trackSearchEvent(HomeAdapter homeAdapter, String title) {
        HashMap hashMap = new HashMap();
        String value = title == null ? "NO_TITLE" : title;
        hashMap.put("title", value);
        AdTraceEvent adTraceEvent = new AdTraceEvent("fowev");
        for (String key : (Set<String>) hashMap.keySet()) {
            adTraceEvent.addEventParameter(key, (String) hashMap.get(key));
        }
        AdTrace.trackEvent(adTraceEvent);
    }

    @Override
    public final int getItemViewType(int position) {
        HomeModel item = getItem(position);
        if ((item != null ? item.getHomeSlider() : null) != null) {
            return 1;
        }
        HomeModel innerSliderItem = getItem(position);
        if ((innerSliderItem != null ? innerSliderItem.getInnerSlider() : null) != null) {
            return 2;
        }
        HomeModel verticalTagsItem = getItem(position);
        if ((verticalTagsItem != null ? verticalTagsItem.getVerticalTags() : null) != null) {
            return 3;
        }
        HomeModel horizontalTagsItem = getItem(position);
        if ((horizontalTagsItem != null ? horizontalTagsItem.getHorizontalTags() : null) != null) {
            return 3;
        }
        HomeModel actorsItem = getItem(position);
        if ((actorsItem != null ? actorsItem.getActors() : null) != null) {
            return 4;
        }
        HomeModel categoryItem = getItem(position);
        return (categoryItem != null ? categoryItem.getCategory() : null) != null ? 5 : 6;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<VideoModel> horizontalVideos = null;
        String reportTitle = "";
        if (holder instanceof VideosHolder) {
            VideosHolder videosHolder = (VideosHolder) holder;
            HomeModel item = getItem(position);
            List<VideoModel> videos;
            // Vertical tags take precedence over horizontal ones, and if both are null the row
            // binds an empty list; this matches getItemViewType, which maps either list to type 3.
            if (item == null || (videos = item.getVerticalTags()) == null) {
                HomeModel horizontalItem = getItem(position);
                if (horizontalItem != null) {
                    horizontalVideos = horizontalItem.getHorizontalTags();
                }
                if (horizontalVideos == null) {
                    videos = new ArrayList<>();
                } else {
                    videos = horizontalVideos;
                }
            }
            MaterialButton reportBtn = (MaterialButton) videosHolder.itemView.findViewById(R.id.reportBtn);
            // The title is read at getAdapterPosition rather than at the position argument; when
            // the name is null the button text stays empty.
            HomeModel current = getItem(videosHolder.getAdapterPosition());
            if (current != null) {
                String name = current.getName();
                if (name != null) {
                    reportTitle = name;
                }
            }
            reportBtn.setText(reportTitle);
            ((MaterialButton) videosHolder.itemView.findViewById(R.id.reportBtn))
                    .setOnClickListener(new ClickListener(5, this, videosHolder));
            // A new child adapter on each bind; VideoClickListener passes each tapped video to the
            // host listener.
            VideoListAdapter videoAdapter = new VideoListAdapter(context, videos);
            videoAdapter.listener = new VideoClickListener(this);
            ((RecyclerView) videosHolder.itemView.findViewById(R.id.videosRv))
                    .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) videosHolder.itemView.findViewById(R.id.videosRv)).setAdapter(videoAdapter);
            ((RecyclerView) videosHolder.itemView.findViewById(R.id.videosRv)).setNestedScrollingEnabled(false);
        } else if (holder instanceof OtherVideosHolder) {
            OtherVideosHolder otherVideosHolder = (OtherVideosHolder) holder;
            HomeModel item = getItem(position);
            List<VideoModel> videos;
            // Category rows use only the category list, and a row without one binds empty.
            if (item == null || (videos = item.getCategory()) == null) {
                videos = new ArrayList<>();
            }
            MaterialButton reportBtn = (MaterialButton) otherVideosHolder.itemView.findViewById(R.id.reportBtn);
            HomeModel current = getItem(otherVideosHolder.getAdapterPosition());
            if (current != null) {
                String name = current.getName();
                if (name != null) {
                    reportTitle = name;
                }
            }
            reportBtn.setText(reportTitle);
            ((MaterialButton) otherVideosHolder.itemView.findViewById(R.id.reportBtn))
                    .setOnClickListener(new ItemClickListener(4, this, otherVideosHolder));
            // Same layout and wiring as the tag branch, but taps go through ItemClickListener and
            // OtherVideoClickListener.
            VideoListAdapter videoAdapter = new VideoListAdapter(context, videos);
            videoAdapter.listener = new OtherVideoClickListener(this);
            ((RecyclerView) otherVideosHolder.itemView.findViewById(R.id.videosRv))
                    .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) otherVideosHolder.itemView.findViewById(R.id.videosRv)).setAdapter(videoAdapter);
            ((RecyclerView) otherVideosHolder.itemView.findViewById(R.id.videosRv)).setNestedScrollingEnabled(false);
        } else if (holder instanceof InnerSliderHolder) {
            InnerSliderHolder innerHolder = (InnerSliderHolder) holder;
            HomeModel item = getItem(position);
            List<HomeSliderModel> sliders;
            if (item == null || (sliders = item.getInnerSlider()) == null) {
                sliders = new ArrayList<>();
            }
            innerHolder.bannerAdapter = new BannerAdapter(sliders, new InnerItemClickHandler(this));
            // Stored on the holder and used for the offscreen limit below; an empty list gives
            // zero pages, which the limit raises to one.
            innerHolder.pageCount = sliders.size();
            ViewPager2 pager = (ViewPager2) innerHolder.itemView.findViewById(R.id.innerSliderViewPager);
            innerHolder.viewPager = pager;
            ViewUtilsKt.setupCarouselPadding(pager, context);
            innerHolder.viewPager.setClipToPadding(false);
            innerHolder.viewPager.setClipChildren(false);
            // The limit equals the page count (one at least, as ViewPager2 asks), so every page stays
            // attached and the scaled neighbours remain drawn beside the current page.
            innerHolder.viewPager.setOffscreenPageLimit(Math.max(1, innerHolder.pageCount));
            // Child 0 of a ViewPager2 is its internal RecyclerView, and turning off its overscroll
            // mode stops the glow at either end of the carousel.
            innerHolder.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
            innerHolder.viewPager.setAdapter(innerHolder.bannerAdapter);
            // A rebound holder keeps its one callback and its one pending auto-slide.
            innerHolder.viewPager.unregisterOnPageChangeCallback(innerHolder.pageCallback);
            innerHolder.viewPager.registerOnPageChangeCallback(innerHolder.pageCallback);
            // Transformers run in the order added: a 15 px gap between pages, then the vertical
            // scale that shrinks pages away from the centre.
            CompositePageTransformer transformer = new CompositePageTransformer();
            transformer.addTransformer(new MarginPageTransformer(15));
            transformer.addTransformer(new InnerScaleTransformer());
            innerHolder.viewPager.setPageTransformer(transformer);
            // The pending run on the old Handler is cancelled before the Handler is replaced;
            // otherwise a rebound holder would keep an extra auto-slide timer running.
            if (innerHolder.handler != null) innerHolder.handler.removeCallbacks(innerHolder.autoSlideRunnable);
            (innerHolder.handler = new Handler()).postDelayed(innerHolder.autoSlideRunnable, 8000L);
        } else if (holder instanceof TopSliderHolder) {
            TopSliderHolder topHolder = (TopSliderHolder) holder;
            HomeModel item = getItem(position);
            List<HomeSliderModel> sliders;
            if (item == null || (sliders = item.getHomeSlider()) == null) {
                sliders = new ArrayList<>();
            }
            View itemView = topHolder.itemView;
            // A new TopPageCallback is made on each bind because it captures this bind's slider
            // list and item view.
            topHolder.bannerAdapter = new BannerSliderAdapter(sliders, new TopItemClickHandler(this));
            topHolder.pageCount = sliders.size();
            topHolder.viewPager = (ViewPager2) topHolder.itemView.findViewById(R.id.topSliderViewPager);
            ViewUtilsKt.setupCarouselPadding((ViewPager2) itemView.findViewById(R.id.topSliderViewPager), context);
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).setClipToPadding(false);
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).setClipChildren(false);
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).setOffscreenPageLimit(Math.max(1, sliders.size()));
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).getChildAt(0)
                    .setOverScrollMode(View.OVER_SCROLL_NEVER);
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).setAdapter(topHolder.bannerAdapter);
            // A rebound holder drops its previous callback and its pending auto-slide.
            if (topHolder.pageCallback != null) topHolder.viewPager.unregisterOnPageChangeCallback(topHolder.pageCallback);
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager))
                    .registerOnPageChangeCallback(topHolder.pageCallback = new TopPageCallback(this, itemView, sliders, topHolder));
            CompositePageTransformer transformer = new CompositePageTransformer();
            transformer.addTransformer(new MarginPageTransformer(15));
            transformer.addTransformer(new TopScaleTransformer());
            ((ViewPager2) itemView.findViewById(R.id.topSliderViewPager)).setPageTransformer(transformer);
            // As in the inner branch, the old timer is cancelled before a new Handler posts the
            // first auto-slide 8000 ms later.
            if (topHolder.handler != null) topHolder.handler.removeCallbacks(topHolder.autoSlideRunnable);
            (topHolder.handler = new Handler()).postDelayed(topHolder.autoSlideRunnable, 8000L);
        } else if (holder instanceof ActorsHolder) {
            ActorsHolder actorsHolder = (ActorsHolder) holder;
            HomeModel item = getItem(position);
            List<ActorModel> actors;
            if (item == null || (actors = item.getActors()) == null) {
                actors = new ArrayList<>();
            }
            // The actors list is set on the adapter field after setAdapter, so
            // notifyDataSetChanged is what makes the RecyclerView read it.
            ActorAdapter actorAdapter = new ActorAdapter(context, new ActorClickHandler(this));
            RecyclerView actorsRv = (RecyclerView) actorsHolder.itemView.findViewById(R.id.actorsRv);
            actorsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            actorsRv.setAdapter(actorAdapter);
            actorAdapter.actors = actors;
            actorAdapter.notifyDataSetChanged();
        } else if (holder instanceof SearchHolder) {
            SearchHolder searchHolder = (SearchHolder) holder;
            EditText searchEt = (EditText) searchHolder.itemView.findViewById(R.id.searchEt);
            // The hint is the row name when there is one, otherwise the searchHint string; taps on
            // the frame go to ItemClickListener and the keyboard search action goes to
            // SearchEditorListener.
            HomeModel current = getItem(searchHolder.getAdapterPosition());
            String hint;
            if (current == null || (hint = current.getName()) == null) {
                hint = context.getString(R.string.searchHint);
            }
            searchEt.setHint(hint);
            ((FrameLayout) searchHolder.itemView.findViewById(R.id.searchFl))
                    .setOnClickListener(new ItemClickListener(3, this, searchHolder));
            ((EditText) searchHolder.itemView.findViewById(R.id.searchEt))
                    .setOnEditorActionListener(new SearchEditorListener(this, searchHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new TopSliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_top_slider_rv, parent, false));
            case 2:
                return new InnerSliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_inner_slider_rv, parent, false));
            case 3:
                return new VideosHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_videos, parent, false));
            case 4:
                return new ActorsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_actors, parent, false));
            case 5:
                return new OtherVideosHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_videos, parent, false));
            case 6:
                return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_search, parent, false));
        }
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_search, parent, false));
    }

    public final class VideosHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public VideosHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class HomeCompanion {
        public HomeCompanion(DefaultConstructorMarker marker) {
        }
    }

    public final class ActorsHolder extends RecyclerView.ViewHolder {
        public ActorsHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SearchHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;

        public SearchHolder(View itemView) {
            super(itemView);
        }
    }

    public static final int VIEW_TYPE = 0;

    static {
        new HomeCompanion(null);
    }

    public final class OtherVideosHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;

        public OtherVideosHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives what the rows forward, each call carrying the model or query from the row it came
     * from.
     */
    public interface HomeListener {
        void onBannerClick(HomeSliderModel slider);

        void onVideoClick(VideoModel video);

        void onSearch(String query);

        void onActorClick(ActorModel actor);

        void onCategoryClick(String id, String type, String title);
    }
}
