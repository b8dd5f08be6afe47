/*
 * Sends cart updates and delivery lookups as Retrofit POST calls and hands each result back as a
 * jdeferred promise. Each public method adds its fields to the caller's Request, builds a new
 * ApiClient on the base URI, creates the CartApi proxy from it and passes the Retrofit call to
 * execute. execute links the client's enqueued call to a fresh Deferred, records the client in the
 * lazily created singleton's pendingCalls, and returns only the read-only promise.
 */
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import unnamed.AlwaysCallback;
import unnamed.ApiClient;
import unnamed.Endpoints;
import unnamed.BaseService;
import unnamed.FailureCallback;
import unnamed.MultiDoneCallback;

public class CartService2 extends BaseService {
    /**
     * Set by getInstance on first use; its one piece of state is pendingCalls.
     */
    public static CartService2 instance;

    /**
     * Retrofit builds the implementation from these annotations; the header map and body map come
     * from the Request at call time.
     */
    public interface CartApi {
        /**
         * This fixed header goes on every cart call, alongside whatever the header map holds.
         */
        @Headers("mecapromo: true")
        @POST("cart")
        Call<Response<CartResult>> updateCart(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

        @POST("delivery")
        Call<Response<Delivery>> fetchDelivery(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body);
    }

    /**
     * Gets every ApiClient that passes through execute, from both cart and delivery calls.
     */
    public List<ApiClient> pendingCalls = new ArrayList<>();

    public static Promise<CartResult, SRPError, Request> updateCart(Request request, List<Map<String, Object>> updates, int origin) {
        final Deferred<CartResult, SRPError, Request> deferred = new DeferredObject<>();
        // Both fields go onto the request before getRequestBody is read below, since that body map
        // is what gets posted.
        request.addBody("updates", updates);
        request.addBody("add_cart_origin", origin);
        // A separate client per call, so each call's client can be tracked and passed to its own
        // AlwaysCallback.
        final ApiClient apiClient = new ApiClient(Endpoints.INSTANCE.getBaseUri(), request, null);
        CartApi cartApi = apiClient.createService(CartApi.class);

        final Call<Response<CartResult>> call = cartApi.updateCart(request.getRequestHeaders(), request.getRequestBody());

        return execute(deferred, request, apiClient, call);
    }

    public static Promise<Delivery, SRPError, Request> fetchDelivery(Request request, long addressId) {
        final Deferred<Delivery, SRPError, Request> deferred = new DeferredObject<>();

        // Must run before the fetchDelivery call reads the body, or the posted map lacks the
        // address.
        request.addBody("address_id", addressId);

        final ApiClient apiClient = new ApiClient(Endpoints.INSTANCE.getBaseUri(), request, null);
        CartApi cartApi = apiClient.createService(CartApi.class);

        final Call<Response<Delivery>> call = cartApi.fetchDelivery(request.getRequestHeaders(), request.getRequestBody());

        return execute(deferred, request, apiClient, call);
    }


    /**
     * Generic in T, so one routine serves both the CartResult and the Delivery calls; the caller's
     * deferred is what completes, not the client's promise.
     */
    public static <T> Promise<T, SRPError, Request> execute(final Deferred<T, SRPError, Request> deferred, Request request, ApiClient apiClient, Call<Response<T>> call) {
        apiClient.enqueueCall(call)
                .done(new MultiDoneCallback<>(request, deferred))
                .fail(new FailureCallback<>(deferred, 2))
                .progress((ProgressCallback<Request>) progressValue -> deferred.notify(progressValue))
                .always(new AlwaysCallback<>(apiClient, 0));
        // Goes through getInstance so the singleton exists before its list is used.
        getInstance().pendingCalls.add(apiClient);
        return deferred.promise();
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static CartService2 getInstance() {
        if (instance == null) {
            instance = new CartService2();
        }
        return instance;
    }
}
