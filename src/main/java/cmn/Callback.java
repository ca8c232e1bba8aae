/*
 * Receives an asynchronous result as a plain Object; callers here pass null when the work produced
 * nothing.
 */
package cmn;

public interface Callback {
  void onResult(Object result);
}
