// Stand-in for uCrop's crop screen (com.yalantis:ucrop; see UCrop.java for why): crops at once, with
// no screen of its own, the largest centred part of the input picture at the requested aspect ratio,
// scales it down to the maximum size and writes it to the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap picture = decode(input, intent.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0));
            Bitmap cropped = crop(picture, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
            Bitmap scaled = scale(cropped, intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                scaled.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra("ucrop.ImageWidth", scaled.getWidth())
                    .putExtra("ucrop.ImageHeight", scaled.getHeight()));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED, new Intent().putExtra("ucrop.Error", e));
        }
        finish();
    }

    // Decodes the picture, halving it while its larger side is over maxSize (0: no limit).
    private Bitmap decode(Uri input, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new BufferedInputStream(getContentResolver().openInputStream(input))) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSize > 0 && Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = new BufferedInputStream(getContentResolver().openInputStream(input))) {
            Bitmap picture = BitmapFactory.decodeStream(in, null, options);
            if (picture == null) {
                throw new IOException("not a picture: " + input);
            }
            return picture;
        }
    }

    // The largest centred part with width:height = x:y (the whole picture when no ratio is given).
    private static Bitmap crop(Bitmap picture, float x, float y) {
        if (x <= 0f || y <= 0f) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = Math.round(width * y / x);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    // Scales down, keeping the ratio, to fit maxX by maxY (0: no limit on that side).
    private static Bitmap scale(Bitmap picture, int maxX, int maxY) {
        float factor = 1f;
        if (maxX > 0) {
            factor = Math.min(factor, (float) maxX / picture.getWidth());
        }
        if (maxY > 0) {
            factor = Math.min(factor, (float) maxY / picture.getHeight());
        }
        if (factor >= 1f) {
            return picture;
        }
        return Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * factor)),
                Math.max(1, Math.round(picture.getHeight() * factor)), true);
    }
}
