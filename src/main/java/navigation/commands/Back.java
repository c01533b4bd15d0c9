package navigation.commands;

/**
 * Command that carries no screen.
 */
public class Back implements Command {}
