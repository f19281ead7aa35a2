/*
 * Builds ErrorMessageMapper objects for Dagger from a single Context provider; get() reads the
 * context and passes it to newInstance(), the plain constructor call.
 */
package veldetra.app.presentation.util.exception;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageMapper_Factory implements Factory<ErrorMessageMapper> {
  private final Provider<Context> contextProvider;

  public ErrorMessageMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // A new mapper is constructed on each get() call, using whatever Context the provider returns
    // at that moment.
    return newInstance(contextProvider.get());
  }

  public static ErrorMessageMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorMessageMapper_Factory(contextProvider);
  }

  public static ErrorMessageMapper newInstance(Context context) {
    return new ErrorMessageMapper(context);
  }
}
