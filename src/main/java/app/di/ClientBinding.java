package app.di;

import app.core.Component;

/**
 * Binding that holds one Component, exposed through getDelegate().
 */
public class ClientBinding implements Binding {

  private Component delegate;

  public ClientBinding(Component delegate) {
    this.delegate = delegate;
  }

  public Component getDelegate() {
    return delegate;
  }
}
