/*
 * Concrete game activity that loads the game's native library, fills the Cocos2dx dialog strings
 * from resources and initializes the GameInterface billing library. Pay starts a billing request.
 * On success its callback hands the billing index to m_handler, which passes it to the native
 * OnNativePaySuccess. ExitGame leaves the exit confirmation to GameInterface.
 */
package mobi.velreren.tzgj;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import mobi.quavolio.kzlib.KzGameActivity;

import org.cocos2dx.lib.Cocos2dxHelper;

public class application extends KzGameActivity {
	
	public static final int HANDLE_USER_PAY = 1;
	
	static { // 加载动态链接库

		try {
			System.loadLibrary("prjgame"); // 装入本地C库共享

		} catch (Exception e) {

			e.toString();
		}
	}
	
	private Handler m_handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// super.onCreate runs first so the activity is registered with KzlibApp before the rest of
		// setup.
		super.onCreate(savedInstanceState);
		
		Cocos2dxHelper.STRING_APPNAME = getString(R.string.app_name);
		Cocos2dxHelper.STRING_EXIT_MESSAGE = getString(R.string.exit_message);
		Cocos2dxHelper.STRING_OK = getString(R.string.title_ok);
		Cocos2dxHelper.STRING_CANCEL = getString(R.string.title_cancel);
		
		GameInterface.initializeApp(this);
		
		// Pay success arrives here as HANDLE_USER_PAY, with the billing index under the key "id".
		m_handler = new Handler(){

	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            switch (msg.what) {
	                case HANDLE_USER_PAY:
	                	String strId = msg.getData().getString("id");
	                	OnNativePaySuccess(strId);
	                    break;
	                default:
	                    break;
	            }
	        }
			};

	}
	
	//提供给游戏来实现系统声音暂停
	public boolean IsSupportSystemDefaultSound() {
		return true;
	}
	
    // Is System Sound Enable
	public boolean IsSystemDefaultSoundEnable() {
		return GameInterface.isMusicEnabled();
	} 
	
	public void ExitGame() {
	
		GameInterface.exit(this, new GameInterface.GameExitCallback(){

			@Override
			public void onConfirmExit() { // 用户选择确认
				
				Cocos2dxHelper.terminateProcess();
			}

			@Override
			public void onCancelExit() { // 用户选择取消

			}
		});
	}
	
	public void Pay(int index) {
		
		// Puts two zeros in front of the index: index 5 gives "005" and index 12 gives "0012".
		String Billing_Index = "00" + index;
		// 如果要控制音视频的开启
		boolean isMusic = true;
		boolean isSound = false;

		// Music is requested on and sound off for the billing screen; the result arrives in
		// payCallback.
		GameInterface.doBilling(this, isMusic, isSound, Billing_Index, null,
				payCallback);
		
		}
	
	


	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "";
			// Only code 1 notifies native code; code 2 and any other code, taken as cancel, only
			// set the result text.
			switch (resultCode) {
			case 1: // 成功
				result = "激活：[" + billingIndex + "] 成功！";

				
    	    	Message msg = new Message();
                msg.what = HANDLE_USER_PAY;
                Bundle data = new Bundle();
                data.putString("id", billingIndex);
                msg.setData(data);
    	        // handleMessage is called directly rather than posted, so OnNativePaySuccess runs
    	        // within this callback. m_handler is set in onCreate, so payment must start after
    	        // onCreate.
    	        m_handler.handleMessage(msg);
				break;

			case 2: // 失败
				result = "激活：[" + billingIndex + "] 失败！";
				break;

			default:
				result = "激活：[" + billingIndex + "] 取消！";
				break;
			}

			
		}
	};
	
	
	

}
