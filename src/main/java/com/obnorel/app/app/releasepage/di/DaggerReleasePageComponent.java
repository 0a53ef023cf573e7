/*
 * Dagger component that wires the release page. The Builder collects a ReleasePageView and an
 * AppComponent, build passes both to initialize, and inject hands the resulting
 * ReleasePagePresenter to a ReleasePageActivity. initialize wraps each AppComponent accessor in a
 * small Provider adapter. It feeds repository manager, Gson and Application into the model
 * factory, then feeds model, view, error handler, Application, AppManager and image loader into
 * the presenter factory. Model and presenter are wrapped in DoubleCheck, so each is created at
 * most once per component instance and reused by later inject calls.
 */
package com.obnorel.app.app.releasepage.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;
import com.obnorel.app.app.releasepage.mvp.model.ReleasePageModel;
import com.obnorel.app.app.releasepage.mvp.model.ReleasePageModelFactory;
import com.obnorel.app.app.releasepage.mvp.presenter.ReleasePagePresenter;
import com.obnorel.app.app.releasepage.mvp.presenter.ReleasePagePresenterFactory;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReleasePageComponent implements ReleasePageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ReleasePageModel> modelProvider;

  private Provider<ReleasePageView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ReleasePagePresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, after both inputs have been checked.
   */
  private DaggerReleasePageComponent(AppComponent appComponent, ReleasePageView view) {
    initialize(appComponent, view);
  }

  public static ReleasePageComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final ReleasePageView view) {
    // Building these adapters calls no AppComponent accessor; each accessor is called only when
    // that adapter's get runs.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            ReleasePageModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the already-built view so it can go where a Provider is expected; its
    // get always returns that same object.
    this.viewProvider = InstanceFactory.create(view);
    this.errorHandlerProvider =
        new ErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The model provider is passed through a raw cast, which is why unchecked and rawtypes
    // warnings are suppressed on this method.
    this.presenterProvider =
        DoubleCheck.provider(
            ReleasePagePresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                appManagerProvider,
                imageLoaderProvider));
  }

  /**
   * Can be called for more than one activity, and all of them receive the same presenter because
   * its provider is a DoubleCheck.
   */
  @Override
  public void inject(ReleasePageActivity activity) {
    injectReleasePageActivity(activity);
  }

  /**
   * Only the mPresenter member is set; nothing else on the activity is touched.
   */
  private ReleasePageActivity injectReleasePageActivity(ReleasePageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last value given wins.
   */
  private static final class Builder implements ReleasePageComponent.Builder {
    private ReleasePageView view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(ReleasePageView view) {
      // A null view throws here at once rather than later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReleasePageComponent build() {
      // build throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, ReleasePageView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReleasePageComponent(appComponent, view);
    }
  }

  /**
   * Like the five adapters below it, asks appComponent on every get and throws
   * NullPointerException with this message if the accessor returns null. Nothing is cached in
   * these adapters.
   */
  private static class ApplicationProvider
      implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
