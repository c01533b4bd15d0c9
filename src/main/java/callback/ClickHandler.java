package callback;

import android.view.View;

/**
 * Click listener of the data bindings: tells its callback which bound view was clicked, by the
 * source id the binding gave it.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mCallback;
    final int mSourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mCallback.onClick(mSourceId, callbackArg0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg0);
    }
}
