package com.qualador.primerewardsdelivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, as a launcher does (README: "Start the app"):
 * launches the manifest's launcher activity and the splash it starts, lets the start-up calls to
 * the web service (-Dprimerewardsdelivery.api) and the splash run their course, then launches the
 * screen that the app routes to, writes it to target/start-screen.png and prints its title.
 * Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(firstAnimationActivity.class, splash).setup();
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title: " + screen.getTitle());
    }
}
