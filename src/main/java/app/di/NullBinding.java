package app.di;

/**
 * Binding that carries no delegate component.
 */
public class NullBinding implements Binding {}
