/*
 * Supplies protobuf MessageInfo for generated lite message classes by asking the class's default
 * instance to build it through dynamicMethod with BUILD_MESSAGE_INFO; INSTANCE is a shared
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    @Override
    public MessageInfo messageInfoFor(Class<?> cls) {
        // The same test as isSupported, applied before any reflection.
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(StringBuilderFactory.create("Unsupported message type: ").append(cls.getName()).toString());
        }
        try {
            return (MessageInfo) GeneratedMessageLite.getDefaultInstance(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
        } catch (Exception e) {
            throw new RuntimeException(StringBuilderFactory.create("Unable to get message info for ").append(cls.getName()).toString(), e);
        }
    }

    @Override
    public boolean isSupported(Class<?> cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }
}
