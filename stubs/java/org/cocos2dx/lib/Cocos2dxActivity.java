/*
 * Stand-in for the cocos2d-x engine's game activity (the engine is not part of this project):
 * it sets the game view as the content and shows the engine's exit dialog. Nothing is drawn.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
		onCreateAfterSetView();
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	protected void onCreateAfterSetView() {
	}

	protected void showExitDialog() {
		new AlertDialog.Builder(this)
				.setTitle(Cocos2dxHelper.STRING_APPNAME)
				.setMessage(Cocos2dxHelper.STRING_EXIT_MESSAGE)
				.setPositiveButton(Cocos2dxHelper.STRING_OK, (dialog, which) -> Cocos2dxHelper.terminateProcess())
				.setNegativeButton(Cocos2dxHelper.STRING_CANCEL, null)
				.show();
	}
}
