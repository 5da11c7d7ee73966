/*
 * Process-wide singleton that holds the game activity, through which the static utility calls
 * reach it. When no activity is registered, each query falls back: no system-sound support, sound
 * enabled, exit terminates the process, and Pay does nothing.
 */
package mobi.quavolio.kzlib;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;

import org.cocos2dx.lib.Cocos2dxHelper;

public class KzlibApp {

	private static KzlibApp m_instance= new KzlibApp();
	
	//主Activity变量
	KzGameActivity m_clsGame = null;
	
	public static KzlibApp getInstance() {  
		
		return m_instance;
	}
	
	// Check Whether PhoneCall can support System Sound Control
	//提供给游戏来实现系统声音暂停
	public boolean IsSupportSystemDefaultSound () {
		return m_clsGame != null ? m_clsGame.IsSupportSystemDefaultSound() : false;
	}
	
	// Exit Game 
	public void ExitGame () {
		if (m_clsGame != null) {
			m_clsGame.ExitGame();
		} else {
			Cocos2dxHelper.terminateProcess();
		}
	}
	
	// Is System Sound Enable
	public boolean IsSystemDefaultSoundEnable() {
		return m_clsGame != null ? m_clsGame.IsSystemDefaultSoundEnable() : true;
	} 
	
	
	//得到Game的Activity
	public Activity GetGameClass() {
		return m_clsGame;
	}
	
	//设置游戏的Activity
	public void SetGameClass(KzGameActivity cls) {
		m_clsGame = cls;
	}
	
	//回到游戏的Activity
	public void BackGameActivity(Activity from) {
		
		// Starts a fresh activity of the registered game's class from the given activity; with no
		// registered game it does nothing.
		if (m_clsGame != null) {
			
			Intent intent = new Intent(from,m_clsGame.getClass());
			from.startActivity(intent);
		}
	}
	
	//是否为静音模式
	public boolean IsSystemMute() {
		
		// Needs SetGameClass to have run first, since the activity supplies the audio service;
		// silent and vibrate ringer modes both count as muted.
		AudioManager mAudioManager = (AudioManager)m_clsGame.getSystemService(m_clsGame.AUDIO_SERVICE);

		
		if(mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ||
			mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				return true;
		}
		
		return false;
	}
	
	//支付
	public void Pay(int index) {
		if (m_clsGame != null) {
			m_clsGame.Pay(index);
		}
	}
}
