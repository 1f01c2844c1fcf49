/*
 * Handles clicks on the details screen's action buttons, with the behaviour chosen by the
 * actionType fixed at construction. 0 starts the video player with the loaded VideoModel. 1
 * toggles the bookmark and 2 toggles the like; each updates its icon at once and posts the request
 * through the view model's repository. Any other value opens a similar-videos list by category.
 * Before the bookmark and like paths run, the stored login values are checked, and the login
 * screen opens instead when either is empty. Request results go to BookmarkStateObserver or
 * LikeStateObserver, which write the view model's state.
 */
package app.moviedetails;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import api.VideoApi;
import app.base.BaseApiModel;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import app.repo.coroutines.VideoRepository;
import com.google.gson.JsonObject;
import io.reactivex.Single;
import app.ui.AppPrefs;
import app.ui.ViewUtilsKt;

public final class MovieDetailsActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; values above 2 and negative values all fall to the default
     * branch.
     */
    public final int actionType;
    public final MovieDetailsFragment fragment;

    public MovieDetailsActionClickListener(MovieDetailsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                MovieDetailsFragment detailsFragment = fragment;
                int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // checkNotNull throws if no details have been loaded. A loaded response without a
                // VideoModel just ends the click with nothing started.
                BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
                Intrinsics.checkNotNull(details);
                VideoModel videoModel = details.getExtra();
                if (videoModel == null) break;

                VideoPlayerActivity.Companion playerCompanion = VideoPlayerActivity.Companion;
                Activity activity = detailsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                playerCompanion.getClass();
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                // The whole VideoModel travels as an intent extra, so it must be a type
                // Intent.putExtra accepts, such as Parcelable or Serializable.
                intent.putExtra("KEY_EXTRA_DATA", videoModel);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                MovieDetailsFragment detailsFragment = fragment;
                int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                AppPrefs.Companion.getClass();
                SharedPreferences prefs = AppPrefs.prefs;
                // The user counts as logged in only when both the stored user id and the stored
                // mobile number differ from the empty default. An absent key reads as empty, so if
                // either one is missing the user is sent to login.
                Boolean isLoggedIn = (Intrinsics.areEqual(prefs.getString("CURRENT_USER_ID", ""), "") ^ true) && (Intrinsics.areEqual(prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""), "") ^ true);

                if (isLoggedIn) {
                    // The icon is set from the value before the flip: true shows ic_bookmark and
                    // false shows ic_bookmark_fill. The flag is then inverted, and
                    // BookmarkResultHandler inverts it back on a failed result.
                    if (detailsFragment.getViewModel().isSimilarLoaded) {
                        View bookmarkIcon = detailsFragment.findCachedView(R.id.bookmarkIv);
                        ((ImageView) bookmarkIcon).setImageResource(R.drawable.ic_bookmark);
                    } else {
                        View bookmarkIcon = detailsFragment.findCachedView(R.id.bookmarkIv);
                        ((ImageView) bookmarkIcon).setImageResource(R.drawable.ic_bookmark_fill);
                    }
                    detailsFragment.getViewModel().isSimilarLoaded = detailsFragment.getViewModel().isSimilarLoaded ^ true;
                    MovieDetailsViewModel viewModel = detailsFragment.getViewModel();
                    VideoRepository repository = viewModel.videoRepository;
                    String videoId = viewModel.videoId;
                    repository.getClass();
                    Intrinsics.checkNotNullParameter(videoId, "videoId");
                    VideoApi api = repository.videoApiService;
                    // The bookmark body is a JSON object with a single VideoId field. The id goes
                    // through a null check first, which throws if the view model has none.
                    JsonObject params = new JsonObject();
                    params.addProperty("VideoId", videoId);
                    Single request = ViewUtilsKt.observeOnMain(api.postVideoBookmark(params));
                    CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    // Subscribing starts the request. The observer turns the reply into
                    // bookmarkState and is given the view model's CompositeDisposable.
                    request.subscribe(new BookmarkStateObserver(viewModel, compositeDisposable));
                    break;
                } else {
                    LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                    FragmentActivity activity = detailsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    loginCompanion.getClass();
                    // The login screen is started with the hosting activity and the click ends
                    // there. Nothing is toggled, so the bookmark state stays as it was.
                    LoginActivity.Companion.start(activity);
                    break;
                }
            }
            case 2: {
                MovieDetailsFragment detailsFragment = fragment;
                int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                AppPrefs.Companion.getClass();
                SharedPreferences prefs = AppPrefs.prefs;
                Boolean isLoggedIn = (Intrinsics.areEqual(prefs.getString("CURRENT_USER_ID", ""), "") ^ true) && (Intrinsics.areEqual(prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""), "") ^ true);

                if (isLoggedIn) {
                    MovieDetailsViewModel viewModel = detailsFragment.getViewModel();
                    VideoRepository repository = viewModel.videoRepository;
                    String videoId = viewModel.videoId;
                    repository.getClass();
                    Intrinsics.checkNotNullParameter(videoId, "videoId");
                    // Unlike the bookmark path, the like request takes the bare video id, and it
                    // is subscribed before the local flag and count change.
                    Single request = ViewUtilsKt.observeOnMain(repository.videoApiService.postVideoLike(videoId));
                    CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                    request.subscribe(new LikeStateObserver(viewModel, compositeDisposable));
                    // Optimistic update example: with 10 likes and the video not liked, a click
                    // sets the flag, shows the filled heart and shows 11. A second click goes back
                    // to the border icon and 10.
                    detailsFragment.getViewModel().isVideoLoaded = detailsFragment.getViewModel().isVideoLoaded ^ true;
                    if (detailsFragment.getViewModel().isVideoLoaded) {
                        View likeIcon = detailsFragment.findCachedView(R.id.likeIv);
                        ((ImageView) likeIcon).setImageResource(R.drawable.ic_love_fill);
                        detailsFragment.getViewModel().currentPage += 1;
                        View likeCount = detailsFragment.findCachedView(R.id.likeNumberTv);
                        ((TextView) likeCount).setText(String.valueOf(detailsFragment.getViewModel().currentPage));
                    } else {
                        detailsFragment.getViewModel().currentPage -= 1;
                        View likeIcon = detailsFragment.findCachedView(R.id.likeIv);
                        ((ImageView) likeIcon).setImageResource(R.drawable.ic_love_border);
                        View likeCount = detailsFragment.findCachedView(R.id.likeNumberTv);
                        ((TextView) likeCount).setText(String.valueOf(detailsFragment.getViewModel().currentPage));
                        break;
                    }
                } else {
                    LoginActivity.Companion loginCompanion = LoginActivity.Companion;
                    FragmentActivity activity = detailsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    loginCompanion.getClass();
                    LoginActivity.Companion.start(activity);
                    break;
                }
                // The liked branch has no break of its own and reaches this one.
                break;
            }
            default: {
                MovieDetailsFragment detailsFragment = fragment;
                int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // Every step is null-checked, so without details, a VideoModel or a category id
                // the click does nothing.
                BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
                if (details != null) {
                    VideoModel videoModel = details.getExtra();
                    if (videoModel != null) {
                        String videoCategoryId = videoModel.getVideoCategoryId();
                        if (videoCategoryId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_EXTRA_CATEGORY_ID", videoCategoryId);
                            // The list title comes from the similar_suggestions string and is
                            // paired with the category id.
                            bundle.putString("KEY_EXTRA_TITLE", detailsFragment.getString(R.string.similar_suggestions));
                            detailsFragment.getNavController().navigate(R.id.action_go_to_videoListFragment, bundle);
                        }
                    }
                }
                break;
            }
        }
    }
}
