package app.registry;

import app.drawables.DrawableProvider;

import u7.ComponentSource;

/**
 * Supplies one drawable store and two component sources.
 */
public interface ComponentProvider {
    DrawableProvider getStore();

    ComponentSource getLoader();

    ComponentSource getFetcher();
}
