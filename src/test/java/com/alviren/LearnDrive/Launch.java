/*
 * Opens MainActivity under Robolectric, at the page named by the optional ind system property,
 * prints its page label and saves a drawing of the whole window to target/screen.png.
 */
package com.alviren.LearnDrive;

import static org.robolectric.Shadows.shadowOf;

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
 * The start, with Robolectric as the phone: mvn -q test -Dtest=Launch [-Dind=N] opens
 * MainActivity, prints its page label and draws the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Intent intent = new Intent();
		// A non-numeric ind makes parseInt throw and fails the run; without the property the
		// intent carries no ind extra.
		if (System.getProperty("ind") != null)
			intent.putExtra("ind", Integer.parseInt(System.getProperty("ind")));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Runs main-looper tasks due within one simulated second, so posted callbacks finish
		// before the screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println(activity.pageno.getText());
		View screen = activity.getWindow().getDecorView();
		// Sized from the decor view, which setup has already laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// PNG is lossless, so the quality value of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
