package app.repo.coroutines;

import android.content.Context;

import api.VideoApi;

import base.BaseRepository;

import kotlinx.coroutines.Job;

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
}
