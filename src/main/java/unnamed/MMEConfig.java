/*
 * One class covers several unrelated callback roles, with a type number fixed at construction; the
 * six shared instances differ only in that number. Only createExtractors reads the number, and the
 * other callbacks behave the same for every instance. Besides building extractors, it releases
 * entries, filters out ExcludedItem objects, scores decoders by name and logs failed completions.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.belnevio.InMobileException;
import com.belnevio.MMEWrapperCallback;

import java.util.Map;

public final class MMEConfig implements com.google.android.exoplayer2.drm.d.b, ExtractorsFactory, MMEWrapperCallback, MediaCodecUtil.f, com.google.common.base.d, Consumer {
    
    public static final MMEConfig TYPE_2;
    public static final MMEConfig TYPE_3;
    public static final MMEConfig TYPE_4;
    public static final MMEConfig TYPE_5;
    public static final MMEConfig TYPE_6;
    public static final MMEConfig TYPE_8;
    public final int type;
    
    public MMEConfig(final int type) {
        this.type = type;
    }
    
    
    @Override
    public com.google.android.exoplayer2.extractor.g[] createExtractors() {
        // Type 3 gets its own single extractor; every other type, including the 2, 4, 5, 6 and 8
        // instances, gets one DefaultExtractor.
        switch (this.type) {
            default: {
                return new com.google.android.exoplayer2.extractor.g[] { new DefaultExtractor() };
            }
            case 3: {
                return new com.google.android.exoplayer2.extractor.g[] { new com.google.android.exoplayer2.extractor.flv.b() };
            }
        }
    }
    
    /**
     * Casts the entry and calls release on one of its members; an entry of another type throws
     * ClassCastException.
     */
    @Override
    public void accept(final Object entry) {
        ((com.google.android.exoplayer2.source.q.c)entry).b.release();
    }
    
    @Override
    public boolean apply(final Object o) {
        // Returns false only for ExcludedItem instances, so a filter using this predicate drops
        // them; null passes because instanceof is false for null.
        return !(o instanceof ExcludedItem);
    }
    
    @Override
    public void release() {
        ReleaseHandler.release();
    }
    
    @Override
    public com.google.android.exoplayer2.extractor.g[] createExtractorsForUri(final Uri uri, final Map map) {
        // Passes this instance along with the uri and map to ExtractorFactories.
        return ExtractorFactories.createExtractors(this, uri, map);
    }
    
    // Prefers software decoders and ranks the MTK raw audio decoder last on older releases
    @Override
    public int b(final Object o) {
        // Returns 1 for names starting with either software prefix, -1 only for the exact name
        // when the static value is below 26, and 0 for everything else.
        final String name = ((com.google.android.exoplayer2.mediacodec.d)o).a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        if (com.google.android.exoplayer2.util.g.a_4 < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }
    
    @Override
    public void onComplete(final boolean success, final Map map, final InMobileException ex) {
        // Only failures carrying an exception are logged; successes, and failures with a null
        // exception, are ignored.
        if (!success && ex != null) {
            AppErrorsKt.logCrash(ex);
        }
    }
    
    static {
        TYPE_2 = new MMEConfig(2);
        TYPE_3 = new MMEConfig(3);
        TYPE_4 = new MMEConfig(4);
        TYPE_5 = new MMEConfig(5);
        TYPE_6 = new MMEConfig(6);
        TYPE_8 = new MMEConfig(8);
    }
}
