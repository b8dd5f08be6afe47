/*
 * Holds one delegate whose type depends on the constructor used. get() casts it to TaskResult and
 * returns TaskResultHelper.resolve of its value, while onSuccess casts it to the asset pack class
 * c and checks that object's files against a list of names.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssetPackCleanupListener implements ResultCallback, ObjectProvider {
    public Object delegate;

    @Override
    @Nullable
    public Object get() {
        return TaskResultHelper.resolve(((TaskResult) this.delegate).get());
    }

    public AssetPackCleanupListener(ObjectProvider provider) {
        this.delegate = provider;
    }

    @Override
    public void onSuccess(Object obj) {
        com.google.android.play.core.assetpacks.c assetPackManager = (com.google.android.play.core.assetpacks.c) this.delegate;
        List list = (List) obj;
        int expected = assetPackManager.b.a();
        Iterator it = ((ArrayList) assetPackManager.d()).iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // A file from d() goes to h only when its name is absent from the list and c(file,
            // true) differs from b.a(), which is read once before the loop; meeting either test
            // keeps the file.
            if (!list.contains(file.getName()) && com.google.android.play.core.assetpacks.c.c(file, true) != expected) {
                com.google.android.play.core.assetpacks.c.h(file);
            }
        }
    }

    public AssetPackCleanupListener(com.google.android.play.core.assetpacks.c assetPackManager) {
        this.delegate = assetPackManager;
    }
}
