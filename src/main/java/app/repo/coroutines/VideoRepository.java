package app.repo.coroutines;

import android.content.Context;

import api.VideoApi;

import base.BaseRepository;

import app.tasks.r1_2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRepository extends BaseRepository {

	public final VideoApi videoApiService;

	/**
	 * The constructor never sets this field, so it stays null until something assigns it.
	 */
	public r1_2 job;

	public VideoRepository(Context mContext, VideoApi mVideoApiService) {
		super(mContext);
		Intrinsics.f(mContext, "mContext");
		Intrinsics.f(mVideoApiService, "mVideoApiService");
		this.videoApiService = mVideoApiService;
	}
}
