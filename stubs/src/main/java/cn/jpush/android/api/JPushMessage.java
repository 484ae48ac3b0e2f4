// Stand-in for JPush's JPushMessage (not served): the result of a tag, alias or mobile-number operation.
package cn.jpush.android.api;

/** The app only hands it on; the stand-in runs no such operations, so none is ever made. */
public class JPushMessage {
}
