/*
 * Builds a Gson TypeAdapter for an object type by reflection. create walks the class and each
 * superclass up to Object, keeps the fields that excludeField accepts, and binds each one under
 * its JSON names in a single name-keyed map. The resulting Adapter reads a JSON object by looking
 * up each member name in that map. It writes every bound field whose isSerialized check passes, in
 * the map's insertion order, with subclass fields first.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
   public final ReflectionAccessor accessor = ReflectionAccessor.INSTANCE;
   public final Registry2 constructorConstructor;
   public final FieldNameTranslator fieldNamingPolicy;
   public final com.google.gson.internal.Excluder excluder;
   public final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

   public ReflectiveTypeAdapterFactory(Registry2 constructor, FieldNameTranslator fieldNamingPolicy, com.google.gson.internal.Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
      this.constructorConstructor = constructor;
      this.fieldNamingPolicy = fieldNamingPolicy;
      this.excluder = excluder;
      this.jsonAdapterFactory = jsonAdapterFactory;
   }

   // Returns true when the field is kept, i.e. excluded neither by its type nor by the field rules.
   public boolean excludeField(Field f, boolean serialize) {
      com.google.gson.internal.Excluder excluder = this.excluder;
      Class<?> type = f.getType();
      // If either excluder check on the field's type is true, skip stays true and the field is
      // dropped without the later checks.
      boolean skip = excluder.c(type) || excluder.b(type, serialize);
      if (!skip) {
         // Mask 136 is Modifier.STATIC (8) plus Modifier.TRANSIENT (128), so static, transient and
         // synthetic fields count as excluded.
         boolean synth = (f.getModifiers() & 136) != 0 || f.isSynthetic() || excluder.c(f.getType());
         if (!synth) {
            // Strategies are consulted only for fields that passed the type and modifier checks.
            // The first strategy that returns true drops the field and ends the loop.
            List<ExclusionStrategy> list = serialize ? excluder.serializationStrategies : excluder.deserializationStrategies;
            if (!list.isEmpty()) {
               MultiRoleTask task = new MultiRoleTask(f);
               Iterator iterator = list.iterator();

               while(iterator.hasNext()) {
                  ExclusionStrategy next = (ExclusionStrategy) iterator.next();
                  if (next.shouldSkipField(task)) {
                     skip = true;
                     return !skip;
                  }
               }
            }
         }

         skip = synth;
      }

      return !skip;
   }

   @Override
   public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, TypeReference<T> type) {
      Class<?> raw = type.getRawType();
      // Primitive classes such as int.class are not assignable to Object, so null is returned and
      // Gson tries another factory.
      if (!Object.class.isAssignableFrom(raw)) {
         return null;
      } else {
         ValueSupplier<T> constructor = this.constructorConstructor.get(type);
         Map<String, BoundField> boundFields = new LinkedHashMap();
         // No fields are bound for an interface; its adapter carries an empty map and the
         // constructor supplier.
         if (raw.isInterface()) {
            return new Adapter(constructor, boundFields);
         } else {
            Type declaredType = type.getType();
            TypeReference<?> current = type;

            // Walks from the requested class up through each superclass, stopping before Object.
            // current carries the generic arguments so inherited field types resolve; for example,
            // a field T value in Box<T> requested as Box<String> resolves to String.
            for(; raw != Object.class; raw = current.getRawType()) {
               Field[] fields = raw.getDeclaredFields();
               int fieldCount = fields.length;

               for(int fieldIndex = 0; fieldIndex < fieldCount; ++fieldIndex) {
                  Field field = fields[fieldIndex];
                  boolean serialize = this.excludeField(field, true);
                  boolean deserialize = this.excludeField(field, false);
                  // A field is bound if it is kept in either direction. Both flags travel with it,
                  // so reading and writing each follow their own flag.
                  if (serialize || deserialize) {
                     this.accessor.makeAccessible(field);
                     Type fieldType = $Gson$Types.resolve(current.getType(), raw, field.getGenericType());
                     com.google.gson.annotations.SerializedName serializedName = (com.google.gson.annotations.SerializedName)field.getAnnotation(com.google.gson.annotations.SerializedName.class);
                     List fieldNames;
                     if (serializedName == null) {
                        // Without @SerializedName, the naming policy derives the field's single
                        // JSON name.
                        fieldNames = Collections.singletonList(this.fieldNamingPolicy.translateName(field));
                     } else {
                        String name = serializedName.value();
                        String[] alternate = serializedName.alternate();
                        if (alternate.length == 0) {
                           fieldNames = Collections.singletonList(name);
                        } else {
                           // The primary name comes first, then each alternate; for example, value
                           // "id" with alternates "ID" and "_id" gives [id, ID, _id].
                           List names = new ArrayList(alternate.length + 1);
                           names.add(name);
                           int alternateCount = alternate.length;

                           for(int alternateIndex = 0; alternateIndex < alternateCount; ++alternateIndex) {
                              String alternateName = alternate[alternateIndex];
                              names.add(alternateName);
                           }

                           fieldNames = names;
                        }
                     }

                     BoundField previous = null;

                     for(int i = 0; i < fieldNames.size(); ++i) {
                        String name = (String)fieldNames.get(i);
                        // Only the primary name is bound with serialize true; alternates get
                        // serialize false and exist for reading.
                        if (i != 0) {
                           serialize = false;
                        }

                        TypeReference<?> fieldTypeToken = TypeReference.get(fieldType);
                        Class fieldRaw = fieldTypeToken.getRawType();
                        boolean isPrimitive = fieldRaw instanceof Class && fieldRaw.isPrimitive();
                        JsonAdapter annotation = (JsonAdapter)field.getAnnotation(JsonAdapter.class);
                        com.google.gson.TypeAdapter<?> typeAdapter = null;
                        if (annotation != null) {
                           // A @JsonAdapter annotation may supply the field's adapter. If it
                           // yields null, jsonAdapterPresent stays false and Gson's adapter for
                           // the resolved field type is used instead.
                           typeAdapter = this.jsonAdapterFactory.getTypeAdapter(this.constructorConstructor, gson, fieldTypeToken, annotation);
                        }

                        boolean jsonAdapterPresent = typeAdapter != null;
                        if (typeAdapter == null) {
                           typeAdapter = gson.getAdapter(fieldTypeToken);
                        }

                        BoundField boundField = new ReflectiveFieldAdapter(this, name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter, gson, fieldTypeToken, isPrimitive);
                        // put returns any field already bound under this name, including one from
                        // a subclass visited earlier; previous keeps the first such clash for the
                        // error below.
                        BoundField replaced = (BoundField)boundFields.put(name, boundField);
                        if (previous == null) {
                           previous = replaced;
                        }
                     }

                     if (previous != null) {
                        // Any name collision fails the whole create call. Examples are a subclass
                        // and its superclass both declaring a field named id, or an alternate
                        // equal to another field's name.
                        throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                     }
                  }
               }

               // Resolves the generic superclass against the current type, so the next level's
               // type variables are bound before its fields are read.
               current = TypeReference.get($Gson$Types.resolve(current.getType(), raw, raw.getGenericSuperclass()));
            }

            return new Adapter(constructor, boundFields);
         }
      }
   }

   /**
    * Reads and writes one object type using the bound-field map built by create; the constructor
    * supplier makes each new instance read from JSON.
    */
   public static final class Adapter<T> extends com.google.gson.TypeAdapter<T> {
      public final ValueSupplier<T> constructor;
      public final Map<String, BoundField> boundFields;

      public Adapter(ValueSupplier<T> constructor, Map<String, BoundField> boundFields) {
         this.constructor = constructor;
         this.boundFields = boundFields;
      }

      @Override
      public T read(com.google.gson.stream.JsonReader in) throws IOException {
         if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
         } else {
            // The instance is created before any member is read, so fields absent from the JSON
            // keep whatever the supplier gave them.
            T instance = this.constructor.get();

            try {
               in.beginObject();

               while(in.hasNext()) {
                  String name = in.nextName();
                  BoundField field = (BoundField)this.boundFields.get(name);
                  // Unknown names and fields not bound for reading are skipped, so extra JSON
                  // members never fail the read.
                  if (field != null && field.deserialized) {
                     field.readField(in, instance);
                  } else {
                     in.skipValue();
                  }
               }
            } catch (IllegalStateException e) {
               // An IllegalStateException from the reader, such as a non-object where an object is
               // expected, is reported as a JsonSyntaxException.
               throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
               // Fields were made accessible in create, so an access failure here is treated as
               // impossible.
               throw new AssertionError(e);
            }

            in.endObject();
            return instance;
         }
      }

      public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
         if (value == null) {
            out.nullValue();
         } else {
            out.beginObject();

            try {
               Iterator iterator = this.boundFields.values().iterator();

               while(iterator.hasNext()) {
                  BoundField boundField = (BoundField)iterator.next();
                  if (boundField.isSerialized(value)) {
                     out.name(boundField.name);
                     boundField.writeField(out, value);
                  }
               }
            } catch (IllegalAccessException e) {
               throw new AssertionError(e);
            }

            out.endObject();
         }
      }
   }

   /**
    * One field bound under one JSON name, carrying the read and write flags computed by
    * excludeField. Subclasses supply the reflective access. Adapter checks deserialized itself
    * before reading but asks isSerialized before writing.
    */
   public abstract static class BoundField {
      public final String name;
      public final boolean serialized;
      public final boolean deserialized;

      public BoundField(String name, boolean serialized, boolean deserialized) {
         this.name = name;
         this.serialized = serialized;
         this.deserialized = deserialized;
      }

      public abstract boolean isSerialized(Object value) throws IOException, IllegalAccessException;

      public abstract void writeField(com.google.gson.stream.JsonWriter writer, Object value) throws IOException, IllegalAccessException;

      public abstract void readField(com.google.gson.stream.JsonReader reader, Object value) throws IOException, IllegalAccessException;
   }
}
