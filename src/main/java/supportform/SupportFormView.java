package supportform;

/** Receives the support form's send action with the texts as the user typed them. */
public interface SupportFormView {
    void onSendClicked(String userName, String userPhone, String messageText);
}
