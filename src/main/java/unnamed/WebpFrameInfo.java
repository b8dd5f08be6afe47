/*
 * A snapshot of one WebP animation frame: its offset, size, duration, blending and disposal flags.
 * The values are copied from a WebpFrame at construction, together with the frame index the caller
 * supplies. toString lists them as name=value pairs.
 */
package unnamed;

import com.bumptech.glide.integration.webp.WebpFrame;

public class WebpFrameInfo {
    public final int frameNumber;
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final int durationMs;
    public final boolean blendPreviousFrame;
    public final boolean disposeToBackground;

    public WebpFrameInfo(int frameNumber, WebpFrame frame) {
        this.frameNumber = frameNumber;
        // getXOffest and getYOffest are called as the library spells them.
        xOffset = frame.getXOffest();
        yOffset = frame.getYOffest();
        width = frame.getWidth();
        height = frame.getHeight();
        durationMs = frame.getDurationMs();
        blendPreviousFrame = frame.isBlendWithPreviousFrame();
        // Each value is read once, so later changes to the frame are not reflected.
        disposeToBackground = frame.shouldDisposeToBackgroundColor();
    }

    @Override
    public String toString() {
        // Two labels differ from the field names: durationMs prints as "duration" and
        // disposeToBackground as "disposeBackgroundColor".
        return MessageBuilder.start("frameNumber=").append(frameNumber)
                .append(", xOffset=").append(xOffset)
                .append(", yOffset=").append(yOffset)
                .append(", width=").append(width)
                .append(", height=").append(height)
                .append(", duration=").append(durationMs)
                .append(", blendPreviousFrame=").append(blendPreviousFrame)
                .append(", disposeBackgroundColor=").append(disposeToBackground)
                .toString();
    }
}
