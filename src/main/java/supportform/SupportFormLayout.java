package supportform;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ru.dranovik.tag.R;

/**
 * The support form's views: name, phone and message fields and a send button that hands the three
 * texts to the listener. While sending, the fields and the button are disabled and a progress
 * indicator shows.
 */
public class SupportFormLayout {
    private final View rootView;
    private final EditText nameInput;
    private final EditText phoneInput;
    private final EditText messageInput;
    private final View sendButton;
    private final View sendingProgress;
    private SupportFormView listener;

    public SupportFormLayout(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(R.layout.view_support_form, parent, false);
        nameInput = rootView.findViewById(R.id.supportName);
        phoneInput = rootView.findViewById(R.id.supportPhone);
        messageInput = rootView.findViewById(R.id.supportMessage);
        sendButton = rootView.findViewById(R.id.supportSend);
        sendingProgress = rootView.findViewById(R.id.supportSending);
        sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendClicked(nameInput.getText().toString(), phoneInput.getText().toString(),
                        messageInput.getText().toString());
            }
        });
    }

    public void setListener(SupportFormView listener) {
        this.listener = listener;
    }

    public View getRootView() {
        return rootView;
    }

    /** Callable from any thread: the send callbacks may arrive off the main thread. */
    public void setSending(boolean sending) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setSending(sending));
            return;
        }
        nameInput.setEnabled(!sending);
        phoneInput.setEnabled(!sending);
        messageInput.setEnabled(!sending);
        sendButton.setEnabled(!sending);
        sendingProgress.setVisibility(sending ? View.VISIBLE : View.GONE);
    }
}
