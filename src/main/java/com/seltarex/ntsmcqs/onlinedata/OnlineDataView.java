/*
 * Callback contract through which a row reports its bound item being tapped.
 */
package com.seltarex.ntsmcqs.onlinedata;

public interface OnlineDataView {
    void onItemClick(Object model);
}
