package app.di;

import app.core.Component;

/**
 * Binding that holds one Component, exposed through getDelegate().
 */
public class ContextBinding implements Binding {
  private Component delegate;

  public ContextBinding(Component delegate) {
    this.delegate = delegate;
  }

  public Component getDelegate() {
    return delegate;
  }
}
