// Stand-in for groupie's OnItemClickListener (com.xwray.groupie; the registry doesn't serve groupie).
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item item, View view);
}
