/*
 * Static entry points that forward to the KzlibApp singleton and its registered activity, logging
 * the sound queries on the way. The class also opens URLs, reads the package's version name and
 * code, and raises a Java exception when native code reports a crash.
 */
package mobi.quavolio.kzlib;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class KzlibUtility {
	
	public static void OpenUrl(String strUrl){
		
		Uri uri =  Uri.parse(strUrl);  
		Intent intent =  new Intent(Intent.ACTION_VIEW, uri);  
		// NEW_TASK is added to the view intent, and the activity that starts it comes from
		// KzlibApp, so one must be registered.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		KzlibApp.getInstance().GetGameClass().startActivity(intent);}
	
	// Is System Mute
	public static boolean IsSystemMute () {
		
		// The logged value and the returned value come from two separate ringer-mode reads.
		Log.d("kzlib","MUTE "+KzlibApp.getInstance().IsSystemMute());
		return KzlibApp.getInstance().IsSystemMute();
	}
	
	// Check Whether PhoneCall can support System Sound Control
	public static boolean IsSupportSystemDefaultSound () {
		Log.d("kzlib","IsSupportSystemDefaultSound "+KzlibApp.getInstance().IsSupportSystemDefaultSound());
		return KzlibApp.getInstance().IsSupportSystemDefaultSound();
	}
	
	// Is System Sound Enable
	public static boolean IsSystemDefaultSoundEnable() {
		Log.d("kzlib","IsSystemDefaultSoundEnable "+KzlibApp.getInstance().IsSystemDefaultSoundEnable());
		return KzlibApp.getInstance().IsSystemDefaultSoundEnable();
	} 
	
	
	// Exit Game
	public static void ExitGame() {
		KzlibApp.getInstance().ExitGame();
	}
	
	
	//Pay
	public static void Pay(int index) {
		KzlibApp.getInstance().Pay(index);
	}
	
	//获取版本信息
	public static String GetVersionName() {
		PackageManager packageManager = KzlibApp.getInstance().GetGameClass().getPackageManager();
		// If the package lookup throws NameNotFoundException, this placeholder string is returned
		// unchanged.
		String version = "unkown";
        PackageInfo packInfo;
        try {
                packInfo = packageManager.getPackageInfo(KzlibApp.getInstance().GetGameClass().getPackageName(),0);
                version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        
        return version;
	}
	
	//获取版本号
	public static int GetVersionCode() {
		PackageManager packageManager = KzlibApp.getInstance().GetGameClass().getPackageManager();
		// -1 is returned when the package lookup fails.
		int version = -1;
        PackageInfo packInfo;
        try {
                packInfo = packageManager.getPackageInfo(KzlibApp.getInstance().GetGameClass().getPackageName(),0);
                version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        
        return version;
	}
	
	
	static public void OnNativeCrashed() {
		Log.i("kzlib","==========Native===============");
		// Always throws: the stack trace is printed first so the Java call path reaches the log,
		// then the exception propagates to the caller.
		RuntimeException e = new RuntimeException("crashed here (native trace should follow after the Java trace)");
		e.printStackTrace();
		throw e;
	}
}
