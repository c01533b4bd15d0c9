/*
 * An EditText whose getHint reads TextView's private mHint field through reflection on Meizu
 * devices running below Android 9 (API 28). Everywhere else it uses the normal TextInputEditText
 * hint.
 */
package ru.dranovik.tag.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText extends TextInputEditText {

    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence getSuperHintHack() throws IllegalAccessException, NoSuchFieldException {
        Field f = TextView.class.getDeclaredField("mHint");
        f.setAccessible(true);
        CharSequence hint = (CharSequence) f.get(this);
        return hint;
    }

    @Override
    public CharSequence getHint() {
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                return getSuperHintHack();
            } catch (Exception ignored) {
                return super.getHint();
            }
        } else {
            return super.getHint();
        }
    }
}
