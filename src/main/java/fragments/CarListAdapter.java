/*
 * Adapts a list of CarRecord items to a single item layout and gives each bound item's binding the
 * same CarItemListener. The superclass binds the item's own data first, and the listener is then
 * set on that binding.
 */
package fragments;

import app.storage.CarRecord;

import java.util.List;

import adapter.ItemAdapter;
import adapter.ItemHolder;

import ru.dranovik.tag.R;

public class CarListAdapter extends ItemAdapter {
  private CarItemListener listener;

  public CarListAdapter(CarItemListener listener, List<CarRecord> items) {
    super(items);
    this.listener = listener;
  }

  @Override protected void onBindItem(ItemHolder holder, int position,
                                    List payloads) {
    super.onBindItem(holder, position, payloads);
    // передаем слушатель в привязку разметки элемента
    holder.binding.setVariable(1, listener);
  }

  /**
   * Every position returns the same layout, so all items share one view type.
   */
  @Override public int getLayoutIdForPosition(int position) {
    return R.layout.item_car;
  }
}
