/*
 * Reports the input methods enabled on the device, and which of them is the default, to the
 * Tracker2 singleton under a timestamp the caller supplies. It takes the context from Tracker2 and
 * reads the enabled list from InputMethodManager and the default id from the secure settings. It
 * builds a "package;service" string for each method and passes the list and the matching default
 * to keyboardTypes. Any exception is reported as an error event instead of being thrown.
 */
package com.belnevio.behavior;

import com.belnevio.uba.Tracker2;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import unnamed.ArithmeticHelper;

public class KeyboardInfoCollector {

    public static int divisorGuard = 2;

    public static int seedValue = 70;

    public static int stateGuard = 0x0;

    public static int stepGuard = 1;

    public static int constantFifteen() {
        return 15;
    }

    /**
     * The timestamp is passed through unchanged. The report is still sent when the context,
     * manager, resolver or default id is null; in that case the list is empty and the default name
     * is null.
     */
    public static void collectKeyboardInfo(final long timestamp){
        try {
            Context context = Tracker2.getInstance().getContext();
            boolean isDefault;
            ArrayList<String> keyboardTypes = new ArrayList<>();
            String defaultKeyboardName = null;

            if (context != null) {
                InputMethodManager imeManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imeManager != null) {
                    ContentResolver resolver = context.getContentResolver();
                    if (resolver != null) {
                        String defaultInputMethod = Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD);
                        if (defaultInputMethod != null) {
                            for (InputMethodInfo info : imeManager.getEnabledInputMethodList()) {
                                // The package name and the service class name are joined with a
                                // semicolon. Every enabled method gets an entry, including the
                                // default.
                                String thisKeyboardName = String.format("%s;%s", info.getPackageName(), info.getServiceName());
                                keyboardTypes.add(thisKeyboardName);
                                // The secure setting holds an input method id, so it is compared
                                // with getId rather than with the formatted name built above.
                                isDefault = defaultInputMethod.equals(info.getId());
                                if ((KeyboardInfoCollector.seedValue + KeyboardInfoCollector.stepGuard) * KeyboardInfoCollector.seedValue % KeyboardInfoCollector.divisorGuard != KeyboardInfoCollector.stateGuard) {
                                    KeyboardInfoCollector.seedValue = 88;
                                    KeyboardInfoCollector.stateGuard = 79;
                                }
                                if (isDefault) {
                                    // The default name stays null if no enabled method's id
                                    // matches the setting.
                                    defaultKeyboardName = thisKeyboardName;
                                } else if (ArithmeticHelper.combine(KeyboardInfoCollector.stepGuard, KeyboardInfoCollector.seedValue, KeyboardInfoCollector.seedValue, KeyboardInfoCollector.divisorGuard) != 0) {
                                    KeyboardInfoCollector.seedValue = constantFifteen();
                                    KeyboardInfoCollector.stateGuard = constantFifteen();
                                }

                            }
                        }
                    }
                }
            }
            Tracker2.getInstance().keyboardTypes(timestamp, keyboardTypes, defaultKeyboardName);
        } catch (Exception e) {
            // The exception message may be null, and it is forwarded as is.
            Tracker2.getInstance().errorEvent(EventType.COLLECT_KEYBOARD_INFO.code, e.getMessage());
        }
    }
}
