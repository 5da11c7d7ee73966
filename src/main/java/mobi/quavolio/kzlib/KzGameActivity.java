/*
 * Base game activity that registers itself with KzlibApp, keeps the screen on, and forwards each
 * lifecycle step to every plugin in CPluginManager. The back button goes through ExitGame. Pay,
 * ExitGame and the two sound queries are hooks with default answers that a game subclass
 * overrides, and KzlibApp calls them on the registered instance.
 */
package mobi.quavolio.kzlib;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import mobi.quavolio.kzlib.plugin.CPluginManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class KzGameActivity extends Cocos2dxActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//全局变量记录主Activity
		KzlibApp.getInstance().SetGameClass(this);
		
		// 禁止屏幕休眠
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		
		super.onCreate(savedInstanceState);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		
		return new Cocos2dxGLSurfaceView(this);
	}
	
	@Override
	protected void onCreateAfterSetView() {
		//插件创建
		Log.i("kzlib","create plugin");
		CPluginManager.getInstance().OnCreate();
	}
	
	public void onCreateEnd() {
	
	}
	
	@Override
	protected void onPause() {

		//插件暂停
		CPluginManager.getInstance().OnPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//插件恢复
		CPluginManager.getInstance().OnResume();
	}
	
	@Override
	protected void onDestroy() {

		//插件销毁
		CPluginManager.getInstance().OnDestroy();
		super.onDestroy();
	}
	
	public void Pay(int index) {
		
	}
	
	public void ExitGame() {
		
		showExitDialog();
	}
	
	@Override
	public void onBackPressed() {
		
		// Sending back through ExitGame lets a subclass that overrides ExitGame also decide what
		// the back button does.
		ExitGame();
	}

	
	//提供给游戏来实现系统声音暂停
	public boolean IsSupportSystemDefaultSound() {
		return false;
	}
	
    // Is System Sound Enable
	public boolean IsSystemDefaultSoundEnable() {
		return true;
	} 
	
	//支付成功回调
	public native void OnNativePaySuccess(String strIndex);
}
