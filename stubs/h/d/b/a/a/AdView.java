/* Stand-in for the ad SDK's banner: a plain grey bar that names the request it got. */
package h.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public final boolean nonPersonalized;

    public AdView(Context context, boolean nonPersonalized) {
        super(context);
        this.nonPersonalized = nonPersonalized;
        setText("Ad banner (" + (nonPersonalized ? "non-personalized" : "personalized") + " request)");
        setGravity(Gravity.CENTER);
        setMinHeight(120);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }
}
