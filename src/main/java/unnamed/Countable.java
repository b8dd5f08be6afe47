/*
 * Declares one method, count, returning an int that implementers supply.
 */
package unnamed;

public interface Countable {

  int count();
}
