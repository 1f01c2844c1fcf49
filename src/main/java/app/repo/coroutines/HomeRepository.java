/*
 * Wraps a HomeApi for home-screen requests on top of BaseRepository. No method declared here calls
 * it.
 */
package app.repo.coroutines;

import android.content.Context;

import api.HomeApi;

import base.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRepository extends BaseRepository {

	public final HomeApi homeApiService;

	public HomeRepository(Context mContext, HomeApi mHomeApiService) {
		// The context goes to BaseRepository before the null checks below, so a null context is
		// checked only after the base constructor runs.
		super(mContext);
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		Intrinsics.checkNotNullParameter(mHomeApiService, "mHomeApiService");
		this.homeApiService = mHomeApiService;
	}
}
