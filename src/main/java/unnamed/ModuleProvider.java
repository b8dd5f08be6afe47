/*
 * Builds objects from a delegate provider, with the pair (mode, index) fixed at construction
 * choosing what to build. In the default branch, indexes 0 to 3 wrap the delegate in an
 * AssetPackTask, a LazyAssetPackHolder, a ContextAssetHelper or an AssetPackOperation. Mode 0 with
 * index 3 wraps a Context in a ContextComponent. Any mode other than 0 takes the default branch,
 * and get makes a new wrapper object on each call.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ModuleProvider implements Provider5<Object> {
    public final int mode;
    public final int index;
    public final Provider5 delegate;

    /**
     * The array parameters only select a constructor and their contents are ignored; the short
     * array gives index 3 (AssetPackOperation), byte gives 1 and char gives 2.
     */
    public ModuleProvider(Provider5 objectProvider5, short[] ignored) {
        this.mode = 1;
        this.index = 3;
        this.delegate = objectProvider5;
    }

    public ModuleProvider(Provider5 objectProvider5, byte[] ignored) {
        this.mode = 1;
        this.index = 1;
        this.delegate = objectProvider5;
    }

    public ModuleProvider(Provider5 objectProvider5, char[] ignored) {
        this.mode = 1;
        this.index = 2;
        this.delegate = objectProvider5;
    }

    /**
     * Mode 1 gets index 0 (AssetPackTask) and any other mode gets index 3, so mode 0 builds a
     * ContextComponent from the delegate's Context.
     */
    public ModuleProvider(Provider5 provider5, int providerMode) {
        this.mode = providerMode;
        if (providerMode != 1) {
            this.index = 3;
            this.delegate = provider5;
            return;
        }
        this.index = 0;
        this.delegate = provider5;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0: {
                Object object;
                if (index != 0) {
                    if (index == 1) {
                        Objects.requireNonNull((ModuleStub) delegate);
                        throw null;
                    }
                    if (index == 2) {
                        Objects.requireNonNull((ModuleStub) delegate);
                        throw null;
                    }
                    Context context = (Context) delegate.get();
                    object = new ContextComponent(context);
                } else {
                    object = (ProvidedInstance) delegate.get();
                    Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
                }
                return object;
            }
            default: {
                Object object;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            Object supplied = delegate.get();
                            object = new AssetPackOperation((com.google.android.play.core.assetpacks.c) supplied);
                        } else {
                            // This branch casts the delegate to TaskResult, so the char[]
                            // constructor needs a delegate of that type.
                            Context context = ((TaskResult) delegate).get();
                            object = new ContextAssetHelper(context);
                        }
                    } else {
                        // The delegate provider itself is handed to lazyOf rather than called
                        // here.
                        LazyValue lazy = LazyProviders.lazyOf(delegate);
                        object = new LazyAssetPackHolder(lazy);
                    }
                } else {
                    Object supplied = delegate.get();
                    object = new AssetPackTask((com.google.android.play.core.assetpacks.c) supplied);
                }
                return object;
            }
        }
    }
}
