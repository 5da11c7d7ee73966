/*
 * Singleton registry of plugins keyed by string. Each lifecycle method fetches the registered game
 * activity from KzlibApp and passes it to every stored plugin.
 */
package mobi.quavolio.kzlib.plugin;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import mobi.quavolio.kzlib.KzlibApp;

public class CPluginManager {

	//定义一个对象保存插件
	private Map<String,CPlugin> map = new HashMap<String,CPlugin>();
	
	//单件对象
	private static CPluginManager m_instance= new CPluginManager();
	public static CPluginManager getInstance(){  
		return m_instance;
	}
	
	public void AddPlugin(String strKey,CPlugin plugin) {
		// A second plugin added under the same key replaces the first, and plugins added after
		// OnCreate never receive that call.
		map.put(strKey, plugin);
	}
	
	public void OnCreate() {
		
		Activity act = KzlibApp.getInstance().GetGameClass();
		
		// HashMap iteration means plugins are called in no fixed order.
		for (CPlugin value:map.values())	{  
				
			value.OnCreate(act);		
		} 
	}
	
	public void OnPause() {
		
		Activity act = KzlibApp.getInstance().GetGameClass();
		
		for (CPlugin value:map.values())	{  
				
			value.OnPause(act);		
		} 
	}
	
	public void OnResume() {
		
		Activity act = KzlibApp.getInstance().GetGameClass();
		
		for (CPlugin value:map.values())	{  
				
			value.OnResume(act);		
		} 
	}
	
	public void OnDestroy() {
		
		Activity act = KzlibApp.getInstance().GetGameClass();
		
		for (CPlugin value:map.values())	{  
				
			value.OnDestroy(act);		
		} 
	}
}
