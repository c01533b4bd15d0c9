/*
 * Text view that takes its line height from its text appearance style when neither the view's
 * attributes nor its default style set one. The constructor wraps the context with
 * MaterialThemeOverlay. applyThemeAttrs then checks the textAppearanceLineHeightEnabled theme flag
 * and looks for an explicit lineHeight. Only if none is found does it resolve the textAppearance
 * style and apply that style's line height. setTextAppearance applies the new style's line height
 * on later changes, gated by the same flag.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/** TextView с поддержкой высоты строки из темы и стиля текста. */
public class ThemedTextView extends AppCompatTextView {
  public ThemedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The superclass receives the context wrapped by MaterialThemeOverlay.wrap, and getContext later returns that
    // wrapped context.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
    // Runs after super so that getContext returns the wrapped context the attributes are resolved
    // against.
    applyThemeAttrs(attrs, defStyleAttr, 0);
  }

  @Override public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    // Unlike construction, this path applies the appearance's line height even when the view's
    // attributes set lineHeight explicitly.
    if (isThemeEnabled(context)) {
      applyLineHeight(context.getTheme(), resId);
    }
  }

  private void applyThemeAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = getContext();
    if (!isThemeEnabled(context)) {
      return;
    }

    Resources.Theme theme = context.getTheme();
    // An explicit line height on the view or its default style wins, so the appearance value is
    // skipped.
    if (!hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
      int styleRes = resolveStyleResId(theme, attrs, defStyleAttr, defStyleRes);
      if (styleRes != -1) {
        applyLineHeight(theme, styleRes);
      }
    }
  }

  private static boolean isThemeEnabled(Context context) {
    // Defaults to true when the theme does not define the attribute.
    return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
  }

  private static int resolveStyleResId(Resources.Theme theme,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
    TypedArray ta =
        theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    // -1 means no textAppearance is set, and the caller checks for it before applying.
    int styleRes = ta.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
    ta.recycle();
    return styleRes;
  }

  private static boolean hasLineHeightAttr(Context context,
                                           Resources.Theme theme,
                                           AttributeSet attrs,
                                           int defStyleAttr,
                                           int defStyleRes) {
    TypedArray ta =
        theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    int lineHeight = resolveFirstAttr(context, ta,
        R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
    ta.recycle();
    return lineHeight != -1;
  }

  /**
   * Returns the first non-negative dimension among the given attribute indices, or -1.
   */
  private static int resolveFirstAttr(Context context,
                                      TypedArray ta,
                                      int... attrResIds) {
    int value = -1;
    // Stops at the first index that yields 0 or more. For example, with android:lineHeight unset
    // and lineHeight at 20px, the first pass gives -1 and the second gives 20.
    for (int i = 0; i < attrResIds.length && value < 0; ++i) {
      value = MaterialResources.getDimensionPixelSize(
          context,
          ta,
          attrResIds[i],
          -1
      );
    }
    return value;
  }

  private void applyLineHeight(Resources.Theme theme, int styleRes) {
    TypedArray ta = theme.obtainStyledAttributes(styleRes, R.styleable.MaterialTextAppearance);
    int lineHeight = resolveFirstAttr(getContext(), ta,
        R.styleable.MaterialTextAppearance_android_lineHeight,
        R.styleable.MaterialTextAppearance_lineHeight);
    ta.recycle();

    // A negative result means neither attribute is in the style, so the current line height stays.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }
}
