/*
 * Takes a VXTransaction and returns a jdeferred promise that resolves to a transaction or fails
 * with a VXError.
 */
package unnamed;

import com.cybevel.vortex.exposed.VXError;
import com.cybevel.vortex.exposed.VXTransaction;

import org.jdeferred.Promise;

public interface TransactionResolver {
    
    Promise<VXTransaction, VXError, Object> resolve(final VXTransaction p0);
}
