/*
 * Exposes redirectGame to JavaScript under the name that getName returns. Each call makes a new
 * InitiateGame and a listener bound to this module. That listener forwards both callbacks through
 * emit to the device event emitter.
 */
package sg.com.m1.gamification;

import androidx.annotation.NonNull;

import com.base.gamification.ui.InitiateGame;
import com.base.gamification.ui.dialogFragment.CompletionDialogFragment;
import com.base.gamification.utils.GameAction;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * The React Native module that opens a game. What the game reports back reaches JavaScript as the
 * events "redirectScreen" and "callBackHander", the latter with the action's name.
 */
public final class GamificationModule extends ReactContextBaseJavaModule {

    public GamificationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "GamificationModule";
    }

    /**
     * The arguments pass through unchanged and in this order, so JavaScript gives all six as
     * strings.
     */
    @ReactMethod
    public void redirectGame(String url, String msisdn, String id, String entityId,
            String language, String gameType) {
        // The React application context serves as the Android context for opening the game.
        new InitiateGame().redirectGame(getReactApplicationContext(), url, msisdn, id, entityId,
                language, gameType, new CompletionDialogFragment.RedirectListener() {
                    @Override
                    public void redirectScreen() {
                        // Sent with no data.
                        emit("redirectScreen", null);
                    }

                    @Override
                    public void callBackHander(GameAction action) {
                        // The enum's name, such as spinSuccessCloseAction, becomes the event's
                        // data.
                        emit("callBackHander", action.name());
                    }
                });
    }

    private void emit(String event, Object data) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, data);
    }
}
