/*
 * Starts the game the way a launcher does: Robolectric creates the manifest's application, the
 * package manager supplies the launch intent, and the activity it names is built through setup().
 * The checks then confirm that the launched activity is registered with KzlibApp, keeps the screen
 * on, puts a Cocos2dxGLSurfaceView first in its content, and fills Cocos2dxHelper's exit-dialog
 * texts.
 */
package mobi.velreren.tzgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import mobi.quavolio.kzlib.KzlibApp;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as a launcher would: the manifest's application and launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchesTheGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof CmgameApplication);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class is loaded by name from the intent's component, so the test follows
		// the manifest; asSubclass fails if that class is not an Activity.
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity game = Robolectric.buildActivity(cls, launch).setup().get();

		assertSame(game, KzlibApp.getInstance().GetGameClass());
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Cocos2dxHelper's text fields start null, so these values can only have been set while
		// launching the game.
		assertEquals("Game", Cocos2dxHelper.STRING_APPNAME);
		assertEquals("Exit the game?", Cocos2dxHelper.STRING_EXIT_MESSAGE);
		assertEquals("OK", Cocos2dxHelper.STRING_OK);
		assertEquals("Cancel", Cocos2dxHelper.STRING_CANCEL);
	}
}
