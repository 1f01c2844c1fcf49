package app.media;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.y_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.login.handlers.DispatchingCallback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import qa.f0_2;

import zb.q0_2;

/**
 * One handler serves many callback interfaces. Only fromBundle and apply switch on kind; every
 * other override behaves the same for all kinds.
 */
public final class MultiTaskHandler implements OnFailureListener, OnCompleteListener, r8.o_2.a_2, Bundleable.Creator, qa.l_2.a_2, qa.l_2.b_2, qa.f_2, com.google.android.exoplayer2.drm.c.b_2, a9.f_2.a_2.a_3, a9.m_2, r9.a_2.a_3 {

	/**
	 * fromBundle handles 10 to 13 and 17 to 19, and apply handles 4 to 6. Any other value falls to
	 * the default branch of each switch.
	 */
	public final int kind;

	public MultiTaskHandler(int i) {
		this.kind = i;
	}

	@Override
	public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
		int[] extractorOrder = a9.f_2.m;
		// The class is loaded by name at run time. A missing class throws ClassNotFoundException,
		// a class that is not an a9.i_2 throws ClassCastException, and a missing no-arg
		// constructor throws NoSuchMethodException.
		return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(a9.i_2.class)
				.getConstructor();
	}

	@Override
	public final void accept(Object item) {
		((com.google.android.exoplayer2.drm.b_2.a_2) item).a();
	}

	public final a9.i_2[] c() {
		// Each call builds a new array holding a new instance, so no two callers share one.
		return new a9.i_2[]{new g9.d_2()};
	}

	@Override
	public final void d(Object obj, qa.i_2 flags) {
		w8.b_2 listener = (w8.b_2) obj;
	}

	@Override
	public final a9.i_2[] f(Uri uri, Map map) {
		// uri and map are ignored, and the result is the same as c().
		return c();
	}

	// Accepts the frame ids C,O,M,M and M,L,L,T (four-letter ids, or three letters in major version 2).
	@Override
	public final boolean h(int majorVersion, int id0, int id1, int id2, int id3) {
		return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
				|| id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
	}

	@Override
	public final void release() {
	}

	@Override
	public final void b(Object obj) {
		w_2.c listener = (w_2.c) obj;
		int i = com.google.android.exoplayer2.k.l0;
		// Each call hands the listener a newly built exception that wraps a timeout exception.
		listener.D(new ExoPlaybackException(2, new ExoTimeoutException(1), 1003));
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// Each case rebuilds one type from its bundle. Absent keys fall back to defaults, so a
		// partial bundle still yields an object.
		switch (kind) {
			case 10: {
				com.google.android.exoplayer2.n_2 defaults = com.google.android.exoplayer2.n_2.R;
				com.google.android.exoplayer2.n_2.a_2 builder = new com.google.android.exoplayer2.n_2.a_2();
				if (bundle != null) {
					// The class loader is set before the getParcelable calls below, which need it
					// to find their classes.
					ClassLoader classLoader = qa.b_2.class.getClassLoader();
					int sdkInt = f0_2.a;
					bundle.setClassLoader(classLoader);
				}
				String id = bundle.getString(com.google.android.exoplayer2.n_2.S);
				// getString yields null for an absent key, so each string falls back to the value
				// in defaults.
				builder.a = id == null ? defaults.j : id;
				String label = bundle.getString(com.google.android.exoplayer2.n_2.T);
				builder.b = label == null ? defaults.k : label;
				String language = bundle.getString(com.google.android.exoplayer2.n_2.U);
				builder.c = language == null ? defaults.l : language;
				builder.d = bundle.getInt(com.google.android.exoplayer2.n_2.V, defaults.m);
				builder.e = bundle.getInt(com.google.android.exoplayer2.n_2.W, defaults.n);
				builder.f = bundle.getInt(com.google.android.exoplayer2.n_2.X, defaults.o);
				builder.g = bundle.getInt(com.google.android.exoplayer2.n_2.Y, defaults.p);
				String codecs = bundle.getString(com.google.android.exoplayer2.n_2.Z);
				builder.h = codecs == null ? defaults.r : codecs;
				Metadata metadata = (Metadata) bundle.getParcelable(com.google.android.exoplayer2.n_2.a0);
				builder.i = metadata == null ? defaults.s : metadata;
				String containerMimeType = bundle.getString(com.google.android.exoplayer2.n_2.b0);
				builder.j = containerMimeType == null ? defaults.t : containerMimeType;
				String sampleMimeType = bundle.getString(com.google.android.exoplayer2.n_2.c0);
				builder.k = sampleMimeType == null ? defaults.u : sampleMimeType;
				builder.l = bundle.getInt(com.google.android.exoplayer2.n_2.d0, defaults.v);
				// Byte arrays sit under consecutive indexed keys starting at 0, and the first
				// missing index ends the list. For example, with entries at 0, 1 and 3, only two
				// are read and index 3 is lost.
				ArrayList list = new ArrayList<>();
				int index = 0;
				while (true) {
					byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.n_2.d(index));
					if (byteArray == null) {
						builder.m = list;
						// There is no default here, so an absent DrmInitData stays null.
						builder.n = (DrmInitData) bundle.getParcelable(com.google.android.exoplayer2.n_2.f0);
						builder.o = bundle.getLong(com.google.android.exoplayer2.n_2.g0, defaults.y);
						builder.p = bundle.getInt(com.google.android.exoplayer2.n_2.h0, defaults.z);
						builder.q = bundle.getInt(com.google.android.exoplayer2.n_2.i0, defaults.A);
						builder.r = bundle.getFloat(com.google.android.exoplayer2.n_2.j0, defaults.B);
						builder.s = bundle.getInt(com.google.android.exoplayer2.n_2.k0, defaults.C);
						builder.t = bundle.getFloat(com.google.android.exoplayer2.n_2.l0, defaults.D);
						builder.u = bundle.getByteArray(com.google.android.exoplayer2.n_2.m0);
						builder.v = bundle.getInt(com.google.android.exoplayer2.n_2.n0, defaults.F);
						Bundle colorBundle = bundle.getBundle(com.google.android.exoplayer2.n_2.o0);
						// Without a color bundle, builder.w keeps whatever value the builder
						// starts with.
						if (colorBundle != null) {
							builder.w = (ra.b_2) ra.b_2.s.fromBundle(colorBundle);
						}
						builder.x = bundle.getInt(com.google.android.exoplayer2.n_2.p0, defaults.H);
						builder.y = bundle.getInt(com.google.android.exoplayer2.n_2.q0, defaults.I);
						builder.z = bundle.getInt(com.google.android.exoplayer2.n_2.r0, defaults.J);
						builder.A = bundle.getInt(com.google.android.exoplayer2.n_2.s0, defaults.K);
						builder.B = bundle.getInt(com.google.android.exoplayer2.n_2.t0, defaults.L);
						builder.C = bundle.getInt(com.google.android.exoplayer2.n_2.u0, defaults.M);
						builder.D = bundle.getInt(com.google.android.exoplayer2.n_2.w0, defaults.N);
						builder.E = bundle.getInt(com.google.android.exoplayer2.n_2.x0, defaults.O);
						builder.F = bundle.getInt(com.google.android.exoplayer2.n_2.v0, defaults.P);
						return new com.google.android.exoplayer2.n_2(builder);
					}
					list.add(byteArray);
					index++;
				}
			}
			case 11: {
				// getString with a fallback never gives null, so an absent id becomes the empty
				// string.
				String mediaId = bundle.getString(com.google.android.exoplayer2.q_2.q, "");
				// null check
				mediaId.getClass();
				Bundle liveBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.r);
				// Each nested bundle is optional, and an absent one is replaced by a shared static
				// instance.
				com.google.android.exoplayer2.q_2.e_2 liveConfiguration = liveBundle == null ? com.google.android.exoplayer2.q_2.e_2.o
						: (com.google.android.exoplayer2.q_2.e_2) com.google.android.exoplayer2.q_2.e_2.u.fromBundle(liveBundle);
				Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.s);
				r_2 mediaMetadata = metadataBundle == null ? r_2.R : (r_2) r_2.z0.fromBundle(metadataBundle);
				Bundle clippingBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.t);
				com.google.android.exoplayer2.q_2.c clipping = clippingBundle == null ? com.google.android.exoplayer2.q_2.c.v
						: (com.google.android.exoplayer2.q_2.c) com.google.android.exoplayer2.q_2.b_2.u.fromBundle(clippingBundle);
				Bundle requestBundle = bundle.getBundle(com.google.android.exoplayer2.q_2.u);
				com.google.android.exoplayer2.q_2.h_2 requestMetadata = requestBundle == null ? com.google.android.exoplayer2.q_2.h_2.m
						: (com.google.android.exoplayer2.q_2.h_2) com.google.android.exoplayer2.q_2.h_2.q.fromBundle(requestBundle);
				return new com.google.android.exoplayer2.q_2(mediaId, clipping, null, liveConfiguration, mediaMetadata, requestMetadata);
			}
			case 12: {
				com.google.android.exoplayer2.q_2.e_2 defaults = com.google.android.exoplayer2.q_2.e_2.o;
				// The argument order must match the constructor, three longs then two floats, each
				// defaulting to the matching field of e_2.o.
				return new com.google.android.exoplayer2.q_2.e_2(bundle.getLong(com.google.android.exoplayer2.q_2.e_2.p, defaults.j),
						bundle.getLong(com.google.android.exoplayer2.q_2.e_2.q, defaults.k),
						bundle.getLong(com.google.android.exoplayer2.q_2.e_2.r, defaults.l),
						bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.s, defaults.m),
						bundle.getFloat(com.google.android.exoplayer2.q_2.e_2.t, defaults.n));
			}
			case 13: {
				r_2 defaults = r_2.R;
				r_2.a_2 builder = new r_2.a_2();
				// getCharSequence returns null for absent keys, so these fields stay null rather
				// than taking values from defaults.
				builder.a = bundle.getCharSequence(r_2.S);
				builder.b = bundle.getCharSequence(r_2.T);
				builder.c = bundle.getCharSequence(r_2.U);
				builder.d = bundle.getCharSequence(r_2.V);
				builder.e = bundle.getCharSequence(r_2.W);
				builder.f = bundle.getCharSequence(r_2.X);
				builder.g = bundle.getCharSequence(r_2.Y);
				byte[] byteArray = bundle.getByteArray(r_2.b0);
				String typeKey = r_2.u0;
				// containsKey tells an absent key from a stored 0; getInt alone would turn an
				// absent key into 0.
				Integer integer = bundle.containsKey(typeKey) ? Integer.valueOf(bundle.getInt(typeKey)) : null;
				// The array is cloned, so later changes to the bundle's array do not reach the
				// builder.
				builder.j = byteArray != null ? (byte[]) byteArray.clone() : null;
				builder.k = integer;
				builder.l = (Uri) bundle.getParcelable(r_2.c0);
				builder.x = bundle.getCharSequence(r_2.n0);
				builder.y = bundle.getCharSequence(r_2.o0);
				builder.z = bundle.getCharSequence(r_2.p0);
				builder.C = bundle.getCharSequence(r_2.s0);
				builder.D = bundle.getCharSequence(r_2.t0);
				builder.E = bundle.getCharSequence(r_2.v0);
				builder.G = bundle.getBundle(r_2.y0);
				String key = r_2.Z;
				// A rating is read only when the key exists and holds a bundle; otherwise
				// builder.h is left as it is.
				if (bundle.containsKey(key)) {
					Bundle ratingBundle = bundle.getBundle(key);
					if (ratingBundle != null) {
						builder.h = (y_2) y_2.k.fromBundle(ratingBundle);
					}
				}
				key = r_2.a0;
				if (bundle.containsKey(key)) {
					Bundle ratingBundle = bundle.getBundle(key);
					if (ratingBundle != null) {
						builder.i = (y_2) y_2.k.fromBundle(ratingBundle);
					}
				}
				// Each int or boolean below is set only when its key is present, so builder
				// defaults survive. An unguarded getInt would write 0, and getBoolean would write
				// false.
				key = r_2.d0;
				if (bundle.containsKey(key)) {
					builder.m = bundle.getInt(key);
				}
				key = r_2.e0;
				if (bundle.containsKey(key)) {
					builder.n = bundle.getInt(key);
				}
				key = r_2.f0;
				if (bundle.containsKey(key)) {
					builder.o = bundle.getInt(key);
				}
				key = r_2.x0;
				if (bundle.containsKey(key)) {
					builder.p = bundle.getBoolean(key);
				}
				key = r_2.g0;
				if (bundle.containsKey(key)) {
					builder.q = bundle.getBoolean(key);
				}
				key = r_2.h0;
				if (bundle.containsKey(key)) {
					builder.r = bundle.getInt(key);
				}
				key = r_2.i0;
				if (bundle.containsKey(key)) {
					builder.s = bundle.getInt(key);
				}
				key = r_2.j0;
				if (bundle.containsKey(key)) {
					builder.t = bundle.getInt(key);
				}
				key = r_2.k0;
				if (bundle.containsKey(key)) {
					builder.u = bundle.getInt(key);
				}
				key = r_2.l0;
				if (bundle.containsKey(key)) {
					builder.v = bundle.getInt(key);
				}
				key = r_2.m0;
				if (bundle.containsKey(key)) {
					builder.w = bundle.getInt(key);
				}
				key = r_2.q0;
				if (bundle.containsKey(key)) {
					builder.A = bundle.getInt(key);
				}
				key = r_2.r0;
				if (bundle.containsKey(key)) {
					builder.B = bundle.getInt(key);
				}
				key = r_2.w0;
				if (bundle.containsKey(key)) {
					builder.F = bundle.getInt(key);
				}
				return new r_2(builder);
			}
			case 17: {
				String ratingKey = b0_2.n;
				// The type key is read with -1 as the fallback, so a bundle without it never
				// compares equal to 2.
				qa.a_2.a(bundle.getInt(y_2.j, -1) == 2);
				// maxStars defaults to 5. An absent rating reads as -1.0F and selects the
				// constructor without a rating, so a stored -1.0F is treated the same way.
				int maxStars = bundle.getInt(b0_2.n, 5);
				float starRating = bundle.getFloat(b0_2.o, -1.0F);
				return starRating == -1.0F ? new b0_2(maxStars) : new b0_2(maxStars, starRating);
			}
			case 18: {
				String ratingKey = d0_2.n;
				// The same -1 fallback applies, so a bundle without the type key never equals 3.
				qa.a_2.a(bundle.getInt(y_2.j, -1) == 3);
				// The second flag is read only when the first one is true; otherwise the no-arg
				// constructor is used.
				return bundle.getBoolean(d0_2.n, false) ? new d0_2(bundle.getBoolean(d0_2.o, false)) : new d0_2();
			}
			case 19: {
				int windowIndex = bundle.getInt(e0_2.b_2.q, 0);
				// An absent duration falls back to -9223372036854775807L, which is Long.MIN_VALUE
				// + 1, not 0.
				long durationUs = bundle.getLong(e0_2.b_2.r, -9223372036854775807L);
				long positionInWindowUs = bundle.getLong(e0_2.b_2.s, 0L);
				boolean isPlaceholder = bundle.getBoolean(e0_2.b_2.t, false);
				Bundle adBundle = bundle.getBundle(e0_2.b_2.u);
				com.google.android.exoplayer2.source.ads.a_2 adState = adBundle != null
						? (com.google.android.exoplayer2.source.ads.a_2) com.google.android.exoplayer2.source.ads.a_2.v.fromBundle(adBundle)
						: com.google.android.exoplayer2.source.ads.a_2.p;
				e0_2.b_2 period = new e0_2.b_2();
				period.h(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
				return period;
			}
			default: {
				// Any kind not listed above ends up here. A missing list yields q0_2.n rather than
				// null.
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.f0_2.l);
				q0_2 groups = parcelableArrayList == null ? q0_2.n
						: qa.b_2.a(com.google.android.exoplayer2.f0_2.a_2.s, parcelableArrayList);
				return new com.google.android.exoplayer2.f0_2(groups);
			}
		}
	}

	@Override
	public final void onComplete(Task task) {
		Intrinsics.f(task, "task");
		if (!task.isSuccessful()) {
			// Only success or failure is logged; the task's exception is never read.
			vh.a_2.a.a("ERROR_SET_TOPIC");
		} else {
			vh.a_2.a.a("SUCCESS_SET_TOPIC -> production_sanjab_all_user");
		}
	}

	@Override
	public final void onFailure(Exception e) {
		int initMarker = SplashActivity.initMarker;
		Intrinsics.f(e, "e");
	}

	@Override
	public final Object apply(Object obj) {
		// Each case casts obj to its own type, so an argument of the wrong type fails with
		// ClassCastException.
		switch (kind) {
			case 4: {
				SQLiteDatabase database = (SQLiteDatabase) obj;
				h8.b_2 encoding = r8.o_2.o;
				// This lists each transport context that has at least one event. distinct removes
				// the repeats the join with events would produce.
				return (List) r8.o_2.M(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DispatchingCallback(4));
			}
			case 5: {
				Throwable cause = (Throwable) obj;
				h8.b_2 encoding = r8.o_2.o;
				// This branch always throws, wrapping the given cause, and never returns.
				throw new SynchronizationException("Timed out while trying to open db.", cause);
			}
			case 6:
				// This moves the cursor one row forward and gives false once it passes the last
				// row.
				return Boolean.valueOf(((Cursor) obj).moveToNext());
			default: {
				Cursor cursor = (Cursor) obj;
				h8.b_2 encoding = r8.o_2.o;
				// Only the next row is read. The result is null when no row is left, otherwise the
				// value of column 0.
				return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
			}
		}
	}
}
