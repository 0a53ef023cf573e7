/*
 * Wires LoginActivity's presenter by hand. The Builder takes the view and AppComponent, build
 * checks that both are set, and initialize wraps each AppComponent getter in a Provider that
 * throws on null. The model and presenter providers are wrapped in DoubleCheck, so each component
 * creates one LoginModel and one LoginPresenter. Both are made lazily on the first inject and
 * reused after that, and the AppComponent getters are called only when a factory needs a value.
 */
package com.obnorel.app.app.login.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.obnorel.app.app.login.mvp.contract.LoginView;
import com.obnorel.app.app.loginmodule.mvp.model.LoginModel;
import com.obnorel.app.app.loginmodule.mvp.model.LoginModelFactory;
import com.obnorel.app.app.loginmodule.mvp.presenter.LoginPresenter;
import com.obnorel.app.app.loginmodule.mvp.presenter.LoginPresenterFactory;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies LoginActivity's presenter. App-wide objects come from AppComponent, and the view is
 * given once per build.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * DoubleCheck-wrapped: the first get builds the model, and every later get returns that same
   * instance.
   */
  private Provider<LoginModel> modelProvider;

  private Provider<LoginPresenter> presenterProvider;

  /**
   * Private: instances come only from Builder.build, after both requirements have been checked.
   */
  private DaggerLoginComponent(AppComponent appComponent, LoginView view) {
    initialize(appComponent, view);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider cast passed to LoginPresenterFactory is what the suppression covers.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponent, final LoginView view) {
    // Shared by the model and presenter factories, so both read the application through the same
    // provider.
    Provider<Application> applicationProvider = new ApplicationProvider(appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(
                new RepositoryManagerProvider(appComponent), new GsonProvider(appComponent),
                applicationProvider));
    // Arguments must follow the parameter order of LoginPresenterFactory.create. InstanceFactory
    // wraps the view given to the builder, so every get returns that one view.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                (Provider) modelProvider,
                InstanceFactory.create(view),
                new ErrorHandlerProvider(appComponent),
                applicationProvider,
                new AppManagerProvider(appComponent),
                new ImageLoaderProvider(appComponent)));
  }

  @Override
  public void inject(LoginActivity activity) {
    // Because presenterProvider is DoubleCheck-wrapped, a second inject call on this component
    // hands out the same presenter, still bound to the original view.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class Builder implements LoginComponent.Builder {
    private LoginView view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder activity(LoginView view) {
      // A null view throws NullPointerException here, at set time, rather than later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Throws IllegalStateException naming the missing type when either setter was never called,
      // e.g. appComponent set but activity not.
      Preconditions.checkBuilderRequirement(view, LoginView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, view);
    }
  }

  /**
   * This and the other provider classes call their AppComponent getter on each get, so a getter
   * returning null fails with NullPointerException at the point of injection.
   */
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

  private static class AppManagerProvider implements Provider<AppManager> {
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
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

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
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
