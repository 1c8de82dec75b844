/* Stand-in for the Baidu Map SDK's BaiduMapOptions: the app only declares a field of this type. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
