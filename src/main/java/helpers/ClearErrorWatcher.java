package helpers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the given action after every edit of the watched text, e.g. to clear the input errors.
 */
public class ClearErrorWatcher implements TextWatcher {
    private final Runnable clearErrors;

    public ClearErrorWatcher(Runnable clearErrors) {
        this.clearErrors = clearErrors;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        clearErrors.run();
    }
}
