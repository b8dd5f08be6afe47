package unnamed;

import android.os.Message;

import com.telsalio.androidsdk.trustbadge.a;

// Receives the answers of a product-reviews request; each receiver overrides what it uses.
public interface RatingListener {
    default void onRatingsLoaded(a response) {
    }

    default void onProductLoaded(a product) {
    }

    void onError(Message message);
}
