package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/** {@link Option Options} for decoding GIFs. */
public final class GifOptions {
  /** Preferred format for decoding GIFs. */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
              DecodeFormat.PREFER_ARGB_8888);

  /** Whether GIF animation is disabled. */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
