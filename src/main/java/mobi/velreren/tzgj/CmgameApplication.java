/*
 * Loads a native library when the application process is created.
 */
package mobi.velreren.tzgj;

import android.app.Application;

public class CmgameApplication extends Application {


	public CmgameApplication() {
		super();
	}


	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
	

	
}
