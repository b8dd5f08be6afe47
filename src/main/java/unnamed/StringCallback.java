/*
 * Callback interface with one method that receives a single String.
 */
package unnamed;

public interface StringCallback {

    void deliver(String sessionPlayLink);
}
