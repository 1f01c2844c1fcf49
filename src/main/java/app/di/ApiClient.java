/*
 * Builds the app's single Retrofit stack once, when the class loads, and exposes the results as
 * static fields: a default Gson, four Retrofit service proxies, and five Koin modules whose
 * provider lambdas hand those same objects to the container. The static block runs in a fixed
 * order. It checks the base URL, pulls the Android Context from Koin for the cache directory, and
 * builds the OkHttp client. It then builds Retrofit and creates the proxies. Because the block
 * reads Context from Koin, Koin must already provide a Context when this class is first touched,
 * including when only its module fields are read.
 */
package app.di;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.content.Context;

import api.TagApi;
import api.UserApi;
import api.HomeApi;
import api.VideoApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import interceptor.NetworkInterceptor;
import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import org.koin.java.KoinJavaComponent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * A default Gson with no custom adapters; Retrofit's converter and gsonModule both use this
     * one instance.
     */
    public static final Gson gson;
    public static final HomeApi homeService;
    public static final UserApi generalService;
    public static final TagApi categoryService;
    public static final VideoApi videoService;
    public static final Module databaseModule;
    public static final Module gsonModule;
    public static final Module preferencesModule;
    public static final Module managerModule;
    public static final Module apiModule;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The system property sanjab.api.url points the app at another server, such as the local one of stubs/server.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("sanjab.api.url", "https://api.videoapp.example/api/"));
        // Retrofit resolves relative endpoint paths against the base URL, so the base must end in
        // a slash, which leaves an empty last path segment. For example, a base path /api/ gives
        // segments [api, ""] and passes, while /api gives [api] and throws at class load, which
        // makes every later use of this class fail.
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        retrofitBuilder.baseUrl(baseUrl);
        // inject returns a lazy handle; the actual lookup happens at getValue below, and it fails
        // if no running Koin container can supply a Context.
        Lazy<Context> context = KoinJavaComponent.inject(Context.class);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        File cacheDir = context.getValue().getCacheDir();
        File file = new File(cacheDir, "okhttp_cache");
        // Creates the cache directory before OkHttp's Cache is pointed at it; a directory that
        // already exists is left as is.
        file.mkdirs();

        // 10 MB HTTP cache in the app's cache directory
        clientBuilder.cache(new Cache(file, 10000000L));
        // Application interceptors run in the order added on the way out, so RequestInterceptor
        // sees each call before ResponseInterceptor, and responses pass back in reverse order. The
        // network interceptor sits behind OkHttp's cache, so it runs only for requests that really
        // go to the network, not for cache hits.
        clientBuilder.addInterceptor(new RequestInterceptor());
        clientBuilder.addNetworkInterceptor(new NetworkInterceptor());
        clientBuilder.addInterceptor(new ResponseInterceptor());

        // The original timeout values were lost in decompilation; 10 is OkHttp's own default.
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.readTimeout(10L, unit);
        clientBuilder.connectTimeout(10L, unit);
        clientBuilder.writeTimeout(10L, unit);

        OkHttpClient client = clientBuilder.build();
        // Retrofit sends every call through this client, so the cache, interceptors and timeouts
        // above apply to all four services.
        retrofitBuilder.callFactory(client);

        // Lets service methods return RxJava 2 types instead of plain Call objects.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // The converter is given the exposed gson, so JSON handled by Retrofit and the Gson handed
        // out through gsonModule share one configuration.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

        Retrofit retrofit = retrofitBuilder.build();
        Object homeApi = retrofit.create(HomeApi.class);
        // create returns a dynamic proxy for the interface. The not-null check throws a
        // NullPointerException with the given text if it ever returned null, and the same pattern
        // repeats for the other three services.
        Intrinsics.checkNotNullExpressionValue(homeApi, "baseRetrofit.create(HomeApiService::class.java)");
        homeService = (HomeApi) homeApi;
        Object generalApi = retrofit.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(generalApi, "baseRetrofit.create(GeneralApiService::class.java)");
        generalService = (UserApi) generalApi;
        Object categoryApi = retrofit.create(TagApi.class);
        Intrinsics.checkNotNullExpressionValue(categoryApi, "baseRetrofit.create(Cate\u2026ryApiService::class.java)");
        categoryService = (TagApi) categoryApi;
        Object videoApi = retrofit.create(VideoApi.class);
        Intrinsics.checkNotNullExpressionValue(videoApi, "baseRetrofit.create(VideoApiService::class.java)");
        videoService = (VideoApi) videoApi;
        // Each module wraps its body object with createdAtStart set to false, so the
        // eager-instance branches in those bodies are skipped and each singleton is built on its
        // first lookup.
        databaseModule = ModuleDSLKt.module(false, DatabaseModule.INSTANCE);
        gsonModule = ModuleDSLKt.module(false, GsonModule.INSTANCE);
        preferencesModule = ModuleDSLKt.module(false, PreferencesModule.INSTANCE);
        managerModule = ModuleDSLKt.module(false, ManagerModule.INSTANCE);
        apiModule = ModuleDSLKt.module(false, ApiServiceModule.INSTANCE);
    }

}
