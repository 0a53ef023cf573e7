/*
 * Builds the object graph for SplanshActivity, turning an AppComponent and a SplanshViewContract
 * into a SplanshPresenter that is set on the activity. Builder checks both inputs, the constructor
 * wires the providers in initialize, and inject takes the presenter from its provider. Each nested
 * provider class reads one object from AppComponent and rejects null. SplanshModel and
 * SplanshPresenter are wrapped in DoubleCheck, so one component hands out one model and one
 * presenter however often inject is called.
 */
package com.obnorel.app.app.splansh.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;
import com.obnorel.app.app.splansh.mvp.model.SplanshModel;
import com.obnorel.app.app.splansh.mvp.model.SplanshModelFactory;
import com.obnorel.app.app.splansh.mvp.presenter.SplanshPresenter;
import com.obnorel.app.app.splansh.mvp.presenter.SplanshPresenterFactory;
import com.obnorel.app.app.splansh.mvp.ui.activity.SplanshActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplanshComponent implements SplanshComponent {
    /**
     * Despite its name this holds AppManager values from RepositoryManagerProvider, and it is the
     * last argument to the presenter factory.
     */
    private javax.inject.Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;
    private javax.inject.Provider<SplanshModel> splanshModelProvider;
    /**
     * Wraps the view passed to the builder; InstanceFactory returns that same object on each get.
     */
    private javax.inject.Provider<SplanshViewContract> splanshView;
    private javax.inject.Provider<SplanshPresenter> splanshPresenterProvider;
    private javax.inject.Provider<Gson> gsonProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<IRepositoryManager> appDelegateProvider;
    private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Callers set view and appComponent on the returned Builder and then call build.
     */
    public static SplanshComponent.Builder builder() {
        return new DaggerSplanshComponent.Builder();
    }

    /**
     * Sets the presenter taken from splanshPresenterProvider on the activity through
     * BaseActivity_MembersInjector.injectMPresenter, then returns the same activity.
     */
    private SplanshActivity injectSplanshActivity(SplanshActivity splanshActivity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(splanshActivity, this.splanshPresenterProvider.get());
        return splanshActivity;
    }

    /**
     * Private, so only Builder.build can create the component, after its checks.
     */
    private DaggerSplanshComponent(AppComponent appComponentParam, SplanshViewContract viewParams) {
        initialize(appComponentParam, viewParams);
    }

    /**
     * Order matters: each provider field is assigned before the factory call that receives it,
     * because the factories take the provider objects, and a field assigned later would be passed
     * as null. The presenter comes last because it takes splanshModelProvider.
     */
    private void initialize(final AppComponent appComponentParam, SplanshViewContract viewParams) {
        this.appDelegateProvider = new DaggerSplanshComponent.AppManagerProvider(appComponentParam);
        this.gsonProvider = new DaggerSplanshComponent.GsonProvider(appComponentParam);
        this.applicationProvider = new DaggerSplanshComponent.ApplicationProvider(appComponentParam);
        // DoubleCheck caches the first model it builds, and later gets return that model.
        this.splanshModelProvider = dagger.internal.DoubleCheck.provider(SplanshModelFactory.create(this.appDelegateProvider, this.gsonProvider, this.applicationProvider));
        this.splanshView = dagger.internal.InstanceFactory.create(viewParams);
        this.rxErrorHandlerProvider = new DaggerSplanshComponent.RxErrorHandlerProvider(appComponentParam);
        this.repositoryManagerProvider = new DaggerSplanshComponent.RepositoryManagerProvider(appComponentParam);
        this.imageLoaderProvider = new DaggerSplanshComponent.ImageLoaderProvider(appComponentParam);
        // Arguments go in this order: model, view, error handler, application, image loader, app
        // manager; DoubleCheck keeps a single presenter per component.
        this.splanshPresenterProvider = dagger.internal.DoubleCheck.provider(SplanshPresenterFactory.create((javax.inject.Provider) this.splanshModelProvider, this.splanshView, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.repositoryManagerProvider));
    }

    @Override
    public void inject(SplanshActivity activity) {
        // The returned activity is discarded; injection works only by setting the presenter on the
        // activity.
        this.injectSplanshActivity(activity);
    }

    /**
     * Each nested provider keeps the AppComponent and asks it again on every get, with no caching;
     * checkNotNull throws NullPointerException with the given message if the component returns
     * null.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            com.jess.arms.http.imageloader.ImageLoader imageloader = this.appComponent.imageLoader();
            dagger.internal.Preconditions.checkNotNull(imageloader, "Cannot return null from a non-@Nullable component method");
            return imageloader;
        }
    }

    /**
     * Wraps appManager() and fills repositoryManagerProvider.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            com.jess.arms.integration.AppManager appmanager = this.appComponent.appManager();
            dagger.internal.Preconditions.checkNotNull(appmanager, "Cannot return null from a non-@Nullable component method");
            return appmanager;
        }
    }

    /**
     * The error handler goes only to the presenter factory.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxerrorhandler = this.appComponent.rxErrorHandler();
            dagger.internal.Preconditions.checkNotNull(rxerrorhandler, "Cannot return null from a non-@Nullable component method");
            return rxerrorhandler;
        }
    }

    /**
     * Both the model factory and the presenter factory read the Application.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application application = this.appComponent.application();
            dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    /**
     * Gson goes only to the model factory.
     */
    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = this.appComponent.gson();
            dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Despite the name, this supplies the IRepositoryManager returned by repositoryManager() and fills appDelegateProvider, which
     * only the model factory uses.
     */
    private static class AppManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager repositoryManager = this.appComponent.repositoryManager();
            dagger.internal.Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * Both view and appComponent must be set before build(). Each setter passes its argument to
     * Preconditions.checkNotNull before storing it.
     */
    public static final class Builder implements SplanshComponent.Builder {
        private SplanshViewContract view;
        private AppComponent appComponent;

        @Override
        public SplanshComponent.Builder appComponent(AppComponent appComponent) {
            this.setAppComponent(appComponent);
            return this;
        }

        @Override
        public SplanshComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // view or appComponent was never set; view is checked first.
            dagger.internal.Preconditions.checkBuilderRequirement(this.view, SplanshViewContract.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerSplanshComponent(this.appComponent, this.view);
        }

        @Override
        public SplanshComponent.Builder view(SplanshViewContract viewParams) {
            this.setView(viewParams);
            return this;
        }

        public DaggerSplanshComponent.Builder setView(SplanshViewContract view) {
            dagger.internal.Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        public DaggerSplanshComponent.Builder setAppComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
