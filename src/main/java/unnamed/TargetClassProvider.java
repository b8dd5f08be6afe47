/*
 * Singleton TypeProvider whose target class is always TargetType.
 */
package unnamed;

public class TargetClassProvider extends TypeProvider {

    public static final TargetClassProvider INSTANCE = new TargetClassProvider();

    @Override
    public Class<?> getTargetClass() {
        return TargetType.class;
    }

}
