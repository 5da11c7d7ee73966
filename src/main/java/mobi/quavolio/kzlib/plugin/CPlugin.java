/*
 * Base plugin with empty lifecycle hooks that CPluginManager calls with the game activity, plus
 * string keys and native callbacks that report a user login outcome.
 */
package mobi.quavolio.kzlib.plugin;

import android.app.Activity;

public class CPlugin {

	public CPlugin() {
	}
	
	/**
	 * Subclasses override only the hooks they need; each hook receives the activity that KzlibApp
	 * has registered.
	 */
	public void OnCreate(Activity act) {
		
	}
	
	public void OnPause(Activity act) {

	}
	
	public void OnResume(Activity act) {
		
	}
	
	public void OnDestroy(Activity act) {
		
	}
	
	//静态供外部扫描共享什么插件
	static public final String PLUGIN_GOOGLE_ANALYTICS = "plugin.google.analytics";
	
	//登录账号
	static public native void NativeUserLoginSuccess(String strUserName);
	
	//登录账号失败
	static public native void NativeUserLoginFailed(String strUserName,int nFailedCode);
	
	//登录账号附带参数信息
	static public native void NativeUserLoginParam(String strUserName,String strParamKey,String strParamValue);
	
	//账号信息结束
	static public native void NativeUserLoginResultEnd(String strUserName);
	
	
	
	static public final String PLUGIN_MAOPAOKE_ONLINE = "plugin.maopaoke.online";
}
