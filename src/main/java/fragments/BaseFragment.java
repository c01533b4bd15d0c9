package fragments;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import toothpick.Toothpick;

/**
 * Base of every screen fragment shown in AppActivity's container.
 */
public class BaseFragment extends Fragment {

  /**
   * Screens are built with new or newInstance, so each fills its own fields here, before any
   * lifecycle callback that reads them.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    Toothpick.inject(this, Toothpick.openScope("app scope"));
    super.onAttach(context);
  }

  /**
   * AppActivity hands Back to the shown fragment; each screen decides where it leads.
   */
  public void onBackPressed() {
  }

  /**
   * Cancels the notification TagService posted under this id, once the screen that handles it is
   * shown (1003: the service tags warning, handled by the tag list).
   */
  public void startTask(int notificationId) {
    NotificationManager notificationManager =
        (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(notificationId);
    }
  }
}
