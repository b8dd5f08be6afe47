package unnamed;

/**
 * Single-accessor interface for objects that carry DomainParameters.
 */
public interface ParameterHolder
{
    /**
     * Return the domain parameters.
     *
     * @return the domain parameters.
     */
    DomainParameters getParameters();
}
