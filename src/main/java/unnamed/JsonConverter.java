/*
 * Room type converters that turn a Disclaimer, or a list of Media, into a JSON string and back
 * with a Moshi adapter. The constructor fixes which type an instance handles. The one adapter
 * field serves both directions, so only the matching pair of methods works on a given instance.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.cybevel.core.exposed.models.Disclaimer;
import com.cybevel.core.exposed.models.Media;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

public final class JsonConverter {
    public final JsonAdapter<Disclaimer> adapter;

    // 1 selects the media list adapter, any other value the disclaimer adapter.
    public JsonConverter(int i) {
        if (i != 1) {
            adapter = new Moshi.Builder().build().adapter(Disclaimer.class);
            return;
        }
        adapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, Media.class));
    }

    @TypeConverter
    public Disclaimer toDisclaimer(String str) throws IOException {
        if (str == null) {
            return null;
        }
        // Moshi throws IOException on malformed JSON; null maps to null in each converter here.
        return adapter.fromJson(str);
    }

    @TypeConverter
    public List<Media> toMediaList(String str) throws IOException {
        if (str == null) {
            return null;
        }
        return (List) (Object) adapter.fromJson(str);
    }

    @TypeConverter
    public String fromDisclaimer(Disclaimer value) {
        return value == null ? null : adapter.toJson(value);
    }

    @TypeConverter
    public String fromMediaList(List<Media> value) {
        // Same adapter as toMediaList: only on instances built with 1.
        return value == null ? null : ((JsonAdapter) adapter).toJson(value);
    }

}
