/*
 * Builds one shared instance when the class loads, from a HandlerBuilder. A null factory is filled
 * with a new HandlerFactory and a null looper with the main looper before the instance is made.
 */
package app.session;

import android.os.Looper;

import handler.HandlerFactory;

import builder.HandlerBuilder;

public final class MainThreadHolder {
  public static final MainThreadHolder INSTANCE;

  public final HandlerFactory handlerFactory;

  static {
    HandlerBuilder builder = new HandlerBuilder(19, 0);
    // Fill in defaults for anything the builder was not given
    if (builder.factory == null) {
      builder.factory = new HandlerFactory(23);
    }
    if (builder.looper == null) {
      builder.looper = Looper.getMainLooper();
    }
    INSTANCE = new MainThreadHolder((HandlerFactory) builder.factory, (Looper) builder.looper);
  }

  /**
   * Only the handler factory is kept in a field.
   */
  public MainThreadHolder(HandlerFactory handlerFactory, Looper mainLooper) {
    this.handlerFactory = handlerFactory;
  }
}
