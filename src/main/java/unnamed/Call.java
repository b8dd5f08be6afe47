/*
 * Describes a cancellable asynchronous request whose result goes to an ApiCallback.
 */
package unnamed;

public interface Call<T> extends Cloneable {
    Call<T> copy();
    void enqueue(ApiCallback<T> callback);
    void cancel();
    boolean isCanceled();
    Request3 getRequest();
}
