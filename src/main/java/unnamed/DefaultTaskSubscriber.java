/*
 * A BaseSubscriber for CoroutineTaskBase that always passes false upward.
 */
package unnamed;

public final class DefaultTaskSubscriber extends BaseSubscriber<CoroutineTaskBase> {
    public DefaultTaskSubscriber() {
        super(false);
    }
}
