/*
 * Receives a tapped row's adapter position and view, as SupportAdapter reports them.
 */
package com.quanovik.driver.interfaces;

import android.view.View;

public interface RecyclerViewClick {
    void itemClick(int pos, View view);
}
