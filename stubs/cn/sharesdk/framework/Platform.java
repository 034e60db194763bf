// Stand-in for ShareSDK's Platform: the share target handed to PlatformActionListener callbacks.
package cn.sharesdk.framework;

public class Platform {
}
