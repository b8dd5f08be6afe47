package com.cybevel.vortex.exposed;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.VXRoute;

/**
 * One navigation: where it starts (context, fragment), the route and path it follows, the query
 * of the url, the extras and flags for the screen, and what it resolves to (vxResource).
 */
public class VXTransaction {
    private Context context;
    private Fragment fragment;
    private VXRoute vxRoute;
    private VXPath vxPath;
    private VXPath vxPathFallback;
    private VXBundle vxBundle;
    private VXFilter vxFilter;
    private Map<String, String> query;
    private VXResource vxResource;
    private VXTransactionStatus vxTransactionStatus = VXTransactionStatus.PENDING;

    public VXTransaction(Context context, Fragment fragment, VXRoute vxRoute, VXPath vxPath, VXBundle vxBundle,
                         VXFilter vxFilter, Map<String, String> query) {
        this.context = context;
        this.fragment = fragment;
        this.vxRoute = vxRoute;
        this.vxPath = vxPath;
        this.vxBundle = vxBundle;
        this.vxFilter = vxFilter;
        this.query = query;
    }

    public VXTransaction(VXTransaction other) {
        this(other.context, other.fragment, other.vxRoute, other.vxPath, other.vxBundle, other.vxFilter,
                new HashMap<>(other.query));
        this.vxPathFallback = other.vxPathFallback;
        this.vxResource = other.vxResource;
        this.vxTransactionStatus = other.vxTransactionStatus;
    }

    public Context getContext() { return context; }

    public Fragment getFragment() { return fragment; }

    public VXRoute getVxRoute() { return vxRoute; }

    public VXPath getVxPath() { return vxPath; }

    public VXPath getVxPathFallback() { return vxPathFallback; }

    public void setVxPathFallback(VXPath vxPathFallback) { this.vxPathFallback = vxPathFallback; }

    public VXBundle getVxBundle() { return vxBundle; }

    public void setVxBundle(VXBundle vxBundle) { this.vxBundle = vxBundle; }

    public VXFilter getVxFilter() { return vxFilter; }

    public Map<String, String> getQuery() { return query; }

    public void setQuery(Map<String, String> query) { this.query = query; }

    public VXResource getVxResource() { return vxResource; }

    public void setVxResource(VXResource vxResource) { this.vxResource = vxResource; }

    public VXTransactionStatus getVxTransactionStatus() { return vxTransactionStatus; }

    public void setVxTransactionStatus(VXTransactionStatus vxTransactionStatus) { this.vxTransactionStatus = vxTransactionStatus; }

    /** The last segment of the path, e.g. the id of "srp-app://catalog/products/12". */
    public String getLastParameter() { return vxPath.getUrl().getLastPathSegment(); }

    public String getQueryString(String key) { return query.get(key); }

    public void addQueryString(String key, String value) { query.put(key, value); }

    /** Puts the query back on the url, so the url carries every query value of the transaction. */
    public void applyQuery() {
        Uri.Builder builder = vxPath.getUrl().buildUpon().clearQuery();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        vxPath.setUrl(builder.build());
    }

    public void addStringExtra(String key, String value) { vxBundle.getExtrasValue().putString(key, value); }

    public void addBooleanExtra(String key, boolean value) { vxBundle.getExtrasValue().putBoolean(key, value); }

    public void addIntExtra(String key, int value) { vxBundle.getExtrasValue().putInt(key, value); }

    public void removeExtra(String key) { vxBundle.getExtrasValue().remove(key); }

    /** Drops the references to the screen it started from, once the transaction is over. */
    public void release() {
        context = null;
        fragment = null;
    }
}
