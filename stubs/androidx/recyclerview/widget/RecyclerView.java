/* Stand-in for AndroidX's RecyclerView: a plain view group whose A() describes it. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public String A() {
        return " " + super.toString() + ", context:" + getContext();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
