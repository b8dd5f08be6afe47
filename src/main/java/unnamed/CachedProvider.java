/*
 * Builds CurveParameters lazily through create() under the object lock, then returns that same
 * instance on later calls.
 */
package unnamed;

public abstract class CachedProvider
{
    public CurveParameters cached;

    public abstract CurveParameters create();

    public synchronized CurveParameters get()
    {
        if (cached == null)
        {
            cached = create();
        }

        return cached;
    }

}
