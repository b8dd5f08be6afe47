/*
 * Members injector that fills the statRepository field of a BPWrapper. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which other code can also
 * call directly.
 */
package com.zalvirex.showroom.tracking;

import unnamed.Helper;
import unnamed.StatsRepository;
import javax.inject.Provider;

public final class BPWrapper_MembersInjector implements Helper<BPWrapper> {
    private final Provider<StatsRepository> statRepositoryProvider;

    public BPWrapper_MembersInjector(Provider<StatsRepository> provider) {
        this.statRepositoryProvider = provider;
    }

    public static Helper<BPWrapper> create(Provider<StatsRepository> provider) {
        return new BPWrapper_MembersInjector(provider);
    }

    public static void injectStatRepository(BPWrapper bPWrapper, StatsRepository statRepository) {
        bPWrapper.statRepository = statRepository;
    }

    public void injectMembers(BPWrapper instance) {
        injectStatRepository(instance, this.statRepositoryProvider.get());
    }
}
