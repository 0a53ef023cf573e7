package com.obnorel.app.app.splansh.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.l;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;
import com.obnorel.app.app.splansh.mvp.model.SplanshModel;
import com.obnorel.app.app.splansh.mvp.model.SplanshModelFactory;
import com.obnorel.app.app.splansh.mvp.presenter.SplanshPresenter;
import com.obnorel.app.app.splansh.mvp.presenter.SplanshPresenterFactory;
import com.obnorel.app.app.splansh.mvp.ui.activity.SplanshActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the splash screen's object graph from the component passed to appComponent() and the view
 * passed to view().
 */
public final class DaggerSplanshComponent implements SplanshComponent {
    private d.a.a_2<com.jess.arms.b.a.b_2> repositoryManagerProvider;
    private d.a.a_2<SplanshModel> splanshModelProvider;
    private d.a.a_2<SplanshViewContract> splanshView;
    private d.a.a_2<SplanshPresenter> splanshPresenterProvider;
    private d.a.a_2<Gson> gsonProvider;
    private d.a.a_2<Application> applicationProvider;
    private d.a.a_2<l> appDelegateProvider;
    private d.a.a_2<com.jess.arms.c.g_2> imageLoaderProvider;
    private d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

    public static SplanshComponent.Builder builder() {
        return new DaggerSplanshComponent.Builder();
    }

    /**
     * Sets the presenter taken from splanshPresenterProvider on the activity through
     * com.jess.arms.base.b_2.a, then returns the same activity.
     */
    private SplanshActivity injectSplanshActivity(SplanshActivity splanshActivity) {
        com.jess.arms.base.b_2.a(splanshActivity, this.splanshPresenterProvider.get());
        return splanshActivity;
    }

    private DaggerSplanshComponent(a_2 appComponentParam, SplanshViewContract viewParams) {
        initialize(appComponentParam, viewParams);
    }

    /**
     * Order matters: a provider field is null until assigned, and a factory given a null field
     * keeps that null. The model needs the appDelegate, gson and application providers. The
     * presenter needs the model, view, error handler, application, repository and image loader
     * providers, so it is created last.
     */
    private void initialize(final a_2 appComponentParam, SplanshViewContract viewParams) {
        this.appDelegateProvider = new DaggerSplanshComponent.AppManagerProvider(appComponentParam);
        this.gsonProvider = new DaggerSplanshComponent.GsonProvider(appComponentParam);
        this.applicationProvider = new DaggerSplanshComponent.ApplicationProvider(appComponentParam);
        this.splanshModelProvider = c.a.a_2.b(SplanshModelFactory.create(this.appDelegateProvider, this.gsonProvider, this.applicationProvider));
        // Wraps the builder's view as a provider so the presenter factory can take it like every
        // other dependency.
        this.splanshView = c.a.c_2.a(viewParams);
        this.rxErrorHandlerProvider = new DaggerSplanshComponent.RxErrorHandlerProvider(appComponentParam);
        this.repositoryManagerProvider = new DaggerSplanshComponent.RepositoryManagerProvider(appComponentParam);
        this.imageLoaderProvider = new DaggerSplanshComponent.ImageLoaderProvider(appComponentParam);
        this.splanshPresenterProvider = c.a.a_2.b(SplanshPresenterFactory.create((d.a.a_2) this.splanshModelProvider, this.splanshView, this.rxErrorHandlerProvider, this.applicationProvider, this.repositoryManagerProvider, this.imageLoaderProvider));
    }

    @Override
    public void inject(SplanshActivity activity) {
        this.injectSplanshActivity(activity);
    }

    private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.c.g_2> {
        private final a_2 appComponent;

        ImageLoaderProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.g_2 get() {
            com.jess.arms.c.g_2 imageloader = this.appComponent.f();
            c.a.d_2.a(imageloader, "Cannot return null from a non-@Nullable component method");
            return imageloader;
        }
    }

    private static class RepositoryManagerProvider implements d.a.a_2<com.jess.arms.b.a.b_2> {
        private final a_2 appComponent;

        RepositoryManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.a.b_2 get() {
            com.jess.arms.b.a.b_2 appmanager = this.appComponent.d();
            c.a.d_2.a(appmanager, "Cannot return null from a non-@Nullable component method");
            return appmanager;
        }
    }

    private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
        private final a_2 appComponent;

        RxErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxerrorhandler = this.appComponent.c();
            c.a.d_2.a(rxerrorhandler, "Cannot return null from a non-@Nullable component method");
            return rxerrorhandler;
        }
    }

    private static class ApplicationProvider implements d.a.a_2<Application> {
        private final a_2 appComponent;

        ApplicationProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application application = this.appComponent.a();
            c.a.d_2.a(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    private static class GsonProvider implements d.a.a_2<Gson> {
        private final a_2 appComponent;

        GsonProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = this.appComponent.b();
            c.a.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Despite the name, this supplies the l returned by h() and fills appDelegateProvider, which
     * only the model factory uses.
     */
    private static class AppManagerProvider implements d.a.a_2<l> {
        private final a_2 appComponent;

        AppManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public l get() {
            l repositoryManager = this.appComponent.h();
            c.a.d_2.a(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * Both view and appComponent must be set before build(). Each setter passes its argument to
     * c.a.d_2.a before storing it.
     */
    public static final class Builder implements SplanshComponent.Builder {
        private SplanshViewContract view;
        private a_2 appComponent;

        @Override
        public SplanshComponent.Builder appComponent(a_2 appComponent) {
            this.setAppComponent(appComponent);
            return this;
        }

        /**
         * Checks both fields, then creates a new component. Each build() gets its own providers,
         * so two components share nothing but the app component.
         */
        @Override
        public SplanshComponent build() {
            c.a.d_2.a(this.view, SplanshViewContract.class);
            c.a.d_2.a(this.appComponent, a_2.class);
            return new DaggerSplanshComponent(this.appComponent, this.view);
        }

        @Override
        public SplanshComponent.Builder view(SplanshViewContract viewParams) {
            this.setView(viewParams);
            return this;
        }

        public DaggerSplanshComponent.Builder setView(SplanshViewContract view) {
            c.a.d_2.a(view);
            this.view = view;
            return this;
        }

        public DaggerSplanshComponent.Builder setAppComponent(a_2 appComponent) {
            c.a.d_2.a(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
