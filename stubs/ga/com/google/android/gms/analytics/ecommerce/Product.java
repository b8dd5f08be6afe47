// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.Product
// (play-services-analytics-impl, not served by the registry): only the members the app calls.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> params() {
        return params;
    }

    private Product put(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
        return this;
    }

    public Product setId(String value) { return put("id", value); }
    public Product setName(String value) { return put("nm", value); }
    public Product setBrand(String value) { return put("br", value); }
    public Product setCategory(String value) { return put("ca", value); }
    public Product setVariant(String value) { return put("va", value); }
    public Product setPrice(double value) { return put("pr", value); }
    public Product setQuantity(int value) { return put("qt", value); }
    public Product setPosition(int value) { return put("ps", value); }
    public Product setCustomDimension(int index, String value) { return put("cd" + index, value); }
}
