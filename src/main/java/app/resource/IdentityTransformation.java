/*
 * A Glide Transformation that hands each resource back untouched. It adds nothing to the disk
 * cache key.
 */
package app.resource;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

	/**
	 * The class has no fields, so one raw shared instance can serve any resource type T.
	 */
	@SuppressWarnings("rawtypes")
	public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

	@Override
	public final Resource transform(Context context,
						 Resource resource,
						 int outWidth,
						 int outHeight) {
		// The same resource object comes back, with outWidth and outHeight ignored, so Glide sees
		// no new resource to recycle.
		return resource;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// Do nothing.
	}
}
