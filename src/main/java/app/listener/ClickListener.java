/*
 * Callback for confirm and cancel, each with a plain variant and a variant that carries a string.
 */
package app.listener;

public interface ClickListener {
    void onConfirm();
    void onConfirmWith(String data);
    void onCancel();
    void onCancelWith(String data);
}
