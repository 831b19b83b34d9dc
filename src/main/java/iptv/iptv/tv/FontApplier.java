/*
 * Sets the bundled opensans_regular.ttf asset as the typeface of a TextView, reaching the assets
 * through the Context passed at construction.
 */
package iptv.iptv.tv;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontApplier {
    Context context;

    public FontApplier(Context context) {
        this.context = context;
    }

    // Apply font to the given view
    public void applyFont(TextView v) {
        // Builds a new Typeface from the asset on every call, so each styled view loads the font
        // again.
        v.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "opensans_regular.ttf"));
    }
}
