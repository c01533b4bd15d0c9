package app.di;

import app.core.Component;

/**
 * Binding that holds one Component, exposed through getDelegate().
 */
public class ConfigBinding implements Binding {

  private Component delegate;

  public ConfigBinding(Component delegate) {
    this.delegate = delegate;
  }

  public Component getDelegate() {
    return delegate;
  }
}
