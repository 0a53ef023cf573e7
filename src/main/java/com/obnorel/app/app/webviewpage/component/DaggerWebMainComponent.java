/*
 * Builds the object graph for the web main screen. The builder collects an AppComponent and a
 * WebMainView, the constructor wires the providers, and inject() sets a presenter into the
 * activity. The providers for the repository manager, Gson, application, error handler, app
 * manager and image loader read from the AppComponent on each get(). The model and presenter are
 * wrapped in DoubleCheck, so each component instance creates them once, on first request, and
 * reuses them afterwards. The presenter is first created when inject() runs, and creating it in
 * turn creates the model.
 */
package com.obnorel.app.app.webviewpage.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.obnorel.app.app.webviewpage.contract.WebMainView;
import com.obnorel.app.app.webviewpage.webmain.mvp.model.WebMainActModel;
import com.obnorel.app.app.webviewpage.webmain.mvp.model.WebMainActModelFactory;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenterFactory;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWebMainComponent implements WebMainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, so every presenter request from this component shares one model.
   */
  private Provider<WebMainActModel> webMainModel;

  /**
   * Always returns the view passed to the builder.
   */
  private Provider<WebMainView> webMainView;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  private Provider<ImageLoader> componentServiceProvider;

  /**
   * Memoized, so repeated inject calls on one component hand out the same presenter instance.
   */
  private Provider<WebMainActPresenter> webMainPresenter;

  public static WebMainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Calling get() here is the first point where the presenter, and through it the model, is
   * actually built; later calls reuse both.
   */
  private WebMainActActivity injectActivity(WebMainActActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, webMainPresenter.get());
    return instance;
  }

  private DaggerWebMainComponent(AppComponent appComponent, WebMainView view) {

    initialize(appComponent, view);
  }

  /**
   * The unchecked warning comes from passing webMainModel as a raw Provider to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final WebMainView view) {

    this.repositoryManagerProvider =
        new ConfigProvider(appComponent);

    this.gsonProvider = new GsonProvider(appComponent);

    this.applicationProvider = new ApplicationProvider(appComponent);

    // Must be assigned before the presenter provider is built, because that factory captures this
    // field's value; it is built from the three providers above.
    this.webMainModel = DoubleCheck.provider(WebMainActModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));

    // InstanceFactory wraps the view, which the builder has already checked for null; every get()
    // returns that same object.
    this.webMainView = InstanceFactory.create(view);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);

    this.cacheProvider = new CacheProvider(appComponent);

    this.componentServiceProvider =
        new ComponentServiceProvider(appComponent);

    // Every dependency field is set by this point, so this factory receives non-null providers;
    // DoubleCheck makes the presenter a single instance per component.
    this.webMainPresenter =
        DoubleCheck.provider(
            WebMainActPresenterFactory.create(
                (Provider) webMainModel,
                webMainView,
                rxErrorHandlerProvider,
                applicationProvider,
                cacheProvider,
                componentServiceProvider));
  }

  @Override
  public void inject(WebMainActActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both setters must be called before build(). They may be called in any order, and a second call
   * replaces the earlier value.
   */
  private static final class Builder implements WebMainComponent.Builder {
    private WebMainView view;

    private AppComponent appComponent;

    @Override
    public WebMainComponent build() {
      // A missing view or appComponent throws IllegalStateException here rather than failing later
      // during injection.
      Preconditions.checkBuilderRequirement(view, WebMainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebMainComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WebMainView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each wrapper calls its AppComponent method again on every get(), without caching; a null
   * result throws NullPointerException with the message shown.
   */
  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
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

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter's AppManager argument from appComponent.appManager().
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader argument from appComponent.imageLoader().
   */
  private static class ComponentServiceProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ComponentServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
