package navigation.commands;

/**
 * A navigation command given by the Router and applied by the Navigator: Forward moves forward,
 * Replace replaces the top screen, BackTo goes back to a screen (to the root when its screen is
 * null) and Back goes back one screen.
 */
public interface Command {}
