/*
 * A callback that carries only a clicked row's position, with no view.
 */
package com.quanovik.driver.interfaces;

public interface RvClickListener {
    void onClickListener(int position);
}
