package com.cybevel.core.services;

import com.cybevel.core.api.models.CartResult;
import com.cybevel.core.api.models.Delivery;
import com.cybevel.core.api.models.Request;
import com.cybevel.core.common.models.SRPError;
import com.cybevel.core.exposed.models.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdeferred.Deferred;
import org.jdeferred.ProgressCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.ApiClientAlwaysCallback;
import unnamed.Endpoints;
import unnamed.BaseService;
import unnamed.Body;
import unnamed.DeferredFailCallback;
import unnamed.Endpoint;
import unnamed.HeaderMap;
import unnamed.RequestDoneCallback;
import unnamed.StaticHeaders;

/**
 * Static entry points that build and enqueue cart and delivery calls. The single shared instance
 * only holds the clients of calls that have been enqueued.
 */
public class CartService2 extends BaseService {
    public static CartService2 instance;

    public interface CartApi {
        @StaticHeaders("mecapromo: true")
        @Endpoint("cart")
        ApiCall<Response<CartResult>> updateCart(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

        @Endpoint("delivery")
        ApiCall<Response<Delivery>> fetchDelivery(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);
    }

    public List<ApiClient> pendingCalls = new ArrayList<>();

    /**
     * Adds "updates" and "add_cart_origin" to the request body, then sends it to the "cart"
     * endpoint, which also carries the static header "mecapromo: true".
     */
    public static Promise<CartResult, SRPError, Request> updateCart(Request request, List<Map<String, Object>> updates, int origin) {
        final Deferred<CartResult, SRPError, Request> deferred = new DeferredObject<>();
        // Both fields must be added before the body is read for the call below, or the call would
        // be built without them.
        request.addBody("updates", updates);
        request.addBody("add_cart_origin", origin);
        final ApiClient apiClient = new ApiClient(Endpoints.baseUri, request, null);
        CartApi cartApi = apiClient.create(CartApi.class);

        final ApiCall<Response<CartResult>> call = cartApi.updateCart(request.getRequestHeaders(), request.getRequestBody());

        return execute(deferred, request, apiClient, call);
    }

    /**
     * Posts the address id to the "delivery" endpoint and resolves with the parsed Delivery.
     */
    public static Promise<Delivery, SRPError, Request> fetchDelivery(Request request, long addressId) {
        final Deferred<Delivery, SRPError, Request> deferred = new DeferredObject<>();

        // Added before the body is read, so the call carries it.
        request.addBody("address_id", addressId);

        final ApiClient apiClient = new ApiClient(Endpoints.baseUri, request, null);
        CartApi cartApi = apiClient.create(CartApi.class);

        final ApiCall<Response<Delivery>> call = cartApi.fetchDelivery(request.getRequestHeaders(), request.getRequestBody());

        return execute(deferred, request, apiClient, call);
    }


    /**
     * Wires the call's outcome into the caller's deferred and returns its promise at once, before
     * any response arrives. Progress values are passed straight to the deferred's notify.
     */
    public static <T> Promise<T, SRPError, Request> execute(final Deferred<T, SRPError, Request> deferred, Request request, ApiClient apiClient, ApiCall<Response<T>> call) {
        apiClient.enqueue(call)
                .done(new RequestDoneCallback(request, deferred))
                .fail(new DeferredFailCallback(deferred, 2))
                .progress((ProgressCallback<Request>) progressValue -> deferred.notify(progressValue))
                .always(new ApiClientAlwaysCallback(apiClient, 0));
        // Every enqueued client is kept in the shared instance's list. This line also creates that
        // instance if it does not exist yet.
        getInstance().pendingCalls.add(apiClient);
        return deferred.promise();
    }

    /**
     * Creates the shared instance on first use and returns the same one afterwards.
     */
    public static CartService2 getInstance() {
        if (instance == null) {
            instance = new CartService2();
        }
        return instance;
    }
}
