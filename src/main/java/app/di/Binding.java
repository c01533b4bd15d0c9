package app.di;

/**
 * A navigation command given by the Router and applied by the Navigator: ClientBinding moves
 * forward, ConfigBinding replaces the top screen, ContextBinding goes back to a screen (to the
 * root when its component is null) and NullBinding goes back one screen.
 */
public interface Binding {}
