package raldadex.shuffle;

import static raldadex.shuffle.Dialogs.item;
import static raldadex.shuffle.Dialogs.type;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp [-Dplayer=NAME]): starts the app, answers the
 * player choice as a user would, writes the screen to target/screen.png and prints the two labels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		String player = System.getProperty("player", "");
		main m = player.isEmpty() ? Dialogs.startAsGuest() : Dialogs.start(item(0), type(player));
		View screen = m.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Player: " + db._playername);
		System.out.println(m._solved.getObject().getText());
		System.out.println(m._totalscore.getObject().getText());
	}
}
