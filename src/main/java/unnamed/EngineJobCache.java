/*
 * Holds a map from CacheKey to LoadPath, an atomic reference to one key, and a shared
 * EMPTY_LOAD_PATH built once at class load.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class EngineJobCache {

    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;
    public final ArrayMap<CacheKey, LoadPath<?, ?, ?>> loadPathMap = new ArrayMap<>();
    public final AtomicReference<CacheKey> keyRef = new AtomicReference<>();

    static {
        List list = Collections.emptyList();
        UnitTranscoder transcoder = new UnitTranscoder<>();
        // A decode path over Object types with an empty decoder list, a UnitTranscoder and a null
        // pool; it is the sole path of EMPTY_LOAD_PATH.
        DecodePath decodePath = new DecodePath(Object.class, Object.class, Object.class, list, transcoder, null);
        Class<Object> cls = Object.class;
        EMPTY_LOAD_PATH = new LoadPath(cls, cls, cls, Collections.singletonList(decodePath), null);
    }
}
