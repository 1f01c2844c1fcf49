/**
 * The app (App.onCreate, which builds ApiClient) is made on first use, after AppRule has started the
 * API server and set its address.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
package app.image;

import org.robolectric.annotation.experimental.LazyApplication;
