/*
 * Loads images into an ImageView from a resource id or a URL, using Fresco when the view is a
 * SimpleDraweeView and Glide for any other view. On the Fresco path a URL loader sets a request on
 * the view and separately asks the shared pipeline to fetch and decode the same URL; two of the
 * URL loaders also set placeholder and failure drawables, scaled center-inside. On the Glide path
 * a request is built and given the placeholder, error, crop or rounding that loader needs, then
 * loaded with automatic disk caching. The class keeps no fields, so calls share no state.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvilin.sanjab.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/**
 * loadBlurWithGradient is the only instance method, so it needs an ImageLoader object; every other
 * loader is static.
 */
public final class ImageLoader {
    /**
     * Drawee views get the resource directly, with no rounding. Other views go through Glide with
     * corners rounded by 35 pixels. A null mContext throws before any loading starts.
     */
    public static void loadResourceImage(ImageView imageView, int resId, Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        if (imageView instanceof SimpleDraweeView) {
            imageView.setImageResource(resId);
        } else {
            ((RequestBuilder) Glide.with(mContext).load(resId).transform(new RoundedCorners(35))).into(imageView);
        }

    }

    /**
     * mActivity is not null-checked here. Glide ties the request to the activity's lifecycle and
     * center-crops instead of rounding.
     */
    public static void loadResourceImageFromActivity(ImageView imageView, int resId,
                                                     AppCompatActivity mActivity) {
        if (imageView instanceof SimpleDraweeView) {
            imageView.setImageResource(resId);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(mActivity).load(resId).transform(
                    new CenterCrop())).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);
        }

    }

    /**
     * placeholder and failure are drawable resource ids, and both paths use them.
     */
    public static void loadImageWithPlaceholders(final ImageView imageView,
                                                 String url,
                                                 int placeholder,
                                                 int failure,
                                                 Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // The SMALL choice stores this image in Fresco's small-image disk cache rather than
            // the default one.
            imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
            ImageRequest request = imageRequestBuilder.build();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            // Lazily builds the image pipeline the first time it is needed
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // This builds a second request from the same URL with default cache settings and
            // passes the view's context as the caller context. The returned data source is
            // discarded.
            imagePipeline.fetchDecodedImage(ImageRequest.fromUri(url),
                    imageView.getContext());
            GenericDraweeHierarchy hierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            // The placeholder and the failure image share this scale type, so both shrink to fit
            // inside the view without cropping.
            ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
            hierarchy.setPlaceholderImage(placeholder, scaleType);
            GenericDraweeHierarchy failureHierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            failureHierarchy.setFailureImage(failure, scaleType);
        } else {
            // The Glide request is made by the manager as a Drawable request, with Drawable as
            // the target type. The placeholder, failure, center crop and cache strategy are then
            // applied in turn before loading into the view.
            com.bumptech.glide.RequestManager requestManager = Glide.with(mContext);
            // Dereferencing the manager makes a null manager throw here, before the request is
            // built.
            requestManager.getClass();
            ((RequestBuilder) ((RequestBuilder)
                    ((RequestBuilder) ((RequestBuilder)
                            requestManager.asDrawable().load(url).placeholder(placeholder)).error(failure)).transform(new CenterCrop()
                    )).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);

        }

    }

    /**
     * radius is used only on the Glide path. Both paths show ic_place_holder while loading and
     * again on failure.
     */
    public static void loadImageWithPlaceholder(final ImageView imageView,
                                                String imageUrl, int radius,
                                                Context mContext) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
            imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
            ImageRequest request = imageRequestBuilder.build();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            // Lazily builds the image pipeline the first time it is needed
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.fetchDecodedImage(ImageRequest.fromUri(imageUrl),
                    imageView.getContext());
            GenericDraweeHierarchy hierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
            hierarchy.setPlaceholderImage(R.drawable.ic_place_holder, scaleType);
            GenericDraweeHierarchy failureHierarchy = ((SimpleDraweeView) imageView).getHierarchy();
            failureHierarchy.setFailureImage(R.drawable.ic_place_holder, scaleType);
        } else {
            com.bumptech.glide.RequestManager requestManager = Glide.with(mContext);
            // MultiTransformation applies its transformations in array order. The bitmap is
            // center-cropped first and then rounded, so a radius of 16 rounds the corners of the
            // cropped image rather than of the source.
            com.bumptech.glide.RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder)
                    requestManager.asDrawable().load(imageUrl).placeholder(R.drawable.ic_place_holder)).error(R.drawable.ic_place_holder)).transform(
                    new MultiTransformation<>(new Transformation[]{new CenterCrop(),
                            new RoundedCorners(radius)}));

            ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);

        }
    }


    /**
     * No placeholder or failure image is set. A drawee view therefore keeps whatever its hierarchy
     * already held.
     */
    public static void loadImage(final ImageView imageView,
                                 String imageUrl, Context mContext) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        if (imageView instanceof SimpleDraweeView) {
            ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
            imageRequestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
            ImageRequest request = imageRequestBuilder.build();
            ((SimpleDraweeView) imageView).setImageRequest(request);
            // Lazily builds the image pipeline the first time it is needed
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            imagePipeline.fetchDecodedImage(ImageRequest.fromUri(imageUrl),
                    imageView.getContext());
        } else {
            // Same Drawable request as in the other loaders, but with nothing applied
            // except the cache strategy.
            com.bumptech.glide.RequestManager requestManager = Glide.with(mContext);

            com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable().load(imageUrl);
            ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(imageView);

        }
    }

    /**
     * The details screen's backdrop: the image blurred (Android 12 and later) under a dark veil,
     * and the view shown. A null or empty URL leaves the view as it is.
     */
    public void loadBlurWithGradient(String imageUrl, ImageView imageView) {
        // The view is left untouched, keeping any earlier image, filter and visibility.
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        // RenderEffect exists only from API 31. Older devices get the darkening filter without a
        // blur, using a 20-pixel radius on both axes where it applies.
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            imageView.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(20f, 20f, android.graphics.Shader.TileMode.CLAMP));
        }
        // In 0x66000000 the alpha is 0x66, which is 102 of 255 or about 40% black. SRC_ATOP draws
        // the black only over the image's own opaque pixels.
        imageView.setColorFilter(0x66000000, android.graphics.PorterDuff.Mode.SRC_ATOP);
        // Glide.with(imageView) binds the request to the lifecycle of whatever hosts the view, and
        // centerCrop fills the view.
        Glide.with(imageView).load(imageUrl).centerCrop().into(imageView);
        // The view is made visible immediately, before Glide finishes loading, so it may briefly
        // show the darkened previous content.
        imageView.setVisibility(android.view.View.VISIBLE);
    }
}
