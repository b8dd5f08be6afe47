/*
 * Reads a permission request's dialog settings from a Bundle under fixed keys. A missing string or
 * array comes back null and a missing int comes back 0.
 */
package unnamed;

import android.os.Bundle;

public class PermissionRequestArgs {
    public String[] permissions;
    public int requestCode;
    public String positiveButtonText;
    public String negativeButtonText;
    public String rationale;
    public int theme;

    public PermissionRequestArgs(Bundle args) {
        positiveButtonText = args.getString("positiveButton");
        negativeButtonText = args.getString("negativeButton");
        rationale = args.getString("rationaleMsg");
        theme = args.getInt("theme");
        requestCode = args.getInt("requestCode");
        permissions = args.getStringArray("permissions");
    }
}
