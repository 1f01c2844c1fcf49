package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import ads.video.AnswersAdapter;
import app.ads.AdEventType;
import app.home2.BannerAdapter;
import app.home2.BannerSliderAdapter;
import app.home2.HomeAdapter;
import app.home2.VideoListAdapter;
import app.model.HomeModel;
import app.model.HomeSliderModel;

/**
 * A click on an item, for several screens; kind tells the target and the payload.
 * 1: AnswersAdapter and the answer text: marks the answer chosen and hands it to the adapter's listener.
 * 2 and 5: a home banner (the inner or top slider's holder, the banner) goes to its adapter's listener.
 * 3: HomeAdapter and its search row: the typed text is searched.
 * 4: HomeAdapter and a category row: its title opens that category's video list.
 * 6: a video card (home2 VideoListAdapter, the video) goes to the adapter's listener.
 * 9: VideoPlayerActivity and the ad's countdown: the ad's button (openAdBtn) was pressed; the overlay
 * goes and the click is sent, whose answer opens the ad's link (AdClickHandler).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ItemClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AnswersAdapter adapter = (AnswersAdapter) this.target;
                String answer = (String) this.payload;
                adapter.selectedAnswer = answer;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(answer);
                return;
            }
            case 2: {
                BannerAdapter.BannerViewHolder holder = (BannerAdapter.BannerViewHolder) this.target;
                holder.adapter.listener.invoke((HomeSliderModel) this.payload);
                return;
            }
            case 3: {
                HomeAdapter adapter = (HomeAdapter) this.target;
                HomeAdapter.SearchHolder holder = (HomeAdapter.SearchHolder) this.payload;
                String text = ((EditText) holder.itemView.findViewById(R.id.searchEt)).getText().toString();
                HomeAdapter.trackSearchEvent(adapter, text);
                if (adapter.listener != null) {
                    adapter.listener.onSearch(text);
                }
                return;
            }
            case 4: {
                HomeAdapter adapter = (HomeAdapter) this.target;
                HomeAdapter.OtherVideosHolder holder = (HomeAdapter.OtherVideosHolder) this.payload;
                HomeModel item = adapter.peek(holder.getAdapterPosition());
                if (adapter.listener != null && item != null) {
                    adapter.listener.onCategoryClick(item.getEntityId(), "KEY_EXTRA_CATEGORY_ID",
                            item.getName() == null ? "" : item.getName());
                }
                return;
            }
            case 5: {
                BannerSliderAdapter.BannerViewHolder holder = (BannerSliderAdapter.BannerViewHolder) this.target;
                holder.adapter.listener.invoke((HomeSliderModel) this.payload);
                return;
            }
            case 6: {
                VideoListAdapter adapter = (VideoListAdapter) this.target;
                if (adapter.listener != null) {
                    adapter.listener.onVideoClick((VideoModel) this.payload);
                }
                return;
            }
            case 9: {
                VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
                ((CountDownTimer) this.payload).cancel();
                ((ConstraintLayout) activity.findCachedView(R.id.videoAds)).setVisibility(View.GONE);
                activity.trackAdsAction(AdEventType.CLICK);
                return;
            }
            default:
        }
    }
}
