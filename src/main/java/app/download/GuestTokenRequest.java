/*
 * Runs once a guest token arrives: takes the status id from the tweet URL, then posts a status
 * lookup with the bearer and guest-token headers and lets FuelTweetCallback handle the reply. A
 * URL that does not match calls onExtract with an empty array and sends nothing.
 */
package app.download;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.json.FuelJsonKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GuestTokenRequest extends Lambda implements Function1 {

    public final String tweetUrl;
    public final Function1 onExtract;
    public final TweetFormatExtractor extractor;

    @Override
    public Object invoke(Object guestToken) {
        String tweetApiUrl = System.getProperty("twitter.api.url", "https://api.twitter.com/1.1/");
        String statusEndPoint = "statuses/show/";
        String endPointSuffix = ".json";

        // Matches twitter.com, any path, then status or statuses, and captures the id up to the
        // next slash or question mark: for .../user/status/12345?s=20 the id is 12345. The greedy
        // .* makes the last status segment win.
        String urlRegex1 = "twitter\\.com\\/.*\\/status(?:es)?\\/([^\\/\\?]+)";

        String statusId;

        Pattern pattern = Pattern.compile(urlRegex1,
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        Matcher matcher = pattern.matcher(this.tweetUrl);
        // find searches anywhere in the URL from index 0, so a scheme or www prefix is allowed.
        boolean found = matcher.find(0);

        if (!found) {
            this.onExtract.invoke(new JSONArray());
            return Unit.INSTANCE;
        }

        statusId = matcher.group(1);

        if (statusId == null) {
            this.onExtract.invoke(new JSONArray());
            return Unit.INSTANCE;
        }

        // The options go both in the query string and in the JSON body sent below.
        StringBuilder urlBuilder = new StringBuilder().append(tweetApiUrl + statusEndPoint + statusId + endPointSuffix + "?cards_platform=Web-12");
        String safeURL = urlBuilder.append("&include_cards=1").append("&tweet_mode=extended").toString();

        String body = new JSONObject("{\n"
            + "    \"cards_platform\": \"Web-12\",\n"
            + "    \"include_cards\": 1,\n"
            + "    \"include_reply_count\": 1,\n"
            + "    \"include_user_entities\": 0,\n"
            + "    \"tweet_mode\": \"extended\"\n"
            + "}").toString();

        Pair[] pairs = {
            new Pair<>("authorization", "Bearer YOUR_BEARER_TOKEN"),
            new Pair<>("x-guest-token", guestToken)};
        HashMap headers = new HashMap<>(MapsKt.mapCapacity(pairs.length));
        MapsKt.putAll(headers, pairs);

        // Fuel sends this asynchronously; this method returns Unit without waiting.
        FuelJsonKt.responseJson(Fuel.INSTANCE.post(safeURL, null).body(body, Charsets.UTF_8).header(headers), new FuelTweetCallback(this));

        return Unit.INSTANCE;
    }

    public GuestTokenRequest(String tweetUrl, Function1 onExtract, TweetFormatExtractor extractor) {
        super(1);
        this.tweetUrl = tweetUrl;
        this.onExtract = onExtract;
        this.extractor = extractor;
    }
}
