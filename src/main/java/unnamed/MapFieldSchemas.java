/*
 * Provides the map-field schemas for protobuf's full and lite runtimes.
 */
package unnamed;

import com.google.protobuf.MapFieldSchema;
import com.google.protobuf.MapFieldSchemaLite;

public final class MapFieldSchemas {
    public static final MapFieldSchema FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchemaLite();

    private static MapFieldSchema loadSchemaForFullRuntime() {
        try {
            // Loaded by name so the full runtime class is optional; any exception leaves
            // FULL_SCHEMA null.
            return (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
