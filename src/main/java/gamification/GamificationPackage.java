/*
 * Registers one native module, built from the React application context, with React Native and
 * supplies no view managers.
 */
package gamification;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.com.m1.gamification.GamificationModule;

public final class GamificationPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module bound to the given context; copying the singleton into an
        // ArrayList makes the returned list modifiable.
        return new ArrayList<>(Collections.singletonList(new GamificationModule(reactContext)));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list means this package adds no native UI components.
        return new ArrayList<>();
    }
}
