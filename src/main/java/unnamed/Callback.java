/*
 * Single-method interface for reporting that some work has finished, with no result passed.
 */
package unnamed;

public interface Callback {

  void onComplete();
}
