package navigation.commands;

import navigation.Screen;

/**
 * Command that holds one Screen, exposed through getScreen().
 */
public class Forward implements Command {

  private Screen screen;

  public Forward(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }
}
