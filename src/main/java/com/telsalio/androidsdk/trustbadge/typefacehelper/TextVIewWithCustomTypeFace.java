/*
 * Text view that sets a font awesome typeface loaded from the app assets, keeping it in the static
 * TypefaceCache keyed by asset path so later instances reuse it instead of loading it again.
 */
package com.telsalio.androidsdk.trustbadge.typefacehelper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TypefaceCache;

public class TextVIewWithCustomTypeFace extends TextView {

    public TextVIewWithCustomTypeFace(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final Context appContext = getContext();

        final Typeface tf = TypefaceCache.typefaces.get("fonts" + '/' + "fontawesome"+'.'+"ttf");
        Typeface newTypeface = tf;

        if (tf == null) {
            try {

                newTypeface = Typeface.createFromAsset(
                        appContext.getAssets(),
                        "fonts" + '/' + "fontawesome"+'.'+"ttf"
                );

            } catch (final Exception e) {
                // If loading fails, the view keeps its default typeface and nothing is cached, so
                // the next instance tries again.
                return;
            }

            TypefaceCache.typefaces.put(
                    "fonts" + '/' + "fontawesome"+'.'+"ttf",
                    newTypeface
            );
        }

        if (newTypeface != null) {
            setTypeface(newTypeface);
        }
    }
}
