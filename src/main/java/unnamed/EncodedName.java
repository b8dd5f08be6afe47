package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a parameter a name; {@code encoded} tells whether its value is already encoded.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedName {
    /**
     * Defaults to false, so a value counts as not yet encoded unless marked.
     */
    boolean encoded() default false;

    /**
     * Has no default, so every use must give the name.
     */
    String value();
}
