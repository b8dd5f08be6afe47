/*
 * Builds a new AssetPackService on every get() call from nine injected providers. Seven providers
 * are resolved inside get() itself. The state-manager and executor providers are wrapped by
 * DoubleCheck.lazy, so their values are fetched only when the service first asks for them.
 */
package unnamed;

import com.google.android.play.core.assetpacks.c;

import java.util.concurrent.Executor;

public final class AssetPackModule_Factory
  implements Provider
{
  public final Provider<ContextProvider> contextProvider;
  public final Provider<DownloadProvider> downloadProvider;
  public final Provider<ListenerProvider> listenerProvider;
  public final Provider<c> assetPackManagerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<NotifierProvider> notifierProvider;
  public final Provider<RegistryProvider> registryProvider;
  public final Provider<StateManagerProvider> stateManagerProvider;
  public final Provider<SessionProvider> sessionProvider;
  
  /**
   * The order of these parameters, not the order of the fields, is the order in which get() passes
   * the resolved values to the AssetPackService constructor.
   */
  public AssetPackModule_Factory(Provider<c> paramProvider, Provider<StateManagerProvider> paramProvider1, Provider<DownloadProvider> paramProvider2, Provider<SessionProvider> paramProvider3, Provider<ListenerProvider> paramProvider4, Provider<NotifierProvider> paramProvider5, Provider<RegistryProvider> paramProvider6, Provider<Executor> paramProvider7, Provider<ContextProvider> paramProvider8)
  {
    assetPackManagerProvider = paramProvider;
    stateManagerProvider = paramProvider1;
    downloadProvider = paramProvider2;
    sessionProvider = paramProvider3;
    listenerProvider = paramProvider4;
    notifierProvider = paramProvider5;
    registryProvider = paramProvider6;
    executorProvider = paramProvider7;
    contextProvider = paramProvider8;
  }
  
  @Override
  public final Object get()
  {
    // Each call yields a distinct AssetPackService, and the two DoubleCheck.lazy wrappers are also
    // created per call, so services do not share lazily resolved values through this factory.
    return new AssetPackService(assetPackManagerProvider
      .get(), DoubleCheck.lazy(stateManagerProvider), downloadProvider
      .get(), sessionProvider
      .get(), listenerProvider
      .get(), notifierProvider
      .get(), registryProvider
      .get(), DoubleCheck.lazy(executorProvider), contextProvider
      .get());
  }
}
