/*
 * Reads a user id and a device id through reflection from SDK classes loaded by name. setUp must
 * run before the getters. It picks the class to call from the SDK's reported version, fetches the
 * instance through getInstance, then caches the string results of two getters. A missing class or
 * method, or a failed call, surfaces as a checked exception from setUp.
 */
package com.dorbevex.android.internal.utils;

import com.dorbevex.android.internal.utils.tune.TuneVersion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TuneSDKInteractor {
    private Class<?> tuneClass;
    private Object tuneInstanceObject;
    private Method getUserIdTuneMethod;
    private Method getDeviceIdTuneMethod;
    private Method getInstanceTuneMethod;
    private String tuneUserId;
    private String tuneDeviceId;
    private String tuneVersion;

    public String getTuneDeviceId() {
        return tuneDeviceId;
    }

    public String getTuneUserId() {
        return tuneUserId;
    }

    /**
     * Order matters: the version is read from com.tune.Tune before updateTuneClassFromVersion may
     * swap tuneClass, and every later lookup uses whichever class is current by then.
     */
    public void setUp() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        setTuneSDKClass();
        setTuneVersion();
        updateTuneClassFromVersion();
        setTuneGetInstanceMethod();
        setTuneInstance();
        setGetUserIdTuneMethod();
        setTuneUserId();
        setTuneGetDeviceIdTuneMethod();
        setTuneDeviceId();
    }

    private void updateTuneClassFromVersion() throws ClassNotFoundException {
        if (tuneVersion.equals(TuneVersion.VERSION_6.name)) {
            // When the reported version equals the name of TuneVersion.VERSION_6, getInstance and
            // both getters are looked up on this class instead.
            tuneClass = Class.forName("com.tune.TuneInternal");
        }
    }

    private void setTuneUserId() throws IllegalAccessException, InvocationTargetException {
        Object tuneUserIdObject = getUserIdTuneMethod.invoke(tuneInstanceObject);
        // A null user id leaves tuneUserId null, so getTuneUserId returns null.
        if (tuneUserIdObject != null) {
            tuneUserId = tuneUserIdObject.toString();
        }
    }

    private void setTuneVersion() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        final Method versionTuneMethod = tuneClass.getDeclaredMethod("getSDKVersion");
        // getDeclaredMethod can return a non-public method, which must be made accessible before
        // it is invoked.
        if (!versionTuneMethod.isAccessible()) {
            versionTuneMethod.setAccessible(true);
        }
        // getSDKVersion is invoked as a static method, so the receiver argument is ignored.
        tuneVersion = versionTuneMethod.invoke(tuneClass).toString();
    }

    private void setTuneInstance() throws IllegalAccessException, InvocationTargetException {
        tuneInstanceObject = getInstanceTuneMethod.invoke(null);
    }

    private void setTuneSDKClass() throws ClassNotFoundException {
        tuneClass = Class.forName("com.tune.Tune");
    }

    private void setTuneGetInstanceMethod() throws NoSuchMethodException {
        getInstanceTuneMethod = tuneClass.getDeclaredMethod("getInstance");
    }

    private void setGetUserIdTuneMethod() throws NoSuchMethodException {
        // Unlike getInstance, the getters use getMethod, which finds only public methods but
        // includes inherited ones.
        getUserIdTuneMethod = tuneClass.getMethod("getUserId");
    }

    private void setTuneDeviceId() throws IllegalAccessException, InvocationTargetException {
        Object tuneDeviceObject = getDeviceIdTuneMethod.invoke(tuneInstanceObject);
        tuneDeviceId = tuneDeviceObject.toString();
    }

    private void setTuneGetDeviceIdTuneMethod() throws NoSuchMethodException {
        getDeviceIdTuneMethod = tuneClass.getMethod("getAndroidId");
    }

}
