/*
 * Adapts WebP decoders to Glide's ResourceDecoder interface and switches on kind in every call.
 * Kinds 0 and 1 wrap decoder type a. Kind 0 checks a ByteBuffer's header and decodes the buffer
 * directly, while kind 1 reads the stream header for the check and buffers the whole stream into a
 * byte array before decoding. Kind 2 wraps decoder type e and decodes a ByteBuffer by wrapping it
 * in a stream. handles and decode send the buffer kinds through handlesBuffer and decodeBuffer.
 */
package unnamed;

import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpResourceDecoder implements ResourceDecoder {

    // 0 decodes ByteBuffers and 1 InputStreams with decoder a; 2 decodes ByteBuffers with decoder e
    public final int kind;

    public final Object decoder;

    public WebpResourceDecoder(com.bumptech.glide.integration.webp.decoder.a decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    public WebpResourceDecoder(com.bumptech.glide.integration.webp.decoder.e decoder) {
        this.kind = 2;
        this.decoder = decoder;
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                return handlesBuffer((ByteBuffer) source, options);
            case 1: {
                InputStream stream = (InputStream) source;
                com.bumptech.glide.integration.webp.decoder.a webpDecoder =
                        (com.bumptech.glide.integration.webp.decoder.a) decoder;
                // Declines when option a.d is true. Otherwise the header type that
                // WebpHeaderParser reads from the stream, using the decoder's field a, decides the
                // result.
                return options.get(com.bumptech.glide.integration.webp.decoder.a.d).booleanValue() ? false
                        : WebpHeaderParser.d(WebpHeaderParser.b(stream, webpDecoder.a));
            }
            default:
                // Kind 2, and any other value, goes through the buffer helpers.
                return handlesBuffer((ByteBuffer) source, options);
        }
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                return decodeBuffer((ByteBuffer) source, width, height, options);
            case 1: {
                InputStream stream = (InputStream) source;
                com.bumptech.glide.integration.webp.decoder.a webpDecoder =
                        (com.bumptech.glide.integration.webp.decoder.a) decoder;
                byte[] bytes = StreamUtils.toBytes(stream);
                // The whole stream is read into memory first. A null from StreamUtils.toBytes
                // makes decode return null rather than throw.
                return bytes == null ? null : webpDecoder.a(ByteBuffer.wrap(bytes), width, height);
            }
            default:
                return decodeBuffer((ByteBuffer) source, width, height, options);
        }
    }

    public DecodedResource decodeBuffer(ByteBuffer buffer, int width, int height, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                // Decoder a takes the buffer with the requested width and height, and the options
                // are not passed on.
                return ((com.bumptech.glide.integration.webp.decoder.a) decoder).a(buffer, width, height);
            default: {
                // Decoder e consumes a stream, so the buffer is wrapped instead of handed over
                // directly.
                BufferUtils.BufferInputStream stream = new BufferUtils.BufferInputStream(buffer);
                return ((com.bumptech.glide.integration.webp.decoder.e) decoder).a(stream, width, height, options);
            }
        }
    }

    public boolean handlesBuffer(ByteBuffer buffer, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                // Follows the same rule as kind 1: a true a.d declines, and otherwise the header
                // type read from the buffer decides.
                return !options.get(com.bumptech.glide.integration.webp.decoder.a.d).booleanValue()
                        ? WebpHeaderParser.d(WebpHeaderParser.c(buffer)) : false;
            default:
                // the option is read, but buffers are always declined here
                options.get(com.bumptech.glide.integration.webp.decoder.e.e).booleanValue();
                return false;
        }
    }
}
