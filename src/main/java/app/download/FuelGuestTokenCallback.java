/*
 * Receives the guest-token activation response and, on success, passes the token string to the
 * wrapped callback, which starts the tweet request.
 */
package app.download;

import android.util.Log;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the activation response. After a failure the chain stops, and the GuestTokenRequest's
 * onExtract is called with an empty result.
 */
public final class FuelGuestTokenCallback extends Lambda implements Function3 {

    /**
     * Must be a GuestTokenRequest, because the failure path casts it to reach onExtract.
     */
    public final Function1 callback;

    @Override
    public Object invoke(Object request, Object response, Object result) {
        String tag = "TwitterDL";

        if (result instanceof Result.Failure) {
            Object error = ((Result.Failure) result).getError();
            Log.d(tag, "Fuel Result failure : " + error.toString());
            ((GuestTokenRequest) callback).onExtract.invoke(new JSONArray());
        } else if (result instanceof Result.Success) {
            // The body's raw text is parsed again with org.json.
            FuelJson ok = (FuelJson) ((Result) result).get();
            JSONObject json = new JSONObject(ok.getContent());
            // A response without guest_token passes an empty string on, so the tweet request goes
            // out with an empty x-guest-token header.
            String guestToken = json.optString("guest_token", "");
            Log.d(tag, "Fuel twitter guest token received");
            callback.invoke(guestToken);
        }

        return Unit.INSTANCE;
    }

    public FuelGuestTokenCallback(Function1 callback) {
        super(3);
        this.callback = callback;
    }
}
