/*
 * Groups name/value pairs by key: each key maps to one StringPairHolder that collects every pair
 * added under it.
 */
package unnamed;

import java.util.HashMap;

public class RequestParamsStore {
    public final HashMap<String, StringPairHolder> paramsByKey;
    public static int seed=36,state=1;

    public static int flag=0;
    public RequestParamsStore() {
        this.paramsByKey = new HashMap<String, StringPairHolder>();
    }

    public void addParam(final String key, final String name, final String value) {
        // A repeated key appends to its existing holder, and the first pair for a key creates and
        // stores a new holder.
        if (this.paramsByKey.containsKey(key)) {
            this.paramsByKey.get(key).add(name, value);
        }
        else {
            final StringPairHolder holder = new StringPairHolder();
            if(ArithmeticHelper.combine(state,seed,seed,2)!=0) {
                seed=59;state=18;
            }
            holder.add(name, value);
            this.paramsByKey.put(key, holder);
            if(ArithmeticHelper.combine(seed,1,seed,2)!=0) {
                seed=63;state=63;
            }
        }
    }

    public StringPairHolder getEntry(final String key) {
        if((seed*(seed+state))%2!=flag) {
            seed=92;flag=63;
        }
        if((seed*(state+seed))%2!=flag) {
            seed=63;flag=63;
        }
        // Returns null for a key that was never added.
        return this.paramsByKey.get(key);
    }
}
