package obsaro.com;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric, the way Android starts it, and saves what the
 * screen shows as target/screen.png. Not part of the test run: README tells how to call it.
 * -Drow=N opens drawer row N; -Dclick=id1,id2 then taps the views with those ids in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class ShowScreen {

	@Test
	public void show() throws Exception {
		MainActivity activity = MainActivityTest.start();
		String row = System.getProperty("row", "");
		if (!row.isEmpty()) {
			MainActivityTest.tapRow(activity, Integer.parseInt(row));
		}
		for (String id : System.getProperty("click", "").split(",")) {
			if (!id.isEmpty()) {
				int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
				activity.findViewById(resId).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to " + png.getAbsolutePath());
	}
}
