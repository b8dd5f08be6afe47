/*
 * Reads and writes one Java field through Gson. readField parses a value with the field's type
 * adapter and assigns it to the target. writeField reads the field and writes it either with that
 * adapter or through a RuntimeTypeWrapperAdapter built from the Gson instance and the declared
 * type. The serialize and deserialize flags go to the superclass.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

public class ReflectiveFieldAdapter extends ReflectiveTypeAdapterFactory.BoundField {
    public final Field field;
    public final boolean useDirectAdapter;
    public final com.google.gson.TypeAdapter typeAdapter;
    public final com.google.gson.Gson fallbackAdapter;
    public final TypeReference<?> typeToken;
    public final boolean optional;

    public ReflectiveFieldAdapter(ReflectiveTypeAdapterFactory outerContext, String name, boolean serialize, boolean deserialize, Field field, boolean useDirectAdapter,
                                  com.google.gson.TypeAdapter typeAdapter, com.google.gson.Gson fallbackAdapter, TypeReference<?> typeToken, boolean optional) {
        super(name, serialize, deserialize);
        this.field = field;
        this.useDirectAdapter = useDirectAdapter;
        this.typeAdapter = typeAdapter;
        this.fallbackAdapter = fallbackAdapter;
        this.typeToken = typeToken;
        this.optional = optional;
    }

    @Override
    public void readField(com.google.gson.stream.JsonReader reader, Object target) throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // A null result leaves the field untouched when optional is true; otherwise null is
        // assigned, overwriting any default.
        if (fieldValue != null || !optional) {
            field.set(target, fieldValue);
        }
    }

    @Override
    public void writeField(com.google.gson.stream.JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        // When useDirectAdapter is false a new wrapper is built on every write.
        com.google.gson.TypeAdapter t = useDirectAdapter ? typeAdapter :
                new RuntimeTypeWrapperAdapter<>(this.fallbackAdapter, typeAdapter, typeToken.getType());
        t.write(writer, fieldValue);
    }

    @Override
    public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
        // False when the field refers to the object itself, so writing it cannot recurse into the
        // same object; also false when serialization is off.
        return serialized && field.get(value) != value;
    }
}
