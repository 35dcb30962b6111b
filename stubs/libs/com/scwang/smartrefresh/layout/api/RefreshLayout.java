/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (library not served); only the type
 * that the app's listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
