/*
 * One class serves several callback interfaces, and the kind field changes behaviour only in a();
 * the other methods ignore it. Three shared instances are created with kinds 3, 4 and 7.
 */
package unnamed;

import android.net.Uri;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.belnevio.InMobileException;
import com.belnevio.MMEWrapperCallback;

import java.util.Map;
import java.util.regex.Pattern;

public final class MediaComponentFactory
        implements j10, MediaCodecUtil.f, com.google.common.base.d, MMEWrapperCallback {
    /**
     * Set once in the constructor; only a() reads it.
     */
    public final int kind;

    public MediaComponentFactory(int kind) {
        this.kind = kind;
    }

    public static final MediaComponentFactory defaultFactory = new MediaComponentFactory(3);

    public static final MediaComponentFactory codecFilter = new MediaComponentFactory(4);

    public static final MediaComponentFactory spanFilter = new MediaComponentFactory(7);

    @Override
    public com.google.android.exoplayer2.extractor.g[] a() {
        // Only kind 2 yields a cu0 extractor; every other kind, including all three shared
        // instances, yields an m0.
        switch (kind) {
            case 2:
                return new com.google.android.exoplayer2.extractor.g[] { new cu0(0) };
            default:
                return new com.google.android.exoplayer2.extractor.g[] { new m0() };
        }
    }

    @Override
    public boolean apply(Object input) {
        return input instanceof AbsoluteSizeSpan || input instanceof RelativeSizeSpan;
    }

    @Override
    public int b(Object o) {
        com.google.android.exoplayer2.mediacodec.d d = (com.google.android.exoplayer2.mediacodec.d) o;
        Pattern pattern = MediaCodecUtil.a;
        // Ranks a codec 1 when its name starts with OMX.google and 0 otherwise, so those codecs
        // score higher.
        return d.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public com.google.android.exoplayer2.extractor.g[] c(Uri uri, Map map) {
        // Delegates to ExtractorFactories, passing this instance along with the uri and map.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override
    public void onComplete(boolean success, Map map, InMobileException exception) {
        // A failure with no exception is ignored, and successes are never logged.
        if (!success && exception != null) {
            AppErrorsKt.logCrash(exception);
        }
    }
}
