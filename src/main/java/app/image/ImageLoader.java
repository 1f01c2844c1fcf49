package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.appcompat.app.c;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.ixvilin.sanjab.R;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.platform.d_2;
import com.facebook.imagepipeline.producers.b0_2;
import com.facebook.imagepipeline.producers.k1_2;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.bitmaps.PooledBitmapFactory;
import app.bitmaptransform.CenterCropTransformation;
import app.bitmaptransform.RoundedCornersTransformation;
import app.cache.DiskStore;
import app.cache.KeyFactory;
import app.cache.KeyedCache;
import app.checks.Intrinsics;
import app.decoded.DrawableRequest;
import app.decoder.Decoder;
import app.decoder.DefaultDecoder;
import app.decoder.ProgressiveConfig;
import app.diskcache.CacheStrategy;
import app.drawable.Scaling;
import app.drawable.ScalingDrawable;
import app.hierarchy.ImageHierarchy;
import app.hierarchy.LayerWrapping;
import g6.CacheKey;
import app.memory.PooledBufferFactory;
import app.pipeline.ExecutorProvider;
import app.pipeline.ImageFetchPipeline;
import app.pipeline.ImagePipelineFactory;
import app.pipeline.PipelineCallbacks;
import app.pipeline.PipelineConfig;
import app.pipeline.PipelineExperiments;
import app.pipeline.PipelineProducers;
import app.pipeline.ProducerSequences;
import app.pipeline.ReferenceFactory;
import app.pools.CoroutineUtils;
import app.pools.PoolConfig;
import app.pools.PoolFactory;
import app.registry.ComponentProvider;
import app.transcode.TranscoderFactory;
import app.transform.CombinedTransformation;
import app.transform.ImageTransformation;
import app.util.ObjectEquality;
import app.util.ThreadPolicy;

import imagelistener.ProducerEventListener;
import imagelistener.RequestEventListener;

import java.util.Set;

/**
 * Loads images into an ImageView by checking its runtime type. A SimpleDraweeView goes through the
 * shared drawee pipeline, and any other view goes through Glide. Every public method branches this
 * way.
 */
public final class ImageLoader {
    /**
     * Shows a drawable resource. A drawee view takes the resource directly, with no rounding. Any
     * other view gets a fixed corner radius of 35, while loadImageWithPlaceholder takes its radius
     * as an argument.
     */
    public static void loadResourceImage(ImageView imageView, int resId, Context mContext) {
        // The context is checked up front, so the check runs even on the drawee branch, which
        // never uses it.
        Intrinsics.f(mContext, "mContext");
        if (imageView instanceof SimpleDraweeView) {
            imageView.setImageResource(resId);
        } else {
            ((j_2) b_2.d(mContext).j(resId).s(new RoundedCornersTransformation(35), true)).z(imageView);
        }

    }

    /**
     * Same as loadResourceImage, but Glide is bound to the given activity, and the image is
     * center-cropped and cached with the STANDARD strategy instead of rounded. No check is run on
     * the activity argument here.
     */
    public static void loadResourceImageFromActivity(ImageView imageView, int resId,
                                                     c mActivity) {
        if (imageView instanceof SimpleDraweeView) {
            imageView.setImageResource(resId);
        } else {
            ((j_2) ((j_2) b_2.d(mActivity).j(resId).s(
                    new CenterCropTransformation(), true)).e(CacheStrategy.STANDARD)).z(imageView);
        }

    }

    /**
     * Loads a URL with a caller-chosen placeholder and failure drawable, both given as resource
     * ids. On a drawee view they go into hierarchy layers 1 and 5, both scaled with
     * PLACEHOLDER_SCALE. Other views get center crop and STANDARD caching.
     */
    public static void loadImageWithPlaceholders(final ImageView imageView,
                                                 String url,
                                                 int placeholder,
                                                 int failure,
                                                 Context mContext) {
        Intrinsics.f(mContext, "mContext");
        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.b(Uri.parse(url));
            // Every drawee request built in this class sets this same SMALL value.
            imageRequestBuilder.g = com.facebook.imagepipeline.request.a_2.b_2.SMALL;
            com.facebook.imagepipeline.request.a_2 request = imageRequestBuilder.a();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            // The shared factory must already exist before any drawee load. The check below is
            // given the not-initialized message for the case where it does not.
            final ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.t;
            CoroutineUtils.checkNotNull(imagePipelineFactory, "ImagePipelineFactory was not initialized!");
            // Lazily builds the image pipeline the first time it is needed
            if (imagePipelineFactory.k == null) {
                // Each piece below is built only while its slot on the shared factory is still
                // null, and innermost first: the decoder, then PipelineProducers, then the
                // TranscoderFactory, then ProducerSequences, then ImageFetchPipeline. Each
                // constructor takes pieces built earlier, so this order cannot be changed. Pieces
                // already stored by an earlier call are reused, not rebuilt.
                Object obj = ImageFetchPipeline.SENTINEL;
                if (Build.VERSION.SDK_INT >= 24) {
                    imagePipelineFactory.b.getExperiments().getClass();
                }
                if (imagePipelineFactory.n == null) {
                    ContentResolver contentResolver =
                            imagePipelineFactory.b.getContext().getApplicationContext()
                                    .getContentResolver();
                    if (imagePipelineFactory.m == null) {
                        PipelineExperiments.ProducerFactoryCreator commonPools =
                                imagePipelineFactory.b.getExperiments().producerFactoryCreator;
                        Context context = imagePipelineFactory.b.getContext();
                        PoolFactory poolFactory = imagePipelineFactory.b.getPoolFactory();
                        // The shared memory pool is made once from the pool factory's config and
                        // kept on the pool factory, so all pipeline parts built later share it.
                        if (poolFactory.sharedPool == null) {
                            PoolConfig poolConfig = poolFactory.config;
                            poolFactory.sharedPool = new com.facebook.imagepipeline.memory.a_2(
                                    poolConfig.memoryRegistry, poolConfig.poolParams, poolConfig.statsTracker);
                        }
                        com.facebook.imagepipeline.memory.a_2 sharedPool = poolFactory.sharedPool;
                        if (imagePipelineFactory.j == null) {
                            PipelineConfig pipelineConfig = imagePipelineFactory.b;
                            pipelineConfig.getCustomImageDecoder();

                            ComponentProvider componentProvider = imagePipelineFactory.a();
                            Decoder secondDecoder;
                            Decoder firstDecoder;
                            // With no component provider, both extra decoder slots are passed to
                            // DefaultDecoder as null, and only the platform decoder comes from the
                            // factory.
                            if (componentProvider != null) {
                                firstDecoder = componentProvider.getFirstDecoder();
                                secondDecoder = componentProvider.getSecondDecoder();
                            } else {
                                secondDecoder = firstDecoder = null;
                            }
                            imagePipelineFactory.b.getDecoderOptions();
                            d_2 platformDecoder = imagePipelineFactory.g();
                            imagePipelineFactory.j =
                                    new DefaultDecoder(firstDecoder, secondDecoder, platformDecoder);
                        }
                        Decoder producerCache = imagePipelineFactory.j;
                        ProgressiveConfig progressiveConfig = imagePipelineFactory.b.getProgressiveJpegConfig();
                        imagePipelineFactory.b.getDownsampleMode();
                        boolean progressiveEnabled = imagePipelineFactory.b.isProgressiveEnabled();

                        imagePipelineFactory.b.getExperiments().getClass();
                        ExecutorProvider executorProvider = imagePipelineFactory.b.getExecutorProvider();
                        PoolFactory bufferPoolFactory = imagePipelineFactory.b.getPoolFactory();
                        imagePipelineFactory.b.getMemoryChunkType();
                        PooledBufferFactory bufferFactory = bufferPoolFactory.getBufferFactory(0);
                        imagePipelineFactory.b.getPoolFactory().getByteArrayPool();
                        KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                        KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                        DiskStore mainDiskCache = imagePipelineFactory.e();
                        DiskStore smallDiskCache = imagePipelineFactory.h();
                        KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                        PooledBitmapFactory bitmapFactory = imagePipelineFactory.f();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        int maxPermits = imagePipelineFactory.b.getExperiments().sizeLimit;
                        ReferenceFactory referenceFactory = imagePipelineFactory.c;
                        imagePipelineFactory.b.getExperiments().getClass();
                        int threadCount = imagePipelineFactory.b.getExperiments().threadCount;
                        commonPools.getClass();
                        // Arguments are positional and must match the constructor order. The
                        // literal false and 0 values are fixed here, not read from the config.
                        // maxPermits comes from the experiments' sizeLimit.
                        imagePipelineFactory.m = new PipelineProducers(context, sharedPool, producerCache,
                                progressiveConfig, false,
                                progressiveEnabled, false, executorProvider, bufferFactory, bitmapCache,
                                encodedCache, mainDiskCache, smallDiskCache,
                                keyFactory, bitmapFactory, 0, 0, false, maxPermits, referenceFactory,
                                false, threadCount);
                    }
                    PipelineProducers imagePipeline = imagePipelineFactory.m;
                    b0_2 networkFetcher = imagePipelineFactory.b.getNetworkFetcher();
                    boolean progressiveJpegSimple = imagePipelineFactory.b.isProgressiveEnabled();

                    imagePipelineFactory.b.getExperiments().getClass();
                    k1_2 producerFactory = imagePipelineFactory.a;
                    imagePipelineFactory.b.getDownsampleMode();

                    imagePipelineFactory.b.getExperiments().getClass();
                    boolean isWebpSupportEnabled = imagePipelineFactory.b.isWebpSupportEnabled();
                    if (imagePipelineFactory.l == null) {
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        imagePipelineFactory.b.getExperiments().getClass();
                        // This is the same sizeLimit value that was passed to PipelineProducers as
                        // maxPermits.
                        int maxCacheSize = imagePipelineFactory.b.getExperiments().sizeLimit;
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        boolean automaticCleanupEnabled =
                                imagePipelineFactory.b.getExperiments().automaticCleanupEnabled;
                        imagePipelineFactory.l =
                                new TranscoderFactory(maxCacheSize, false, null, null,
                                        automaticCleanupEnabled);
                    }
                    TranscoderFactory diskCacheConfig = imagePipelineFactory.l;
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    // These three flags are always false on this path. They are named locals only
                    // so that the positional ProducerSequences call below can be read.
                    boolean downloadToDiskEnabled = false;
                    boolean useDownloadCoordinator = false;
                    boolean useSafAndMediaStore = false;
                    imagePipelineFactory.n =
                            new ProducerSequences(contentResolver,
                                    imagePipeline,
                                    networkFetcher,
                                    progressiveJpegSimple,
                                    false,
                                    producerFactory,
                                    false,
                                    false,
                                    false,
                                    isWebpSupportEnabled,
                                    diskCacheConfig, downloadToDiskEnabled,
                                    useDownloadCoordinator, useSafAndMediaStore);
                }
                ProducerSequences imageFetchers = imagePipelineFactory.n;
                Set<RequestEventListener> requestListeners = imagePipelineFactory.b.getRequestListeners();
                Set<ProducerEventListener> producerListeners = imagePipelineFactory.b.getProducerListeners();
                PipelineCallbacks.Factory listenerFactory = imagePipelineFactory.b.getListenerFactory();

                // The caches, key factory and producer factory are read again here instead of
                // reusing the locals above. The inner block is skipped when PipelineProducers
                // already exists, so those locals are out of scope or never set on that path.
                KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                DiskStore mainDiskCache = imagePipelineFactory.e();
                DiskStore smallDiskCache = imagePipelineFactory.h();
                KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                k1_2 producerFactory = imagePipelineFactory.a;
                ThreadPolicy threadPolicy =
                        imagePipelineFactory.b.getExperiments().threadPolicy;

                imagePipelineFactory.b.getExperiments().getClass();
                imagePipelineFactory.b.getCallerContextVerifier();

                PipelineConfig pipelineSettings = imagePipelineFactory.b;
                // Once this is stored, the outer null check fails on every later call, and the
                // build is skipped from then on.
                imagePipelineFactory.k =
                        new ImageFetchPipeline(imageFetchers, requestListeners, producerListeners,
                                listenerFactory, bitmapCache, encodedCache,
                                mainDiskCache, smallDiskCache, keyFactory,
                                producerFactory, threadPolicy, null, null,
                                pipelineSettings);
            }
            // This runs after the build block, so the pipeline is always present here, whether it
            // was just made or kept from an earlier call.
            imagePipelineFactory.k.fetch(com.facebook.imagepipeline.request.a_2.a(url),
                    imageView.getContext());
            // The placeholder goes into layer 1 of the hierarchy. A resource that resolves to no
            // drawable clears that layer. Otherwise the drawable is wrapped with the hierarchy's
            // rounding params first, so it matches the rounding of the loaded image.
            ImageHierarchy hierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            Scaling.ScaleType scaleType = Scaling.ScaleTypes.PLACEHOLDER_SCALE;
            Drawable placeholderDrawable =
                    hierarchy.resources.getDrawable(placeholder);
            if (placeholderDrawable == null) {
                hierarchy.layers.setLayer(null, 1);
            } else {
                Drawable holderDrawable = LayerWrapping.applyRounding(placeholderDrawable,
                        hierarchy.roundingParams, hierarchy.resources);
                hierarchy.getParentAt(1).setDrawable(holderDrawable);
            }
            // The scale type is only reset when it differs. The cached scale state is dropped and
            // the bounds are recomputed before invalidating, so the redraw uses bounds for the new
            // scale type and not the old ones.
            ScalingDrawable placeHolederDrawable = hierarchy.getScalingLayer(1);
            if (!ObjectEquality.isEqual(placeHolederDrawable.scaleType, scaleType)) {
                placeHolederDrawable.scaleType = scaleType;
                placeHolederDrawable.scaleTypeState = null;
                placeHolederDrawable.updateBounds();
                placeHolederDrawable.invalidateSelf();
            }
            // The failure image uses layer 5 and follows the same rules as the placeholder: a
            // missing drawable clears the layer, and a present one is rounded and then scaled with
            // PLACEHOLDER_SCALE.
            ImageHierarchy failureHierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            Drawable failureDrawble =
                    failureHierarchy.resources.getDrawable(failure);

            if (failureDrawble == null) {
                failureHierarchy.layers.setLayer(null, 5);
            } else {
                Drawable failure_drawble = LayerWrapping.applyRounding(failureDrawble,
                        failureHierarchy.roundingParams, failureHierarchy.resources);
                failureHierarchy.getParentAt(5).setDrawable(failure_drawble);
            }
            // The same change-only update as for layer 1: the state is cleared and the bounds are
            // recomputed before invalidating.
            ScalingDrawable failureDrawble1 = failureHierarchy.getScalingLayer(5);
            if (!ObjectEquality.isEqual(failureDrawble1.scaleType, scaleType)) {
                failureDrawble1.scaleType = scaleType;
                failureDrawble1.scaleTypeState = null;
                failureDrawble1.updateBounds();
                failureDrawble1.invalidateSelf();
            }
        } else {
            // The Glide request is assembled by hand from the manager's fields, with Drawable as
            // the target type. The placeholder, failure, center crop and cache strategy are then
            // applied in turn before loading into the view.
            com.bumptech.glide.k k = b_2.d(mContext);
            k.getClass();
            ((j_2) ((j_2)
                    ((j_2) ((j_2)
                            new j_2(k.j,
                                    k,
                                    Drawable.class,
                                    k.k_2).B(url).l(placeholder)).f(failure)).s(new CenterCropTransformation(),
                    true)).e(CacheStrategy.STANDARD)).z(imageView);

        }

    }

    /**
     * Loads a URL with ic_place_holder as both the placeholder and the failure image. Only the
     * Glide branch uses radius, for rounded corners after center crop. The drawee branch takes its
     * rounding from the hierarchy's own params.
     */
    public static void loadImageWithPlaceholder(final ImageView imageView,
                                                String imageUrl, int radius,
                                                Context mContext) {
        // Both imageUrl and the context are checked before either branch runs.
        Intrinsics.f(imageUrl, "imageUrl");
        Intrinsics.f(mContext, "mContext");

        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.b(Uri.parse(imageUrl));
            imageRequestBuilder.g = com.facebook.imagepipeline.request.a_2.b_2.SMALL;
            com.facebook.imagepipeline.request.a_2 request = imageRequestBuilder.a();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            final ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.t;
            CoroutineUtils.checkNotNull(imagePipelineFactory, "ImagePipelineFactory was not initialized!");
            // Lazily builds the image pipeline the first time it is needed
            if (imagePipelineFactory.k == null) {
                // The same build sequence appears in all three URL loaders. Whichever loader runs
                // first decides how the shared pipeline is built, so a change made in one copy
                // needs the same change in the others.
                Object obj = ImageFetchPipeline.SENTINEL;
                if (Build.VERSION.SDK_INT >= 24) {
                    imagePipelineFactory.b.getExperiments().getClass();
                }
                if (imagePipelineFactory.n == null) {
                    ContentResolver contentResolver =
                            imagePipelineFactory.b.getContext().getApplicationContext()
                                    .getContentResolver();
                    if (imagePipelineFactory.m == null) {
                        PipelineExperiments.ProducerFactoryCreator commonPools =
                                imagePipelineFactory.b.getExperiments().producerFactoryCreator;
                        Context context = imagePipelineFactory.b.getContext();
                        PoolFactory poolFactory = imagePipelineFactory.b.getPoolFactory();
                        if (poolFactory.sharedPool == null) {
                            PoolConfig poolConfig = poolFactory.config;
                            poolFactory.sharedPool = new com.facebook.imagepipeline.memory.a_2(
                                    poolConfig.memoryRegistry, poolConfig.poolParams, poolConfig.statsTracker);
                        }
                        com.facebook.imagepipeline.memory.a_2 sharedPool = poolFactory.sharedPool;
                        if (imagePipelineFactory.j == null) {
                            PipelineConfig pipelineConfig = imagePipelineFactory.b;
                            pipelineConfig.getCustomImageDecoder();

                            ComponentProvider componentProvider = imagePipelineFactory.a();
                            Decoder secondDecoder;
                            Decoder firstDecoder;
                            if (componentProvider != null) {
                                firstDecoder = componentProvider.getFirstDecoder();
                                secondDecoder = componentProvider.getSecondDecoder();
                            } else {
                                secondDecoder = firstDecoder = null;
                            }
                            imagePipelineFactory.b.getDecoderOptions();
                            d_2 platformDecoder = imagePipelineFactory.g();
                            imagePipelineFactory.j =
                                    new DefaultDecoder(firstDecoder, secondDecoder, platformDecoder);
                        }
                        Decoder producerCache = imagePipelineFactory.j;
                        ProgressiveConfig progressiveConfig = imagePipelineFactory.b.getProgressiveJpegConfig();
                        imagePipelineFactory.b.getDownsampleMode();
                        boolean progressiveEnabled = imagePipelineFactory.b.isProgressiveEnabled();

                        imagePipelineFactory.b.getExperiments().getClass();
                        ExecutorProvider executorProvider = imagePipelineFactory.b.getExecutorProvider();
                        PoolFactory bufferPoolFactory = imagePipelineFactory.b.getPoolFactory();
                        imagePipelineFactory.b.getMemoryChunkType();
                        PooledBufferFactory bufferFactory = bufferPoolFactory.getBufferFactory(0);
                        imagePipelineFactory.b.getPoolFactory().getByteArrayPool();
                        KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                        KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                        DiskStore mainDiskCache = imagePipelineFactory.e();
                        DiskStore smallDiskCache = imagePipelineFactory.h();
                        KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                        PooledBitmapFactory bitmapFactory = imagePipelineFactory.f();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        int maxPermits = imagePipelineFactory.b.getExperiments().sizeLimit;
                        ReferenceFactory referenceFactory = imagePipelineFactory.c;
                        imagePipelineFactory.b.getExperiments().getClass();
                        int threadCount = imagePipelineFactory.b.getExperiments().threadCount;
                        commonPools.getClass();
                        imagePipelineFactory.m = new PipelineProducers(context, sharedPool, producerCache,
                                progressiveConfig, false,
                                progressiveEnabled, false, executorProvider, bufferFactory, bitmapCache,
                                encodedCache, mainDiskCache, smallDiskCache,
                                keyFactory, bitmapFactory, 0, 0, false, maxPermits, referenceFactory,
                                false, threadCount);
                    }
                    PipelineProducers imagePipeline = imagePipelineFactory.m;
                    b0_2 networkFetcher = imagePipelineFactory.b.getNetworkFetcher();
                    boolean progressiveJpegSimple = imagePipelineFactory.b.isProgressiveEnabled();

                    imagePipelineFactory.b.getExperiments().getClass();
                    k1_2 producerFactory = imagePipelineFactory.a;
                    imagePipelineFactory.b.getDownsampleMode();

                    imagePipelineFactory.b.getExperiments().getClass();
                    boolean isWebpSupportEnabled = imagePipelineFactory.b.isWebpSupportEnabled();
                    if (imagePipelineFactory.l == null) {
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        imagePipelineFactory.b.getExperiments().getClass();
                        int maxCacheSize = imagePipelineFactory.b.getExperiments().sizeLimit;
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        boolean automaticCleanupEnabled =
                                imagePipelineFactory.b.getExperiments().automaticCleanupEnabled;
                        imagePipelineFactory.l =
                                new TranscoderFactory(maxCacheSize, false, null, null,
                                        automaticCleanupEnabled);
                    }
                    TranscoderFactory diskCacheConfig = imagePipelineFactory.l;
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    boolean downloadToDiskEnabled = false;
                    boolean useDownloadCoordinator = false;
                    boolean useSafAndMediaStore = false;
                    imagePipelineFactory.n =
                            new ProducerSequences(contentResolver,
                                    imagePipeline,
                                    networkFetcher,
                                    progressiveJpegSimple,
                                    false,
                                    producerFactory,
                                    false,
                                    false,
                                    false,
                                    isWebpSupportEnabled,
                                    diskCacheConfig, downloadToDiskEnabled,
                                    useDownloadCoordinator, useSafAndMediaStore);
                }
                ProducerSequences imageFetchers = imagePipelineFactory.n;
                Set<RequestEventListener> requestListeners = imagePipelineFactory.b.getRequestListeners();
                Set<ProducerEventListener> producerListeners = imagePipelineFactory.b.getProducerListeners();
                PipelineCallbacks.Factory listenerFactory = imagePipelineFactory.b.getListenerFactory();

                // The caches and key factory are read again for the same reason as in
                // loadImageWithPlaceholders: the inner block may be skipped.
                KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                DiskStore mainDiskCache = imagePipelineFactory.e();
                DiskStore smallDiskCache = imagePipelineFactory.h();
                KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                k1_2 producerFactory = imagePipelineFactory.a;
                ThreadPolicy threadPolicy =
                        imagePipelineFactory.b.getExperiments().threadPolicy;

                imagePipelineFactory.b.getExperiments().getClass();
                imagePipelineFactory.b.getCallerContextVerifier();

                PipelineConfig pipelineSettings = imagePipelineFactory.b;
                imagePipelineFactory.k =
                        new ImageFetchPipeline(imageFetchers, requestListeners, producerListeners,
                                listenerFactory, bitmapCache, encodedCache,
                                mainDiskCache, smallDiskCache, keyFactory,
                                producerFactory, threadPolicy, null, null,
                                pipelineSettings);
            }
            imagePipelineFactory.k.fetch(com.facebook.imagepipeline.request.a_2.a(imageUrl),
                    imageView.getContext());
            // Both the placeholder and the failure layers here always use ic_place_holder. The
            // radius argument plays no part on this path.
            ImageHierarchy hierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            Scaling.ScaleType scaleType = Scaling.ScaleTypes.PLACEHOLDER_SCALE;
            Drawable placeholerDrawble =
                    hierarchy.resources.getDrawable(R.drawable.ic_place_holder);
            if (placeholerDrawble == null) {
                hierarchy.layers.setLayer(null, 1);
            } else {
                Drawable place_holder_drawble = LayerWrapping.applyRounding(placeholerDrawble,
                        hierarchy.roundingParams, hierarchy.resources);
                hierarchy.getParentAt(1).setDrawable(place_holder_drawble);
            }
            // The layer 1 scale type is only updated when it differs, with the state cleared and
            // the bounds recomputed before invalidating.
            ScalingDrawable placeHolederDrawable = hierarchy.getScalingLayer(1);
            if (!ObjectEquality.isEqual(placeHolederDrawable.scaleType, scaleType)) {
                placeHolederDrawable.scaleType = scaleType;
                placeHolederDrawable.scaleTypeState = null;
                placeHolederDrawable.updateBounds();
                placeHolederDrawable.invalidateSelf();
            }
            // Layer 5 gets the same placeholder drawable as layer 1, so a failed load keeps
            // showing the placeholder.
            ImageHierarchy failureHierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            Drawable failureDrawble =
                    failureHierarchy.resources.getDrawable(R.drawable.ic_place_holder);

            if (failureDrawble == null) {
                failureHierarchy.layers.setLayer(null, 5);
            } else {
                Drawable failure_drawble = LayerWrapping.applyRounding(failureDrawble,
                        failureHierarchy.roundingParams, failureHierarchy.resources);
                failureHierarchy.getParentAt(5).setDrawable(failure_drawble);
            }
            // The same change-only scale update as for layer 1.
            ScalingDrawable failureDrawble1 = failureHierarchy.getScalingLayer(5);
            if (!ObjectEquality.isEqual(failureDrawble1.scaleType, scaleType)) {
                failureDrawble1.scaleType = scaleType;
                failureDrawble1.scaleTypeState = null;
                failureDrawble1.updateBounds();
                failureDrawble1.invalidateSelf();
            }
        } else {
            com.bumptech.glide.k k = b_2.d(mContext);
            // The transformations are listed center crop first, then rounded corners with the
            // caller's radius, so the corners are rounded on the image that has already been
            // cropped.
            com.bumptech.glide.j_2 j = (j_2) ((j_2) ((j_2)
                    new j_2(k.j,
                            k,
                            Drawable.class,
                            k.k_2).B(imageUrl).l(R.drawable.ic_place_holder)).f(R.drawable.ic_place_holder)).s(
                    new CombinedTransformation<>(new ImageTransformation[]{new CenterCropTransformation(),
                            new RoundedCornersTransformation(radius)}),
                    true);

            ((j_2) j.e(CacheStrategy.STANDARD)).z(imageView);

        }
    }


    /**
     * Loads a URL with no placeholder or failure image. The drawee branch only sets the request
     * and fetches, leaving the hierarchy layers as they are. The Glide branch applies only the
     * STANDARD cache strategy, with no crop or rounding.
     */
    public static void loadImage(final ImageView imageView,
                                 String imageUrl, Context mContext) {
        Intrinsics.f(imageUrl, "imageUrl");
        Intrinsics.f(mContext, "mContext");

        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.b(Uri.parse(imageUrl));
            imageRequestBuilder.g = com.facebook.imagepipeline.request.a_2.b_2.SMALL;
            com.facebook.imagepipeline.request.a_2 request = imageRequestBuilder.a();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            final ImagePipelineFactory imagePipelineFactory = ImagePipelineFactory.t;
            CoroutineUtils.checkNotNull(imagePipelineFactory, "ImagePipelineFactory was not initialized!");
            // Lazily builds the image pipeline the first time it is needed
            if (imagePipelineFactory.k == null) {
                // The same build sequence appears in all three URL loaders. Whichever loader runs
                // first decides how the shared pipeline is built, so a change made in one copy
                // needs the same change in the others.
                Object obj = ImageFetchPipeline.SENTINEL;
                if (Build.VERSION.SDK_INT >= 24) {
                    imagePipelineFactory.b.getExperiments().getClass();
                }
                if (imagePipelineFactory.n == null) {
                    ContentResolver contentResolver =
                            imagePipelineFactory.b.getContext().getApplicationContext()
                                    .getContentResolver();
                    if (imagePipelineFactory.m == null) {
                        PipelineExperiments.ProducerFactoryCreator commonPools =
                                imagePipelineFactory.b.getExperiments().producerFactoryCreator;
                        Context context = imagePipelineFactory.b.getContext();
                        PoolFactory poolFactory = imagePipelineFactory.b.getPoolFactory();
                        if (poolFactory.sharedPool == null) {
                            PoolConfig poolConfig = poolFactory.config;
                            poolFactory.sharedPool = new com.facebook.imagepipeline.memory.a_2(
                                    poolConfig.memoryRegistry, poolConfig.poolParams, poolConfig.statsTracker);
                        }
                        com.facebook.imagepipeline.memory.a_2 sharedPool = poolFactory.sharedPool;
                        if (imagePipelineFactory.j == null) {
                            PipelineConfig pipelineConfig = imagePipelineFactory.b;
                            pipelineConfig.getCustomImageDecoder();

                            ComponentProvider componentProvider = imagePipelineFactory.a();
                            // Both slots start as null, so a missing component provider gives the
                            // same result as the explicit else branch in the other loaders.
                            Decoder secondDecoder = null;
                            Decoder firstDecoder = null;
                            if (componentProvider != null) {
                                firstDecoder = componentProvider.getFirstDecoder();
                                secondDecoder = componentProvider.getSecondDecoder();
                            }
                            imagePipelineFactory.b.getDecoderOptions();
                            d_2 platformDecoder = imagePipelineFactory.g();
                            imagePipelineFactory.j =
                                    new DefaultDecoder(firstDecoder, secondDecoder, platformDecoder);
                        }
                        Decoder producerCache = imagePipelineFactory.j;
                        ProgressiveConfig progressiveConfig = imagePipelineFactory.b.getProgressiveJpegConfig();
                        imagePipelineFactory.b.getDownsampleMode();
                        boolean progressiveEnabled = imagePipelineFactory.b.isProgressiveEnabled();

                        imagePipelineFactory.b.getExperiments().getClass();
                        ExecutorProvider executorProvider = imagePipelineFactory.b.getExecutorProvider();
                        PoolFactory bufferPoolFactory = imagePipelineFactory.b.getPoolFactory();
                        imagePipelineFactory.b.getMemoryChunkType();
                        PooledBufferFactory bufferFactory = bufferPoolFactory.getBufferFactory(0);
                        imagePipelineFactory.b.getPoolFactory().getByteArrayPool();
                        KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                        KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                        DiskStore mainDiskCache = imagePipelineFactory.e();
                        DiskStore smallDiskCache = imagePipelineFactory.h();
                        KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                        PooledBitmapFactory bitmapFactory = imagePipelineFactory.f();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getExperiments().getClass();
                        int maxPermits = imagePipelineFactory.b.getExperiments().sizeLimit;
                        ReferenceFactory referenceFactory = imagePipelineFactory.c;
                        imagePipelineFactory.b.getExperiments().getClass();
                        int threadCount = imagePipelineFactory.b.getExperiments().threadCount;
                        commonPools.getClass();
                        imagePipelineFactory.m = new PipelineProducers(context, sharedPool, producerCache,
                                progressiveConfig, false,
                                progressiveEnabled, false, executorProvider, bufferFactory, bitmapCache,
                                encodedCache, mainDiskCache, smallDiskCache,
                                keyFactory, bitmapFactory, 0, 0, false, maxPermits, referenceFactory,
                                false, threadCount);
                    }
                    PipelineProducers imagePipeline = imagePipelineFactory.m;
                    b0_2 networkFetcher = imagePipelineFactory.b.getNetworkFetcher();
                    boolean progressiveJpegSimple = imagePipelineFactory.b.isProgressiveEnabled();

                    imagePipelineFactory.b.getExperiments().getClass();
                    k1_2 producerFactory = imagePipelineFactory.a;
                    imagePipelineFactory.b.getDownsampleMode();

                    imagePipelineFactory.b.getExperiments().getClass();
                    boolean isWebpSupportEnabled = imagePipelineFactory.b.isWebpSupportEnabled();
                    if (imagePipelineFactory.l == null) {
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        imagePipelineFactory.b.getExperiments().getClass();
                        int maxCacheSize = imagePipelineFactory.b.getExperiments().sizeLimit;
                        imagePipelineFactory.b.getExperiments().getClass();
                        imagePipelineFactory.b.getTranscoderFactory();
                        imagePipelineFactory.b.getTranscoderType();
                        boolean automaticCleanupEnabled =
                                imagePipelineFactory.b.getExperiments().automaticCleanupEnabled;
                        imagePipelineFactory.l =
                                new TranscoderFactory(maxCacheSize, false, null, null,
                                        automaticCleanupEnabled);
                    }
                    TranscoderFactory diskCacheConfig = imagePipelineFactory.l;
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    imagePipelineFactory.b.getExperiments().getClass();
                    boolean downloadToDiskEnabled = false;
                    boolean useDownloadCoordinator = false;
                    boolean useSafAndMediaStore = false;
                    imagePipelineFactory.n =
                            new ProducerSequences(contentResolver,
                                    imagePipeline,
                                    networkFetcher,
                                    progressiveJpegSimple,
                                    false,
                                    producerFactory,
                                    false,
                                    false,
                                    false,
                                    isWebpSupportEnabled,
                                    diskCacheConfig, downloadToDiskEnabled,
                                    useDownloadCoordinator, useSafAndMediaStore);
                }
                ProducerSequences imageFetchers = imagePipelineFactory.n;
                Set<RequestEventListener> requestListeners = imagePipelineFactory.b.getRequestListeners();
                Set<ProducerEventListener> producerListeners = imagePipelineFactory.b.getProducerListeners();
                PipelineCallbacks.Factory listenerFactory = imagePipelineFactory.b.getListenerFactory();

                // The caches and key factory are read again for the same reason as in
                // loadImageWithPlaceholders: the inner block may be skipped.
                KeyedCache<CacheKey, DrawableRequest> bitmapCache = imagePipelineFactory.c();

                KeyedCache<CacheKey, PooledByteBuffer> encodedCache = imagePipelineFactory.d();
                DiskStore mainDiskCache = imagePipelineFactory.e();
                DiskStore smallDiskCache = imagePipelineFactory.h();
                KeyFactory keyFactory = imagePipelineFactory.b.getCacheKeyFactory();
                k1_2 producerFactory = imagePipelineFactory.a;
                ThreadPolicy threadPolicy =
                        imagePipelineFactory.b.getExperiments().threadPolicy;

                imagePipelineFactory.b.getExperiments().getClass();
                imagePipelineFactory.b.getCallerContextVerifier();

                PipelineConfig pipelineSettings = imagePipelineFactory.b;
                imagePipelineFactory.k =
                        new ImageFetchPipeline(imageFetchers, requestListeners, producerListeners,
                                listenerFactory, bitmapCache, encodedCache,
                                mainDiskCache, smallDiskCache, keyFactory,
                                producerFactory, threadPolicy, null, null,
                                pipelineSettings);
            }
            imagePipelineFactory.k.fetch(com.facebook.imagepipeline.request.a_2.a(imageUrl),
                    imageView.getContext());
        } else {
            // Same hand-built Drawable request as in the other loaders, but with nothing applied
            // except the cache strategy.
            com.bumptech.glide.k k = b_2.d(mContext);

            com.bumptech.glide.j_2 j = new j_2(k.j,
                    k,
                    Drawable.class,
                    k.k_2).B(imageUrl);
            ((j_2) j.e(CacheStrategy.STANDARD)).z(imageView);

        }
    }
}
