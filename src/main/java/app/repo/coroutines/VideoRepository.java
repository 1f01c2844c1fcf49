package app.repo.coroutines;

import android.content.Context;

import api.VideoApi;

import app.base.ApiResult;
import app.base.BaseApiModel;

import base.BaseRepository;

import com.google.gson.JsonObject;
import com.ixvilin.sanjab.data.model.VideoComment;
import com.ixvilin.sanjab.data.model.VideoModel;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRepository extends BaseRepository {

	public final VideoApi videoApiService;

	/**
	 * The constructor never sets this field, so it stays null until something assigns it.
	 */
	public Job job;

	public VideoRepository(Context mContext, VideoApi mVideoApiService) {
		super(mContext);
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		Intrinsics.checkNotNullParameter(mVideoApiService, "mVideoApiService");
		this.videoApiService = mVideoApiService;
	}

	/**
	 * Called once at start-up (App.onCreate). Nothing in the app says what it should bring in: no
	 * caller reads anything after it, and this repository holds nothing local to fill (it has only
	 * the API), so it does nothing. A plain method, as a Java method cannot be a suspend one; the
	 * caller runs it inside a coroutine all the same.
	 */
	public final void sync() {
	}

	/**
	 * One page (from 1) of a video's comments.
	 */
	public final Single<BaseApiModel<List<VideoComment>>> getVideoComments(String videoId, int page) {
		Intrinsics.checkNotNullParameter(videoId, "videoId");
		return this.videoApiService.getVideoComments(videoId, page);
	}

	/**
	 * Sends a comment with its rating; the body is {"VideoId", "Rate", "Comment"}.
	 */
	public final Single<BaseApiModel<String>> postComment(String videoId, int rate, String comment) {
		Intrinsics.checkNotNullParameter(videoId, "videoId");
		Intrinsics.checkNotNullParameter(comment, "comment");
		JsonObject body = new JsonObject();
		body.addProperty("VideoId", videoId);
		body.addProperty("Rate", rate);
		body.addProperty("Comment", comment);
		return this.videoApiService.postVideoComment(body);
	}

	/**
	 * Sends how long the player ran a video (its ticks, about one a second); the body is
	 * {"VideoId", "Duration"}.
	 */
	public final Single<BaseApiModel<Object>> addVideoDuration(String videoId, long duration) {
		Intrinsics.checkNotNullParameter(videoId, "videoId");
		JsonObject body = new JsonObject();
		body.addProperty("VideoId", videoId);
		body.addProperty("Duration", duration);
		return this.videoApiService.addVideoDuration(body);
	}

	/**
	 * One page (from 1) of the user's bookmarks, as Loading then Success or Error.
	 */
	public final Flow<ApiResult<BaseApiModel<List<VideoModel>>>> getBookmarks(int page) {
		return resultFlow(new GetBookmarksCoroutine(this, page, null));
	}

	/**
	 * Searches by title in scope and hands Loading, then Success or Error, to onResult. A new search
	 * cancels the one still running (kept in job), so a late reply for older text never shows.
	 * delayMs is the time to wait first, in milliseconds: 500 while the user types (so a search
	 * starts only once typing pauses), 0 for a search asked for at once.
	 */
	public final void searchVideos(CoroutineScope scope, long delayMs, String title,
			Function1<? super ApiResult<BaseApiModel<List<VideoModel>>>, Unit> onResult) {
		Intrinsics.checkNotNullParameter(scope, "scope");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(onResult, "onResult");
		Job previous = this.job;
		if (previous != null) {
			previous.cancel((CancellationException) null);
		}
		this.job = launchCollect(scope, SearchVideosBlockKt.afterDelay(delayMs, resultFlow(new SearchVideosBlock(this, title))), onResult);
	}
}
