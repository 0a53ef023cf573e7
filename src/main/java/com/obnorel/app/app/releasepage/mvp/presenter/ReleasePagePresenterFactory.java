/*
 * Builds ReleasePagePresenter instances for Dagger from six Providers. get() first constructs the
 * presenter from the model and the view. It then sets the error handler, application, app manager
 * and image loader through ReleasePagePresenterMembersInjector, so those four fields are still
 * unset while the constructor runs. Each get() asks every provider again and returns a new
 * presenter; whether dependencies are shared depends on what the providers return.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import android.app.Application;

import com.obnorel.app.app.releasepage.contract.ReleasePageModelApi;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReleasePagePresenterFactory implements Factory<ReleasePagePresenter> {
    /**
     * The providers are stored without calling get(), so nothing is resolved until a presenter is
     * requested.
     */
    private final Provider<ReleasePageModelApi> modelProvider;
    private final Provider<ReleasePageView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    public ReleasePagePresenterFactory(Provider<ReleasePageModelApi> modelProvider, Provider<ReleasePageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public ReleasePagePresenter get() {
        ReleasePagePresenter result = new ReleasePagePresenter(modelProvider.get(), viewProvider.get());
        // Field injection has to follow construction because it writes into the finished instance;
        // each of the four calls sets a separate field, so their relative order does not matter.
        ReleasePagePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
        ReleasePagePresenterMembersInjector.injectApplication(result, applicationProvider.get());
        ReleasePagePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        ReleasePagePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
        return result;
    }

    /**
     * A static shortcut that wraps the constructor with the same six providers.
     */
    public static ReleasePagePresenterFactory create(Provider<ReleasePageModelApi> modelProvider, Provider<ReleasePageView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider) {
        return new ReleasePagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }
}
