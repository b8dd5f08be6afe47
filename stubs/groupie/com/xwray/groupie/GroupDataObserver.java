// Stand-in for groupie's GroupDataObserver (com.xwray.groupie; the registry doesn't serve groupie):
// told when a Group's items change, so its parent or adapter shows the new run.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
}
