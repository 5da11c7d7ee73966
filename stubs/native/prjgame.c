/*
 * Stand-in for the game's native library (prjgame): it only takes the paid billing index and
 * writes it to android.util.Log under the tag "prjgame", so a purchase that reaches the game shows.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_mobi_quavolio_kzlib_KzGameActivity_OnNativePaySuccess(JNIEnv *env, jobject thiz, jstring index)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "prjgame"), index);
}
