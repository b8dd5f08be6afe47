/*
 * Builds a Provider2 for a type string; implementations decide which types they accept.
 */
package unnamed;

public interface ProviderFactory {

    Provider2 createProvider(String type);
}
