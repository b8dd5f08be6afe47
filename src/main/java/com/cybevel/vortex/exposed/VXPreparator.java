package com.cybevel.vortex.exposed;

import android.content.Intent;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;

/**
 * Turns a transaction's target into the resource to show. prepare() opens a new screen: by
 * default an Intent for the target class carrying the transaction's extras. update() runs when
 * the target screen is already the current one: by default it resolves without a new resource.
 */
public class VXPreparator {

    public Promise<VXTransaction, VXError, Object> prepare(Deferred<VXTransaction, VXError, Object> deferred, VXTransaction vxTransaction) {
        VXResource vxResource = vxTransaction.getVxResource();
        if (vxResource != null && vxResource.getTarget() instanceof Class) {
            Intent intent = new Intent(vxTransaction.getContext(), (Class<?>) vxResource.getTarget());
            intent.putExtra(vxTransaction.getVxBundle().getExtrasKey(), vxTransaction.getVxBundle().getExtrasValue());
            vxResource.setResource(intent);
        }
        return deferred.resolve(vxTransaction);
    }

    public Promise<VXTransaction, VXError, Object> update(Deferred<VXTransaction, VXError, Object> deferred, VXTransaction vxTransaction) {
        return deferred.resolve(vxTransaction);
    }
}
