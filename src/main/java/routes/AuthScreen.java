package routes;

import androidx.fragment.app.Fragment;

import navigation.Screen;

import ru.dranovik.tag.ui.screens.auth.AuthFragment;

/**
 * Pairing with the car by the code entered on registration. isCardReg marks the card number
 * mode, which has no car name.
 */
public class AuthScreen extends Screen {

    private final String code;

    private final boolean isCardReg;

    private final String name;

    public AuthScreen(String code, boolean isCardReg, String name) {
        this.code = code;
        this.isCardReg = isCardReg;
        this.name = name;
    }

    @Override
    public Fragment getFragment() {
        return AuthFragment.newInstance(code, isCardReg, name);
    }
}
