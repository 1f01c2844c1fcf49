/*
 * Wraps a TagApi for category requests on top of BaseRepository. No method declared here calls the
 * API.
 */
package app.repo.coroutines;

import android.content.Context;

import api.TagApi;

import base.BaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRepository extends BaseRepository {

	public final TagApi categoryApiService;

	public CategoryRepository(Context mContext, TagApi mCategoryApiService) {
		// super runs first, as Java requires, so a null context reaches BaseRepository before the
		// check below.
		super(mContext);
		Intrinsics.checkNotNullParameter(mContext, "mContext");
		Intrinsics.checkNotNullParameter(mCategoryApiService, "mCategoryApiService");
		this.categoryApiService = mCategoryApiService;
	}
}
