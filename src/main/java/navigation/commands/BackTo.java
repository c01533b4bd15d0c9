package navigation.commands;

import navigation.Screen;

/**
 * Command that holds one Screen, exposed through getScreen().
 */
public class BackTo implements Command {
  private Screen screen;

  public BackTo(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }
}
