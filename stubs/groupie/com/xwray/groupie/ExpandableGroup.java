// Stand-in for groupie's ExpandableGroup (com.xwray.groupie; the registry doesn't serve groupie): a
// header Group followed by its children, which show only while the group is expanded.
// Only the members the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        expandableItem.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    @Override
    protected List<Group> visibleGroups() {
        List<Group> shown = new ArrayList<>();
        shown.add(parent);
        if (isExpanded) shown.addAll(children);
        return shown;
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        if (isExpanded) notifyChanged();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void onToggleExpanded() {
        isExpanded = !isExpanded;
        notifyChanged();
    }
}
