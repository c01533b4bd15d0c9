package navigation.commands;

import navigation.Screen;

/**
 * Command that holds one Screen, exposed through getScreen().
 */
public class Replace implements Command {

  private Screen screen;

  public Replace(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }
}
