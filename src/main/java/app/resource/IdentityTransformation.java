package app.resource;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.Resource;

import g3.l_2;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements l_2<T> {

	@SuppressWarnings("rawtypes")
	public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

	@Override
	public final Resource a(d_2 context,
						 Resource resource,
						 int outWidth,
						 int outHeight) {
		// The input resource is returned unchanged, and the requested width and height are
		// ignored.
		return resource;
	}

	@Override
	public final void b(MessageDigest messageDigest) {
		// Do nothing.
	}
}
