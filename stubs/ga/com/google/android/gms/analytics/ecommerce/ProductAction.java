// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction
// (play-services-analytics-impl, not served by the registry): only the members the app calls.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REMOVE = "remove";

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public Map<String, String> params() {
        return params;
    }

    private ProductAction put(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
        return this;
    }

    public ProductAction setProductActionList(String value) { return put("&pal", value); }
    public ProductAction setCheckoutStep(int value) { return put("&cos", value); }
    public ProductAction setCheckoutOptions(String value) { return put("&col", value); }
    public ProductAction setTransactionId(String value) { return put("&ti", value); }
    public ProductAction setTransactionAffiliation(String value) { return put("&ta", value); }
    public ProductAction setTransactionRevenue(double value) { return put("&tr", value); }
    public ProductAction setTransactionTax(double value) { return put("&tt", value); }
    public ProductAction setTransactionShipping(double value) { return put("&ts", value); }
}
