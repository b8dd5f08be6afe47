/*
 * Reads the sticky battery-changed broadcast into a charging flag and a level fraction, and the
 * same value field can instead hold RSA key parameters. For the key methods the charging flag
 * picks between the two byte lengths. applyKeyOperation picks CRT or plain exponentiation from the
 * runtime type of value, so value must hold the matching type before each call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.math.BigInteger;

public class BatteryState {

    public boolean charging;
    public Object value; // battery level as a Float, or an RSA key for the key operations below

    public static BatteryState fromBatteryIntent(Context context) {
        BatteryState result;

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver only returns the last sticky battery intent, or null, without
        // registering anything.
        Intent intent = context.registerReceiver(null, filter);

        boolean charging = false;
        Float value = null;
        if (intent != null) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A missing status extra leaves charging false, and a full battery counts as charging.
            if (status != -1) {
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
            }

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                // Level over scale, for example 45 of 100 gives 0.45; value stays null if either
                // extra is missing.
                value = ((float) level / (float) scale);
            }
        }
        result = new BatteryState(value, charging);
        return result;
    }

    public BatteryState() {
    }

    public BatteryState(Float value, boolean charging) {
        this.charging = charging;
        this.value = value;
    }

    // 1 when not charging or the level is unknown, 2 while charging below 0.99, 3 otherwise
    public int getChargeState() {
        // For example, charging at 0.5 gives 2 and charging at 0.995 gives 3.
        return (!this.charging)? 1 : ((((Float)this.value) == null)? 1 : ((((Float)this.value) < 0.99)? 2 : 3));
    }

    // modulus length in bytes, one less when the flag is set
    public int getPayloadLength() {
        // Rounds the modulus bit length up to whole bytes: a 2048-bit modulus gives 256, or 255
        // with charging set.
        int rsaLength = (charging)? (((((RsaKeyParameters)value).modulus.bitLength() + 7) / 8) - 1) : (((((RsaKeyParameters)value).modulus.bitLength() + 7) / 8));
        return rsaLength;
    }

    // modulus length in bytes, one less when the flag is not set
    public int getPaddingLength() {
        int rsaLength = (charging)? ((((((RsaKeyParameters)value).modulus.bitLength() + 7) / 8))) : ((((((RsaKeyParameters)value).modulus.bitLength() + 7) / 8) - 1));
        return rsaLength;
    }

    public BigInteger applyKeyOperation(BigInteger m) {
        if (value instanceof CrtPrivateKeyParameters) {
            BigInteger p,q,dP,dQ,qInv,mP,mQ;

            CrtPrivateKeyParameters  pubKey = (CrtPrivateKeyParameters)value;

            p = pubKey.p;
            q = pubKey.q;
            dP = pubKey.dP;
            dQ = pubKey.dQ;
            qInv= pubKey.qInv;

            mP = ((m.remainder(p)).modPow(dP, p));
            mQ = ((m.remainder(q)).modPow(dQ, q));

            // Recombines the two half results: h = (mP - mQ) * qInv mod p is never negative
            // because mod is used, and the result is mQ + h * q.
            return (((mP.subtract(mQ)).multiply(qInv)).mod(p)).multiply(q).add(mQ);
        } else {
            RsaKeyParameters  pubKey = (RsaKeyParameters)value;
            // value must be RsaKeyParameters here or the cast throws.
            return m.modPow(pubKey.exponent, pubKey.modulus);
        }
    }
}
