package com.obnorel.app.app.releasepage.mvp.presenter;

import android.app.Application;

import com.obnorel.app.app.releasepage.contract.ReleasePageModelApi;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;

import c.a.b_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new presenter. It passes the model and view to the constructor, then sets
 * the remaining fields.
 */
public final class ReleasePagePresenterFactory implements b_2<ReleasePagePresenter> {
    private final a_2<ReleasePageModelApi> modelProvider;
    private final a_2<ReleasePageView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.a.b_2> appManagerProvider;
    private final a_2<com.jess.arms.c.g_2> imageLoaderProvider;

    public ReleasePagePresenterFactory(a_2<ReleasePageModelApi> modelProvider, a_2<ReleasePageView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.b.a.b_2> appManagerProvider, a_2<com.jess.arms.c.g_2> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public ReleasePagePresenter get() {
        // Constructor arguments are set first. The field injections below need an existing
        // instance.
        ReleasePagePresenter result = new ReleasePagePresenter(modelProvider.get(), viewProvider.get());
        ReleasePagePresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
        ReleasePagePresenterMembersInjector.injectApplication(result, applicationProvider.get());
        ReleasePagePresenterMembersInjector.injectAppManager(result, appManagerProvider.get());
        ReleasePagePresenterMembersInjector.injectImageLoader(result, imageLoaderProvider.get());
        return result;
    }

    /**
     * Static entry point that only wraps the six providers. No provider is read until get().
     */
    public static ReleasePagePresenterFactory create(a_2<ReleasePageModelApi> modelProvider, a_2<ReleasePageView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.b.a.b_2> appManagerProvider, a_2<com.jess.arms.c.g_2> imageLoaderProvider) {
        return new ReleasePagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }
}
