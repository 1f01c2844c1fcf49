/*
 * A collection of static helpers with no shared flow across most of them. They cover sRGB channel
 * linearization and L* to grayscale ARGB conversion, progress-button text fade animations,
 * precondition checks whose messages are built with Strings.lenientFormat, hash mixing, view-tree
 * helpers and styleable attribute index arrays. The animation helpers keep per-TextView animator
 * lists in the progress-button library's activeAnimations map and read stored colors from its
 * attachedViews map. startProgressAnimation therefore needs an attachedViews entry for the button
 * before it is called. The class also implements single-method interfaces to size a
 * PooledByteBuffer and to build a TreeMap.
 */
package g6;

import kotlin.Unit;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.ixvilin.sanjab.R;
import com.facebook.common.memory.PooledByteBuffer;
import com.github.razir.progressbutton.TextChangeAnimatorParams;

import com.google.gson.internal.ObjectConstructor;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import com.facebook.imagepipeline.cache.ValueDescriptor;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Strings;

import com.google.common.base.Predicate;

public final class GeneralUtils implements CacheEvents, ObjectConstructor, ValueDescriptor {

    public static GeneralUtils instance;

    public static int referenceCount;

    /**
     * The count is floored at zero: a call made while it is already 0 leaves it at 0.
     */
    public static void releaseReference() {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }

    /** Linearizes an sRGB channel value (0..255) and scales it to 0..100. */
    public static final float argbToLuminance(final int component) {
        // Values up to 0.04045 use the linear segment and larger values use the power curve. For
        // example, component 10 gives 0.0392, then 0.0392 / 12.92 ≈ 0.00304, returned as 0.304.
        // Component 255 gives 1.0, which stays 1.0 through the power curve, and returns 100.
        final float normalized = component / 255.0F;
        return (normalized <= 0.04045F
                ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /** Converts an L* value to an ARGB representation.
     *
     * @param lStar L* in L*a*b*
     * @return ARGB representation of grayscale color with lightness matching L*
     */
    public static final int lStarToArgb(final float lStar) {
        // Out-of-range inputs are clamped. L* below 1 returns opaque black (0xFF000000) and L*
        // above 99 returns opaque white (0xFFFFFFFF), so the formula below only sees 1..99.
        if (lStar < 1.0F) {
            return -16777216;
        } else if (lStar > 99.0F) {
            return -1;
        }
        // value is (L* + 16) / 116. Y is that value cubed when L* is above 8, otherwise it comes
        // from the linear branch. For L* = 50, value = 66 / 116 ≈ 0.569 and its cube ≈ 0.184. That
        // cube is above the epsilon, so X, Y and Z all use 0.184, which gives a neutral gray.
        final float value = (lStar + 16.0F) / 116.0F;
        final float yValue = lStar > 8.0F ? value * value * value : lStar / 903.2963F;
        final float value_cube = value * value * value;
        final boolean value_cube_larger_than_epsilon = value_cube > 0.008856452F;
        final float xValue = value_cube_larger_than_epsilon ? value_cube : (value * 116.0F - 16.0F) / 903.2963F;
        final float zValue = !value_cube_larger_than_epsilon ? (value * 116.0F - 16.0F) / 903.2963F : value_cube;
        // Each ratio is multiplied by the matching white-point component. Equal ratios then map to
        // a gray on the 0..100 scale that ColorUtils.XYZToColor takes.
        final float[] whitePoint = D65_WHITE_POINT;
        return androidx.core.graphics.ColorUtils.XYZToColor(xValue * whitePoint[0], yValue * whitePoint[1], zValue * whitePoint[2]);
    }

    /** Y value (0..100) that corresponds to L* = 50. */
    public static float getReferenceLuminance() {
        // (66 / 116)^3 ≈ 0.1842, so this returns about 18.42.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    @Override
    public int getSizeInBytes(final Object cacheResource) {
        // Any resource that is not a PooledByteBuffer makes this cast throw ClassCastException.
        return ((PooledByteBuffer) cacheResource).size();
    }

    @Override
    public Object construct() {
        // Gson calls this for each map it deserializes. Returning a fresh TreeMap on every call
        // keeps results from sharing state.
        return new TreeMap<>();
    }

    /**
     * Any other throwable makes the method return normally, leaving the caller to handle or log
     * it.
     */
    public static final void rethrowIfFatal(final Throwable throwable) {
        // Let fatal exceptions propagate immediately.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }

        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }

        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /** Records an active [animator].
     *
     * @param animator [Animator]
     */
    public static final void attachAnimator(final TextView textView, final Animator animator) {
        // If an entry exists, the animator is appended to that list. Otherwise a new list is
        // created, wrapped in an ArrayList because the list from Arrays.asList is fixed-size and a
        // later add would throw.
        if (com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().containsKey(textView)) {
            final java.util.List list = (java.util.List) com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().get(textView);
            if (list != null) {
                list.add(animator);
            }
        } else {
            com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().put(textView, new ArrayList(java.util.Arrays.asList(new Animator[]{animator})));
        }
    }

    /** Unregisters the [Animator].
     *
     * @receiver Any [TextView]
     * @param animator The animator to be removed
     */
    public static final void detachAnimator(final TextView textView, final Animator animator) {
        // When the last animator is removed, the entry is deleted. That keeps containsKey true
        // only while some animator is still tracked. A TextView with no entry is left untouched.
        if (com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().containsKey(textView)) {
            final java.util.List list = (java.util.List) com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().get(textView);
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            list.remove(animator);
            if (list.isEmpty()) {
                com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().remove(textView);
            }
        }
    }

    /** Restores the stored text color of a tracked [TextView], or makes its text transparent when none was stored. */
    public static void restoreTextColor(final TextView textView) {
        // Nothing happens for a view with no attachedViews entry. A key that is present but mapped
        // to null throws NullPointerException.
        if (com.github.razir.progressbutton.ProgressButtonHolderKt.getAttachedViews().containsKey(textView)) {
            final TextChangeAnimatorParams params = (TextChangeAnimatorParams) com.github.razir.progressbutton.ProgressButtonHolderKt.getAttachedViews().get(textView);
            if (params == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final ColorStateList buttonTextColor = params.getTextColorList();
            if (buttonTextColor != null) {
                textView.setTextColor(buttonTextColor);
            } else {
                textView.setTextColor(Color.TRANSPARENT);
            }
        }
    }

    /** Cancels every active animator of the [TextView] and forgets them. */
    public static final void cancelAnimations(final TextView textView) {
        // The loop walks a copy of the list because cancel() fires the cancel listeners, which
        // call detachAnimator and remove items from the original list. Iterating the original
        // while it shrinks would throw ConcurrentModificationException.
        if (com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().containsKey(textView)) {
            final java.util.List list = (java.util.List) com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().get(textView);
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final Iterator iterator = new ArrayList<>(list).iterator();
            while (iterator.hasNext()) {
                ((Animator) iterator.next()).cancel();
            }
            com.github.razir.progressbutton.ProgressButtonHolderKt.getActiveAnimations().remove(textView);
        }
    }

    public static final void startProgressAnimation(final Button button, final SpannableString buttonText) {
        // Any running fade on this button is cancelled first, so two animator chains never drive
        // textColor together. A button with no attachedViews entry throws NullPointerException at
        // the next step.
        cancelAnimations(button);
        final TextChangeAnimatorParams params = (TextChangeAnimatorParams) com.github.razir.progressbutton.ProgressButtonHolderKt.getAttachedViews().get(button);
        if (params == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final TextChangeAnimatorParams colorParams = (TextChangeAnimatorParams) com.github.razir.progressbutton.ProgressButtonHolderKt.getAttachedViews().get(button);
        if (colorParams == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final int currentActiveColor;
        // The start color is the text color for the button's current drawable state, falling back
        // to opaque black. With no stored color list, it is 0.
        if (colorParams.getTextColorList() != null) {
            final int[] drawableState = button.getDrawableState();
            final ColorStateList textColors = colorParams.getTextColorList();
            if (textColors == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            currentActiveColor = textColors.getColorForState(drawableState, -16777216);
        } else {
            currentActiveColor = 0;
        }
        // Only the alpha changes, so the fade keeps the hue. For example, 0xFF336699 becomes
        // 0x00336699, and ArgbEvaluator then interpolates just the alpha channel between the two.
        final int transparentColor = androidx.core.graphics.ColorUtils.setAlphaComponent(currentActiveColor, 0);
        final ObjectAnimator buttonTextFadeIn = ObjectAnimator.ofInt(button, "textColor", new int[]{transparentColor, currentActiveColor});
        buttonTextFadeIn.setDuration(params.getFadeInMills());
        buttonTextFadeIn.setEvaluator(new ArgbEvaluator());
        // addListener takes its handlers in the order end, start, cancel, repeat. Start registers
        // the animator; end and cancel unregister it and restore the stored text color.
        androidx.core.animation.AnimatorKt.addListener(buttonTextFadeIn,
                anim -> { detachAnimator(button, anim); restoreTextColor(button); return Unit.INSTANCE; },
                anim -> { attachAnimator(button, anim); return Unit.INSTANCE; },
                anim -> { restoreTextColor(button); detachAnimator(button, anim); return Unit.INSTANCE; },
                anim -> Unit.INSTANCE);
        // The fade-out runs first; its end listener sets the new text and starts the fade-in, so
        // only one animator drives textColor at a time.
        final ObjectAnimator buttonTextFadeOut = ObjectAnimator.ofInt(button, "textColor", new int[]{currentActiveColor, transparentColor});
        buttonTextFadeOut.setDuration(params.getFadeOutMills());
        buttonTextFadeOut.setEvaluator(new ArgbEvaluator());
        // If the fade-out is cancelled, its handler still applies the new text and restores the
        // color, so the button never stays transparent or keeps the old text.
        androidx.core.animation.AnimatorKt.addListener(buttonTextFadeOut,
                anim -> { button.setText(buttonText); buttonTextFadeIn.start(); detachAnimator(button, anim); return Unit.INSTANCE; },
                anim -> { attachAnimator(button, anim); return Unit.INSTANCE; },
                anim -> { button.setText(buttonText); restoreTextColor(button); detachAnimator(button, anim); return Unit.INSTANCE; },
                anim -> Unit.INSTANCE);
        // Only the fade-out is started here; the fade-in starts from the fade-out's end handler.
        buttonTextFadeOut.start();
    }

    /**
     * A negative index is reported first. Otherwise the index is assumed to be above size, and a
     * negative size throws IllegalArgumentException instead. For example, index 5, size 3 and "end
     * index" give "end index (5) must not be greater than size (3)".
     */
    public static String checkRangeMessage(final int index, final int size, final String description) {
        if (index < 0) {
           return Strings.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
       } else if (size < 0) {
           throw new IllegalArgumentException("negative size: " + size);
       } else {
           return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
       }
    }

    /**
     * Both fields are volatile, so a value written on one thread is seen by readers on other
     * threads without locking.
     */
    public static volatile com.airbnb.lottie.network.NetworkCache networkCache;
    public static volatile com.airbnb.lottie.network.NetworkFetcher networkFetcher;

    /**
     * The colour matrices are stored row-major as 3x3 arrays. The middle row of SRGB_TO_XYZ holds
     * the linear-sRGB luminance weights 0.2126, 0.7152 and 0.0722.
     */
    public static final float SRGB_TO_XYZ[][] = new float[][]{
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}
    };
    /**
     * The white point used by lStarToArgb. Its Y component is 100, so converted values end up on a
     * 0..100 scale.
     */
    public static final float D65_WHITE_POINT[] = new float[]{95.047F, 100.0F, 108.883F};
    public static final float LMS_TO_SRGB[][] = new float[][]{
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}
    };
    public static final float SRGB_TO_LMS[][] = new float[][]{
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}
    };

    /**
     * The position of each attribute in these arrays is the index used to read it from a
     * TypedArray returned by obtainStyledAttributes. Reordering an array changes every index after
     * the moved entry.
     */
    public static final int[] EXPANDABLE_LAYOUT_ATTRS = {android.R.attr.orientation, R.attr.el_duration,
            R.attr.el_expanded, R.attr.el_parallax, R.attr.exl_collapseHeight, R.attr.exl_collapsePadding,
            R.attr.exl_collapseTargetId, R.attr.exl_duration, R.attr.exl_expanded};
    public static final int[] DRAWEE_HIERARCHY_ATTRS = {R.attr.actualImageScaleType, R.attr.backgroundImage,
            R.attr.fadeDuration, R.attr.failureImage, R.attr.failureImageScaleType, R.attr.overlayImage,
            R.attr.placeholderImage, R.attr.placeholderImageScaleType, R.attr.pressedStateOverlayImage,
            R.attr.progressBarAutoRotateInterval, R.attr.progressBarImage, R.attr.progressBarImageScaleType,
            R.attr.retryImage, R.attr.retryImageScaleType, R.attr.roundAsCircle, R.attr.roundBottomEnd,
            R.attr.roundBottomLeft, R.attr.roundBottomRight, R.attr.roundBottomStart, R.attr.roundTopEnd,
            R.attr.roundTopLeft, R.attr.roundTopRight, R.attr.roundTopStart, R.attr.roundWithOverlayColor,
            R.attr.roundedCornerRadius, R.attr.roundingBorderColor, R.attr.roundingBorderPadding,
            R.attr.roundingBorderWidth, R.attr.viewAspectRatio};
    public static final int[] DRAWEE_VIEW_ATTRS = {R.attr.actualImageResource, R.attr.actualImageUri,
            R.attr.backgroundImage, R.attr.fadeDuration, R.attr.failureImage, R.attr.failureImageScaleType,
            R.attr.overlayImage, R.attr.placeholderImage, R.attr.placeholderImageScaleType,
            R.attr.pressedStateOverlayImage, R.attr.progressBarAutoRotateInterval, R.attr.progressBarImage,
            R.attr.progressBarImageScaleType, R.attr.retryImage, R.attr.retryImageScaleType, R.attr.roundAsCircle,
            R.attr.roundBottomEnd, R.attr.roundBottomLeft, R.attr.roundBottomRight, R.attr.roundBottomStart,
            R.attr.roundTopEnd, R.attr.roundTopLeft, R.attr.roundTopRight, R.attr.roundTopStart,
            R.attr.roundWithOverlayColor, R.attr.roundedCornerRadius, R.attr.roundingBorderColor,
            R.attr.roundingBorderPadding, R.attr.roundingBorderWidth, R.attr.viewAspectRatio};
    /**
     * The platform attributes come before the app's own attributes of the same names. Readers can
     * then check either index for a value.
     */
    public static final int[] COLOR_STATE_LIST_ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_FAMILY_FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GRADIENT_COLOR_ATTRS = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = {android.R.attr.color, android.R.attr.offset};

    /** Sums the elevation of all ancestor views and stores it on the shape's state when the overlay is enabled. */
    public static void updateParentElevation(View view, com.google.android.material.shape.MaterialShapeDrawable shape) {
        boolean overlayEnabled = shape.isElevationOverlayEnabled();
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            // With no ancestor views the sum stays 0. shape.setParentAbsoluteElevation() runs only when the stored value
            // actually changes.
            float elevation = 0.0F;
            // The walk stops at the first parent that is not a View. For example, ancestors with
            // elevations 4 and 2 give a total of 6.
            for (; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                elevation += ViewCompat.getElevation(ancestor);
            }
            com.google.android.material.shape.MaterialShapeDrawable state = shape;
            if (state.getParentAbsoluteElevation() != elevation) {
                state.setParentAbsoluteElevation(elevation);
            }
        }
    }

    /** Removes matching elements after index {@code to}, then removes the range [from, to). */
    public static void removeRemainingMatches(List list, Predicate predicate, int from, int to) {
        // Matches are removed from the end down to index to + 1, so each removal shifts only
        // elements already visited. The range is then removed backward for the same reason. For
        // example, with size 6, from 1 and to 3, indices 5 and 4 are tested, then 2 and 1 are
        // removed. Index 3 is never tested or removed.
        int size = list.size();
        while (--size > to) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        while (--to >= from) {
            list.remove(to);
        }
    }

    /** Splits a 0..1 fraction into two weights that meet at 0.5. */
    public static void splitFraction(float fraction, float[] weights) {
        // For example, 0.25 gives [0.5, 0], 0.75 gives [0, 0.5], and 0.5 gives [0, 0]. weights
        // must have at least two slots.
        if (fraction <= 0.5F) {
            weights[0] = 1.0F - fraction * 2.0F;
            weights[1] = 0.0F;
        } else {
            weights[0] = 0.0F;
            weights[1] = fraction * 2.0F - 1.0F;
        }
    }

    /**
     * A valid index satisfies 0 <= index < size. A negative index is reported even when size is
     * also negative. Index 3 with size 3 gives "index (3) must be less than size (3)".
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The key is checked first. Each message includes the other half of the entry.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + String.valueOf(value));
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + String.valueOf(key) + "=null");
        }
    }

    public static void checkRange(int start, int end, int size) {
        // The first failing rule picks the message. A start outside 0..size gets the start
        // message, then an end outside 0..size gets the end message, and otherwise end < start is
        // reported. For example, start 2, end 1 and size 5 give "end index (1) must not be less
        // than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : checkRangeMessage(end, size, "end index")
                    : checkRangeMessage(start, size, "start index"));
        }
    }

    public static com.google.android.material.shape.CornerTreatment createTreatment(int type) {
        // 1 gives CutCornerTreatment; 0 and every other value give RoundedCornerTreatment.
        if (type != 0) {
            if (type != 1) {
                return new com.google.android.material.shape.RoundedCornerTreatment();
            }
            return new com.google.android.material.shape.CutCornerTreatment();
        }
        return new com.google.android.material.shape.RoundedCornerTreatment();
    }

    /** Returns the largest distance from (x, y) to a corner of the rectangle (0, 0, width, height). */
    public static float maxCornerDistance(float x, float y, float width, float height) {
        // All four corner distances are computed and the largest is kept. For (0, 0) in a 3 by 4
        // rectangle, the distances are 0, 3, 5 and 4, so the result is 5. On a tie, the chain
        // picks one of the equal values, so the returned length is the same either way.
        double left = 0.0F - x;
        double top = 0.0F - y;
        float distance = (float) Math.hypot(left, top);
        double right = width - x;
        float topRight = (float) Math.hypot(right, top);
        double bottom = height - y;
        float bottomRight = (float) Math.hypot(right, bottom);
        float bottomLeft = (float) Math.hypot(left, bottom);
        if (!(distance > topRight) || !(distance > bottomRight) || !(distance > bottomLeft)) {
            if (topRight > bottomRight && topRight > bottomLeft) {
                distance = topRight;
            } else if (bottomRight > bottomLeft) {
                distance = bottomRight;
            } else {
                distance = bottomLeft;
            }
        }
        return distance;
    }

    /** Walks up the view's parents and returns the first navigation controller found. */
    public static final androidx.navigation.NavController findNavController(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The parent walk and the per-view lookup are private to Navigation; its public
        // findNavController does the same walk.
        androidx.navigation.NavController controller = Navigation.findNavController(view);
        // The message names the view that was passed in.
        if (controller == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return controller;
    }

    /**
     * Returns the fallback only for an empty collection. For collections with no defined order,
     * "first" means first in iteration order.
     */
    public static Object firstOrDefault(final AbstractCollection collection, final String fallback) {
        final java.util.Iterator iterator = collection.iterator();
        return (iterator.hasNext() ? iterator.next() : fallback);
    }

    /**
     * Lists are read by index, so the last element is found without a walk. Any other iterable is
     * walked to its end. An empty non-list iterable throws NoSuchElementException from next().
     */
    public static Object lastElement(final Iterable iterable) {
        if (iterable instanceof List) {
            final java.util.List list = (java.util.List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            } else {
                return list.get(list.size() - 1);
            }
        }
        final java.util.Iterator iterator = iterable.iterator();
        Object last;
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }

    /** Scrambles the bits of a hash code. */
    public static int smearHash(int hashCode) {
        // The hash is multiplied by a constant, rotated left by 15 bits, then multiplied by a
        // second constant. Each long product is cut back to int, giving the same bits as int
        // multiplication with overflow. An input of 0 returns 0.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static int smearedHash(Object o) {
        // A null object hashes as 0, so it smears to 0.
        return smearHash(o == null ? 0 : o.hashCode());
    }

    public static void checkNotNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static void checkNotNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Unlike checkIndex, this accepts index == size, which is a valid insertion point. Index 4
     * with size 3 gives "index (4) must not be greater than size (3)".
     */
    public static void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checkRangeMessage(index, size, "index"));
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int hashLong(long value) {
        // The high 32 bits are XORed into the low 32 bits. For example, 1L << 32 returns 1, and
        // any value below 2^31 returns itself.
        return (int) (value ^ value >>> 32);
    }

    public static void requireNotNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }
}
