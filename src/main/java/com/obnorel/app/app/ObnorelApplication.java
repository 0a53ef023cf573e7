/*
 * At start-up, initialises utilcode and Album, loads the API settings, then builds a single Gson,
 * error handler, OkHttp client and Retrofit. These are wrapped with the AppManager and an
 * ImageLoader in an anonymous AppComponent that getAppComponent hands out. Every request goes
 * through an interceptor that adds the stored token. The error handler is given onRequestError as
 * its listener.
 */
package com.obnorel.app.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.obnorel.app.app.eventmsg.NetDisconnectedMsg;
import com.obnorel.app.app.util.GlideImageLoader;
import com.obnorel.app.app.util.TrustAllHostnameVerifier;
import com.obnorel.app.config.ApiConfig;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import org.simple.eventbus.EventBus;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the app: reads the chosen environment, sets up utilcode and Album, and builds the
 * app-wide objects every screen takes from its AppComponent.
 */
public class ObnorelApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first: SPUtils, used by the interceptor on every request, depends on utilcode
        // being initialised.
        Utils.init(this);
        // Has to come before the Retrofit builder, which reads ApiConfig.apiUrl as its base URL.
        ApiConfig.load();
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new GlideImageLoader()).build());
        final AppManager appManager = AppManager.init(this);
        final Gson gson = new Gson();
        // The method reference matches the listener's (Context, Throwable) shape, so the static
        // method below handles every error this handler receives.
        final RxErrorHandler errorHandler = new RxErrorHandler(this, ObnorelApplication::onRequestError);
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .addInterceptor(chain -> {
                    // LoginActivity and LogoutHandler keep the header value to send under AUTHTOKEN.
                    String token = SPUtils.getInstance().getString("AUTHTOKEN", null);
                    // The token is read again for each request, so a login or logout takes effect
                    // without rebuilding the client.
                    Request request = chain.request();
                    // With no token stored, the request goes out unchanged and carries no
                    // Authorization header.
                    if (token != null) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so ApiConfig.apiUrl must
        // end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The repository manager wraps this Retrofit, so every service it makes shares the client
        // and its token interceptor.
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        final ImageLoader imageLoader = new ImageLoader();
        // Each getter returns the instance created above, so every screen that injects from this
        // component shares the same objects.
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return ObnorelApplication.this;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    /**
     * Shows what went wrong; a failed connection also tells the open screens the network is gone.
     */
    static void onRequestError(Context context, Throwable t) {
        // Some throwables carry a null message, so the snackbar falls back to toString, which
        // gives at least the class name.
        ArmsUtils.snackbarText(t.getMessage() == null ? t.toString() : t.getMessage());
        // Only IOException and its subclasses, such as a failed connection or a timeout, post the
        // disconnect event; other errors only show the snackbar.
        if (t instanceof IOException) {
            EventBus.getDefault().post(new NetDisconnectedMsg());
        }
    }

    @Override
    public AppComponent getAppComponent() {
        // Null until onCreate has run.
        return appComponent;
    }
}
