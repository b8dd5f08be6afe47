/*
 * Runs after a token task succeeds. It packs the token, an app version and the current time into
 * JSON and commits it through a preferences editor under a key built from the instance's prefix,
 * authorized entity and scope. It then completes with an IdLabelPair of subtype and token. The
 * whole write runs while holding the lock on the static FirebaseInstanceId.i object, so concurrent
 * saves through that object are serialised.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenSaveContinuation implements SuccessContinuation {
     public final FirebaseInstanceId instanceId;
     public final String authorizedEntity;
     public final String scope;
     public final String subtype;

     @Override
     public Task then(Object result) {
          FirebaseInstanceId instanceId = this.instanceId;
          String authorizedEntity = this.authorizedEntity;
          String scope = this.scope;
          String subtype = this.subtype;
          String token = (String)result;
          com.google.firebase.iid.e store = FirebaseInstanceId.i;
          String keyPrefix = instanceId.i();
          String appVersion = instanceId.c.a();
          synchronized(store) {
               // Wall-clock milliseconds, taken inside the lock so the stored time matches the
               // moment of the write.
               long timestamp = System.currentTimeMillis();
               int ignored = ((com.google.firebase.iid.e.a)null).e;
               String json;
               JSONObject object = new JSONObject();

               try {
                    object.put("token", token);
                    object.put("appVersion", appVersion);
                    object.put("timestamp", timestamp);
                    // If building the JSON throws, json becomes null and nothing is written, yet
                    // the returned task still succeeds with the token.
                    json = object.toString();
               } catch (JSONException e) {
                    String.valueOf(e);
                    json = null;
               }

               if (json != null) {
                    SharedPreferences.Editor editor = store.a.edit();
                    editor.putString(store.b(keyPrefix, authorizedEntity, scope), json);
                    // commit writes synchronously, so the entry is saved before the result task is
                    // created.
                    editor.commit();
               }
          }

          return Tasks.forResult(new IdLabelPair(subtype, token));
     }

     // Both variants store the same values.
     public TokenSaveContinuation(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String subtype, int variant) {
          if (variant != 1) {
               this.instanceId = instanceId;
               this.authorizedEntity = authorizedEntity;
               this.scope = scope;
               this.subtype = subtype;
               return;
          }
          this.instanceId = instanceId;
          this.authorizedEntity = authorizedEntity;
          this.scope = scope;
          this.subtype = subtype;
     }
}
