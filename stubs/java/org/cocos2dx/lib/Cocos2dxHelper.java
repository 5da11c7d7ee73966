/*
 * Stand-in for the cocos2d-x engine's helper: the exit dialog's texts and the end of the process.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	public static String STRING_APPNAME;
	public static String STRING_EXIT_MESSAGE;
	public static String STRING_OK;
	public static String STRING_CANCEL;

	public static void terminateProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
