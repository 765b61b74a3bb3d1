/*
 * Registry of AuthListener observers, with start and stop calls.
 */
package analytics;

public interface AuthNotifier {
  void addObserver(AuthListener listener);

  void removeObserver(AuthListener listener);

  void start();

  void stop();
}
