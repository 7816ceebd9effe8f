package com.torrilio.versepopup.app;

import static com.torrilio.versepopup.app.Clipboard.shownNotification;
import static com.torrilio.versepopup.app.Clipboard.text;
import static com.torrilio.versepopup.app.Clipboard.title;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torrilio.versepopup.app.service.ClipboardMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (README), outside the default test run: launches the app as Android does. With
 * -Dcopy=TEXT it copies TEXT to the clipboard and prints the notification that the monitor shows.
 * Then it prints the rows of the screen and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();

        // The monitor that the screen started runs as Android runs a started service
        Intent monitor = shadowOf(app).getNextStartedService();
        if (monitor != null) {
            Robolectric.buildService(ClipboardMonitorService.class, monitor).create().startCommand(0, 1);
        }
        System.out.println("Clipboard monitor: " + (monitor != null ? "on" : "off"));

        String copied = System.getProperty("copy");
        if (copied != null && !copied.isEmpty()) {
            System.out.println("Copied: " + copied);
            Clipboard.copy(app, copied);
            Notification notification = shownNotification(app);
            if (notification == null) {
                System.out.println("Notification: none");
            } else {
                System.out.println("Notification: " + title(notification));
                System.out.println(text(notification));
            }
            // The lookup is saved right after its notification; then back to the screen
            Clipboard.savedVerses(app, 1);
            screen.pause().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();

        ListAdapter rows = ((ListView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
        System.out.println("Screen rows (" + rows.getCount() + "):");
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println("  " + rows.getItem(i));
        }

        View decor = screen.get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
