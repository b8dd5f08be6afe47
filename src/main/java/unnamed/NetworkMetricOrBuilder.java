/*
 * Read-only access to a performance metric message: presence checks plus getters for the network
 * request metric, the perf session and the gauge metric.
 */
package unnamed;

import com.google.firebase.perf.v1.NetworkRequestMetric;

public interface NetworkMetricOrBuilder extends ProtoMessageOrBuilder {

  boolean hasNetworkMetric();

  boolean hasSessionId();

  com.google.firebase.perf.v1.l getPerfSession();

  boolean hasPerfSession();

  NetworkRequestMetric getNetworkRequestMetric();

  com.google.firebase.perf.v1.f getGaugeMetric();
}
