/*
 * Callback taking one CarRecord; CarListAdapter passes it into each bound item's binding.
 */
package fragments;

import app.storage.CarRecord;

public interface CarItemListener {
  void onCarSelected(CarRecord record);
}
