// Stand-in for uCrop (com.yalantis:ucrop), the image-cropping library: the one version Maven Central
// serves (2.2.0) is built on the old Android support library, not AndroidX, and crops in native code
// that does not load on the JVM. Only what the app calls: the extras of a crop request and its options.
package com.yalantis.ucrop;

import android.graphics.Bitmap;
import android.os.Bundle;

/** The extras of a crop request (UCropActivity reads them; the result carries EXTRA_OUTPUT_URI). */
public final class UCrop {
    public static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "ucrop.AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = "ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "ucrop.MaxSizeY";

    static final String EXTRA_COMPRESSION_FORMAT = "ucrop.CompressionFormatName";
    static final String EXTRA_COMPRESSION_QUALITY = "ucrop.CompressionQuality";
    static final String EXTRA_MAX_BITMAP_SIZE = "ucrop.MaxBitmapSize";

    private UCrop() {
    }

    /**
     * How the cropped picture is written (format, quality, largest decoded side). The crop screen's
     * looks (title, colours, circle layer, controls, free-style crop) are taken and kept in the
     * bundle, but this stand-in crops at once, with no screen of its own.
     */
    public static final class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setMaxBitmapSize(int maxBitmapSize) {
            optionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, maxBitmapSize);
        }

        public void setCircleDimmedLayer(boolean circle) {
            optionBundle.putBoolean("ucrop.CircleDimmedLayer", circle);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("ucrop.HideBottomControls", hide);
        }

        public void setFreeStyleCrop(boolean enabled) {
            optionBundle.putBoolean("ucrop.FreeStyleCrop", enabled);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("ucrop.StatusBarColor", color);
        }

        public void setToolbarTitle(String title) {
            optionBundle.putString("ucrop.ToolbarTitle", title);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("ucrop.ToolbarWidgetColor", color);
        }
    }
}
