// Stand-in for groupie's OnItemLongClickListener (com.xwray.groupie; the registry doesn't serve groupie).
package com.xwray.groupie;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(Item item, View view);
}
