/*
 * Receives the tweet lookup response, turns the tweet JSON into formats with the parent's
 * extractor, and gives them to the parent's onExtract.
 */
package app.download;

import android.util.Log;

import com.github.kittinunf.fuel.json.FuelJson;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the tweet request result. After a failure onExtract is called with an empty result, as
 * for an unrecognised URL.
 */
public final class FuelTweetCallback extends Lambda implements Function3 {

    /**
     * Supplies both the extractor and the final onExtract callback of the chain.
     */
    public final GuestTokenRequest parent;

    @Override
    public Object invoke(Object request, Object response, Object result) {
        String tag = "TwitterDL";

        if (result instanceof Result.Failure) {
            Object error = ((Result.Failure) result).getError();
            Log.d(tag, "Fuel Result failure : " + error.toString());
            this.parent.onExtract.invoke(new JSONArray());
        } else if (result instanceof Result.Success) {
            FuelJson ok = (FuelJson) ((Result) result).get();
            JSONObject tweet = new JSONObject(ok.getContent());
            Log.d(tag, "Fuel tweet.json  : " + tweet.toString());
            // The extractor returns an empty array when the tweet has no usable video, and
            // onExtract still runs. A throwable it rethrows skips onExtract.
            JSONArray formats = this.parent.extractor.invoke(tweet);
            Log.d(tag, "Extracted formats : " + formats.toString());
            this.parent.onExtract.invoke(formats);
        }

        return Unit.INSTANCE;
    }

    public FuelTweetCallback(GuestTokenRequest parent) {
        super(3);
        this.parent = parent;
    }
}
