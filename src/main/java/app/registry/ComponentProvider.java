/*
 * Supplies a DrawableProvider store and two ImageDecoder getters, getLoader and getFetcher, to
 * whoever holds the provider.
 */
package app.registry;

import app.drawables.DrawableProvider;

import com.facebook.imagepipeline.decoder.ImageDecoder;

public interface ComponentProvider {
    DrawableProvider getStore();

    ImageDecoder getLoader();

    ImageDecoder getFetcher();
}
