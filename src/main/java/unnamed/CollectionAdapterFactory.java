/*
 * Supplies Gson type adapters for any Collection type. They read a JSON array into a collection
 * built by a supplier from the ContextHolder, and write a collection back out as an array. create
 * works out the element type from the declared collection type, then fetches Gson's adapter for
 * that element type. It wraps the adapter and the supplier in a CollectionAdapter, which reads and
 * writes elements one by one in array order. A JSON null maps to a null collection in both
 * directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

/**
 * The type Collection adapter factory.
 */
public final class CollectionAdapterFactory
        implements TypeAdapterFactory {

    public final ContextHolder constructorFactory;

    /**
     * Instantiates a new Collection adapter factory.
     *
     * @param constructorFactory the constructor factory
     */
    public CollectionAdapterFactory(final ContextHolder constructorFactory) {
        this.constructorFactory = constructorFactory;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeReference<T> typeToken) {
        final Type type = typeToken.getType();

        final Class<? super T> rawType = typeToken.getRawType();
        // A type that is not a Collection gets null, meaning this factory provides no adapter for
        // it.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // Resolves the type as seen through Collection. For example, ArrayList<String> resolves to
        // Collection<String>.
        final Type elementType = $Gson$Types.getSupertype(type, rawType, Collection.class);
        // A wildcard is replaced by its first upper bound.
        final Type first = (elementType instanceof WildcardType) ? ((WildcardType) elementType).getUpperBounds()[0] : elementType;
        // Takes the first type argument, so Collection<String> gives String. A type with no type
        // arguments falls back to Object.
        final Type rawElementType = (first instanceof ParameterizedType) ? ((ParameterizedType) first).getActualTypeArguments()[0] : Object.class;

        // The element adapter comes from the same Gson, so elements use whatever adapters that
        // instance has.
        final TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeReference.get(rawElementType));
        // The supplier is chosen for the full collection type, not the element type.
        final ValueSupplier<?> constructor = constructorFactory.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"}) final TypeAdapter<T> result =
                new CollectionAdapter(gson, rawElementType, elementTypeAdapter, constructor);
        return result;
    }

    public static final class CollectionAdapter<E>
            extends TypeAdapter<Collection<E>> {

        public final TypeAdapter<E> elementAdapter;
        public final ValueSupplier<? extends Collection<E>> collectionCreator;

        public CollectionAdapter(final Gson context, final Type elementType,
                                 final TypeAdapter<E> elementAdapter,
                                 final ValueSupplier<? extends Collection<E>> collectionClasses) {
            // The element adapter is wrapped together with the Gson context and the declared
            // element type before use.
            this.elementAdapter = new RuntimeTypeWrapper<>(context, elementAdapter, elementType);
            this.collectionCreator = collectionClasses;
        }

        public Collection<E> read(final JsonReader in)
                throws IOException {
            // The null token is consumed and null is returned, not an empty collection.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A fresh collection is made on each read. Elements are added in the order they appear
            // in the array.
            final Collection<E> collection = collectionCreator.get();
            in.beginArray();
            while (in.hasNext()) {
                collection.add(elementAdapter.read(in));
            }
            in.endArray();
            return collection;
        }

        public void write(final JsonWriter writer, final Collection<E> collection)
                throws IOException {
            // A null collection is written as JSON null rather than as an empty array.
            if (collection == null) {
                writer.nullValue();
                return;
            }

            writer.beginArray();
            for (final Object element : collection) {
                // The cast is unchecked. Elements are written in the collection's iteration order.
                elementAdapter.write(writer, (E) element);
            }
            writer.endArray();
        }

    }
}
