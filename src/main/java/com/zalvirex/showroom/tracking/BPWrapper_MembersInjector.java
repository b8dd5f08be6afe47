package com.zalvirex.showroom.tracking;

import unnamed.Helper;
import unnamed.LogCatalogUseCase;
import unnamed.Provider;

/**
 * Sets statRepository on a BPWrapper, calling the provider once for each injectMembers call.
 */
public final class BPWrapper_MembersInjector implements Helper<BPWrapper> {
    private final Provider<LogCatalogUseCase> statRepositoryProvider;

    public BPWrapper_MembersInjector(Provider<LogCatalogUseCase> provider) {
        this.statRepositoryProvider = provider;
    }

    public static Helper<BPWrapper> create(Provider<LogCatalogUseCase> provider) {
        return new BPWrapper_MembersInjector(provider);
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectStatRepository(BPWrapper bPWrapper, LogCatalogUseCase statRepository) {
        bPWrapper.statRepository = statRepository;
    }

    public void injectMembers(BPWrapper instance) {
        injectStatRepository(instance, this.statRepositoryProvider.get());
    }
}
