/*
 * Callback receiving a result Bundle along with the key it was delivered under.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ResultListener {
    
    void onResult(@NonNull String key, @NonNull Bundle result);
}
