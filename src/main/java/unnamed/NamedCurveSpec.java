package unnamed;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedCurveSpec extends ECParameterSpec {

    /**
     * The name of the elliptic curve referenced by this spec
     */
    public String name;

    /**
     * Creates a named parameter spec for the elliptic curve
     * corresponding to the specified {@code name}.
     *
     * @param name the name of the elliptic curve.
     * @param curve the elliptic curve.
     * @param generator the generator <i>G</i>.
     * @param order the order of the generator <i>G</i>.
     * @param cofactor the cofactor.
     */
    public NamedCurveSpec(String name, EllipticCurve curve,
                          ECPoint generator, BigInteger order, BigInteger cofactor) {

        // ECParameterSpec takes the cofactor as an int, so intValue keeps only the low 32 bits of
        // a cofactor larger than the int range.
        super(curve, generator, order, cofactor.intValue());
        this.name = name;
    }
}
