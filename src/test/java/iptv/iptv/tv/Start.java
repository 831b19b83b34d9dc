/*
 * Resolves the launcher class by reflection and requires it to be an AppCompatActivity, because
 * the title is read from the custom view of its support action bar. It prints the title, one line
 * per drawer row, the web view's last loaded URL and, when an alert dialog is still showing, its
 * message and both button labels. It asserts nothing, so it fails only on an exception, such as a
 * missing view.
 */
package iptv.iptv.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import iptv.tv.iptv.R;

import java.time.Duration;

/**
 * The start command (README), not a test: starts SideMenu8 from the manifest's launcher intent in
 * Robolectric, lets the 8 s startup wait pass and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher is not an AppCompatActivity.
        Class<? extends AppCompatActivity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        AppCompatActivity activity = Robolectric.buildActivity(type, launch).setup().get();
        // 9 s is one more than the 8 s startup wait, so the rate dialog is already open when the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        StringBuilder screen = new StringBuilder("Started ").append(type.getName()).append('\n');
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_titleview);
        screen.append("Action bar: ").append(title.getText()).append('\n');
        ListView drawer = activity.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            screen.append("Drawer ").append(i).append(": ").append(((TextView) row.findViewById(R.id.title)).getText()).append('\n');
        }
        screen.append("Page: ").append(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl()).append('\n');
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert dialog was ever shown; a closed dialog is left out as well.
        if (dialog != null && dialog.isShowing()) {
            screen.append("Dialog: ").append(shadowOf(dialog).getMessage()).append(" [")
                    .append(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()).append("] [")
                    .append(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()).append("]\n");
        }
        System.out.print(screen);
    }
}
