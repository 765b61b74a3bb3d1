/*
 * Callback for dismissal, either with no data or carrying a string of data.
 */
package app.listener;

public interface DismissListener {
    void onDismiss();
    void onDismissWith(String data);
}
