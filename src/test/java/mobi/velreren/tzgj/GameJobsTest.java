/*
 * Drives each Java-side job through KzlibUtility and KzlibApp under Robolectric, usually after
 * launch() has started the application activity so a game is running. Jobs that depend on the game
 * are also checked after SetGameClass(null) clears it. Purchase results are read back from log
 * lines under the prjgame tag, and exit dialogs are answered by clicking the latest shown dialog.
 * GameInterface keeps its pay result and music flag in statics, so resetBilling puts them back
 * after every test.
 */
package mobi.velreren.tzgj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.quavolio.kzlib.KzlibApp;
import mobi.quavolio.kzlib.KzlibUtility;
import mobi.quavolio.kzlib.plugin.CPlugin;
import mobi.quavolio.kzlib.plugin.CPluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each job of the game's Java side, called as the native game calls it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	/** Records each lifecycle call with the activity that it got. */
	static class RecordingPlugin extends CPlugin {
		/**
		 * Kept in step with activities: the n-th entry of each list comes from the same lifecycle
		 * call.
		 */
		final List<String> calls = new ArrayList<>();
		final List<Activity> activities = new ArrayList<>();

		void record(String call, Activity act) {
			calls.add(call);
			activities.add(act);
		}

		public void OnCreate(Activity act) { record("OnCreate", act); }
		public void OnPause(Activity act) { record("OnPause", act); }
		public void OnResume(Activity act) { record("OnResume", act); }
		public void OnDestroy(Activity act) { record("OnDestroy", act); }
	}

	/**
	 * Tests call this first so that a game activity is running; those that then call
	 * SetGameClass(null) check the behavior without one.
	 */
	private static application launch() {
		return Robolectric.buildActivity(application.class).setup().get();
	}

	/**
	 * Returns the messages logged under the prjgame tag, in order; an empty list means no purchase
	 * reached the game.
	 */
	private static List<String> paidIndexes() {
		List<String> indexes = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("prjgame")) {
			indexes.add(item.msg);
		}
		return indexes;
	}

	/**
	 * Presses a button of the most recently shown dialog, then idles the main looper so work
	 * posted by the click handler runs before the test checks its effect.
	 */
	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * GameInterface's pay result and music flag are static and would carry into later tests, so
	 * this restores unpaid (2) and music on.
	 */
	@After
	public void resetBilling() {
		GameInterface.setPayResult(2);
		GameInterface.setMusicEnabled(true);
	}

	@Test
	public void pluginsFollowTheActivityAndAreReplacedByKey() {
		RecordingPlugin first = new RecordingPlugin();
		RecordingPlugin second = new RecordingPlugin();
		CPluginManager.getInstance().AddPlugin("test", first);
		// setup() gives OnCreate and OnResume, and pause().resume() adds OnPause and OnResume, all
		// to the first plugin.
		ActivityController<application> game = Robolectric.buildActivity(application.class).setup().pause().resume();
		// Same key as the first plugin, so this one replaces it: the later pause and destroy reach
		// only the second, and stop is not recorded because RecordingPlugin has no stop hook.
		CPluginManager.getInstance().AddPlugin("test", second);
		game.pause().stop().destroy();

		assertEquals(Arrays.asList("OnCreate", "OnResume", "OnPause", "OnResume"), first.calls);
		assertEquals(Arrays.asList("OnPause", "OnDestroy"), second.calls);
		// Every recorded call received the game activity itself.
		assertEquals(Collections.nCopies(4, game.get()), first.activities);
		assertEquals(Collections.nCopies(2, game.get()), second.activities);
	}

	@Test
	public void paidPurchaseReachesTheGame() {
		launch();
		// Result 1 counts as paid; the default 2 does not.
		GameInterface.setPayResult(1);
		KzlibUtility.Pay(5);
		KzlibUtility.Pay(12);
		// Index 5 logs 005 and index 12 logs 0012, one entry per paid purchase in call order.
		assertEquals(Arrays.asList("005", "0012"), paidIndexes());
	}

	@Test
	public void unpaidPurchaseOrNoGameReachesNothing() {
		launch();
		// Three misses: the default result 2, result 3, and a paid result 1 after the game has
		// been cleared.
		KzlibUtility.Pay(5);
		GameInterface.setPayResult(3);
		KzlibUtility.Pay(6);
		GameInterface.setPayResult(1);
		KzlibApp.getInstance().SetGameClass(null);
		KzlibUtility.Pay(7);
		assertEquals(Arrays.asList(), paidIndexes());
	}

	@Test
	public void backKeyAsksAndConfirmEndsTheProcess() {
		// Back shows an exit dialog instead of ending at once; only the positive button kills the
		// process.
		launch().onBackPressed();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancelledExitKeepsTheGame() {
		application game = launch();
		KzlibUtility.ExitGame();
		// Cancel must neither kill the process nor finish the activity.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(game.isFinishing());
	}

	@Test
	public void exitWithoutGameEndsTheProcessAtOnce() {
		// With no game to show a dialog on, ExitGame kills the process without asking.
		KzlibApp.getInstance().SetGameClass(null);
		KzlibUtility.ExitGame();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void soundFollowsTheBillingSdksMusicSetting() {
		launch();
		assertTrue(KzlibUtility.IsSupportSystemDefaultSound());
		assertTrue(KzlibUtility.IsSystemDefaultSoundEnable());
		GameInterface.setMusicEnabled(false);
		assertFalse(KzlibUtility.IsSystemDefaultSoundEnable());

		// Without a game, support reads false and enable reads true, even though music is still
		// off from the line above.
		KzlibApp.getInstance().SetGameClass(null);
		assertFalse(KzlibUtility.IsSupportSystemDefaultSound());
		assertTrue(KzlibUtility.IsSystemDefaultSoundEnable());
	}

	@Test
	public void silentAndVibrateAreMute() {
		AudioManager audio = (AudioManager) launch().getSystemService(Context.AUDIO_SERVICE);
		// Silent and vibrate both count as mute; only normal ringing does not.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertTrue(KzlibUtility.IsSystemMute());
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		assertTrue(KzlibUtility.IsSystemMute());
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		assertFalse(KzlibUtility.IsSystemMute());
	}

	@Test
	public void opensAWebPageInANewTask() {
		application game = launch();
		// The view intent is started from the game activity, so it is read back from that
		// activity's started intents, with NEW_TASK set.
		KzlibUtility.OpenUrl("http://example.com/page");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/page", view.getDataString());
		assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void versionComesFromTheManifest() {
		launch();
		// Both values come from the package's manifest.
		assertEquals("1.0", KzlibUtility.GetVersionName());
		assertEquals(1, KzlibUtility.GetVersionCode());
	}

	@Test
	public void backToTheGameStartsTheRegisteredActivityOnly() {
		launch();
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		// Called from another activity, BackGameActivity starts the registered game class; once
		// the game is cleared, it starts nothing.
		KzlibApp.getInstance().BackGameActivity(other);
		assertEquals(application.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

		KzlibApp.getInstance().SetGameClass(null);
		KzlibApp.getInstance().BackGameActivity(other);
		assertNull(shadowOf(other).getNextStartedActivity());
	}

	@Test
	public void nativeCrashLogsAndThrows() {
		// OnNativeCrashed logs a banner as the first kzlib line and then throws RuntimeException.
		assertThrows(RuntimeException.class, KzlibUtility::OnNativeCrashed);
		assertEquals("==========Native===============", ShadowLog.getLogsForTag("kzlib").get(0).msg);
	}
}
