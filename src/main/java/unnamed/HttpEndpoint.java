/*
 * A method annotation kept at runtime that gives an endpoint's HTTP method, a path (empty by
 * default) and a body flag (false by default).
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpEndpoint {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
