package app.listener;

/**
 * Same four callbacks as ClickListener, but a separate, unrelated type.
 */
public interface NavigationListener {
    void onConfirm();
    void onConfirmWith(String data);
    void onCancel();
    void onCancelWith(String data);

    /** A log line: the same as a confirmation that carries it. */
    default void log(String message) {
        onConfirmWith(message);
    }
}
