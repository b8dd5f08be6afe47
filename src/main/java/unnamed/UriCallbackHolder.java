/*
 * Holds an assignable Kotlin callback taking a Uri; it stays null until set.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriCallbackHolder {

  public Function1<? super Uri, Unit> onUriSelected;
}
