/*
 * Carries a view's super state plus a map of Bundles keyed by string through a Parcel.
 * writeToParcel writes the super state, then the entry count, then the keys and the Bundles as two
 * parallel arrays. The private Parcel constructor reads them back in that same order, and CREATOR
 * sends both createFromParcel forms to it.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
  public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
    public ExtendableSavedState createFromParcel(Parcel in) {
      return new ExtendableSavedState(in, null);
    }

    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new ExtendableSavedState(in, loader);
    }

    public ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };

  /**
   * Public and mutable: callers put and read Bundles by key before saving and after restoring.
   */
  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // The count is read first because it sizes both arrays. For example, a count of 2 gives
    // two-element key and Bundle arrays, zipped by index into the map.
    final int size = in.readInt();
    final String[] keys = new String[size];
    in.readStringArray(keys);
    final Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states=" + states + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    final int size = states.size();
    out.writeInt(size);
    final String[] keys = new String[size];
    final Bundle[] states = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(states, 0);
  }
}
