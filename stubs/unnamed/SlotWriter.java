// Stand-in for Compose's runtime SlotWriter: a plain slot table whose gaps are kept at the end of both arrays.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class SlotWriter {
    // 5 ints per group: key, flags (node bit, mark bits, node count), parent index, size (the group
    // and all its descendants) and data anchor (index of its first slot).
    public int[] groups = new int[0];
    public Object[] slots = new Object[0];
    // The cursor: currentSlot is where the slots of a group inserted at currentGroup begin.
    public int currentGroup;
    public int currentSlot;
    public int parent = -1;
    public int nodeCount;
    // Both gaps are empty and sit at the end, so group indexes are addresses and no anchor is
    // stored relative to the end.
    public int groupGapStart;
    public int slotsGapStart;
    public int slotsGapOwner;
    public int slotsGapLen;
    public ArrayList anchors = new ArrayList();
    public HashMap sourceInformation;
    private final ArrayDeque<Integer> startedParents = new ArrayDeque<>();

    public int getSize() {
        return groups.length / 5;
    }

    public int groupSize(int index) {
        return groups[index * 5 + 3];
    }

    /**
     * An index here is also its address, while Compose adds the group gap length to indexes at or
     * past the gap.
     */
    public int groupIndexToAddress(int index) {
        return index;
    }

    public int dataIndex(int[] groups, int address) {
        if (address >= groups.length / 5) {
            return slots.length - slotsGapLen;
        }
        int anchor = groups[address * 5 + 4];
        // An anchor past the slot gap is stored as -(capacity - gap length - index + 1).
        return anchor < 0 ? slots.length - slotsGapLen + anchor + 1 : anchor;
    }

    public int parentOf(int[] groups, int index) {
        return groups[index * 5 + 2];
    }

    public Anchor tryAnchor(int group) {
        for (Object anchor : anchors) {
            if (((Anchor) anchor).location == group) {
                return (Anchor) anchor;
            }
        }
        return null;
    }

    // Inserts count empty groups at currentGroup, inside parent.
    public void insertGroups(int count) {
        int at = currentGroup * 5;
        int[] grown = new int[groups.length + count * 5];
        System.arraycopy(groups, 0, grown, 0, at);
        System.arraycopy(groups, at, grown, at + count * 5, groups.length - at);
        groups = grown;
        for (int group = currentGroup + count; group < getSize(); group++) {
            if (groups[group * 5 + 2] >= currentGroup) {
                groups[group * 5 + 2] += count;
            }
        }
        for (int group = parent; group >= 0; group = parentOf(groups, group)) {
            groups[group * 5 + 3] += count;
        }
        shiftAnchors(currentGroup, count);
        groupGapStart = getSize();
        slotsGapOwner = getSize();
    }

    // Inserts count empty slots at currentSlot; the data of group and every group after it moves up.
    public void insertSlots(int count, int group) {
        Object[] grown = new Object[slots.length + count];
        System.arraycopy(slots, 0, grown, 0, currentSlot);
        System.arraycopy(slots, currentSlot, grown, currentSlot + count, slots.length - currentSlot);
        slots = grown;
        shiftData(group, count);
        slotsGapStart = slots.length;
        slotsGapLen = 0;
        slotsGapOwner = getSize();
    }

    // The gaps stay at the end, so every range before them is already contiguous.
    public void moveGroupGapTo(int index) {
    }

    public void moveSlotGapTo(int index, int group) {
    }

    // Removes len groups from start with their anchors; true when any anchor was removed.
    public boolean removeGroups(int start, int len) {
        for (int group = parentOf(groups, start); group >= 0; group = parentOf(groups, group)) {
            groups[group * 5 + 3] -= len;
        }
        int[] shrunk = new int[groups.length - len * 5];
        System.arraycopy(groups, 0, shrunk, 0, start * 5);
        System.arraycopy(groups, (start + len) * 5, shrunk, start * 5, shrunk.length - start * 5);
        groups = shrunk;
        for (int group = start; group < getSize(); group++) {
            if (groups[group * 5 + 2] >= start) {
                groups[group * 5 + 2] -= len;
            }
        }
        int first = ComposeUtils.locateAnchor(anchors, start, getSize());
        int last = ComposeUtils.locateAnchor(anchors, start + len, getSize());
        anchors.subList(first, last).clear();
        shiftAnchors(start, -len);
        groupGapStart = getSize();
        slotsGapOwner = getSize();
        return first < last;
    }

    // Removes len slots from start; the data of every group after group moves down.
    public void removeSlots(int start, int len, int group) {
        Object[] shrunk = new Object[slots.length - len];
        System.arraycopy(slots, 0, shrunk, 0, start);
        System.arraycopy(slots, start + len, shrunk, start, shrunk.length - start);
        slots = shrunk;
        shiftData(group + 1, -len);
        slotsGapStart = slots.length;
    }

    // Removes the group at currentGroup with its descendants and slots.
    public boolean removeGroup() {
        int len = groupSize(currentGroup);
        int dataStart = dataIndex(groups, currentGroup);
        int dataLen = dataIndex(groups, currentGroup + len) - dataStart;
        boolean anchorsRemoved = removeGroups(currentGroup, len);
        removeSlots(dataStart, dataLen, currentGroup - 1);
        return anchorsRemoved;
    }

    /**
     * This sets only this group's mark bit, while Compose also updates the contains-mark flags of
     * its parent groups.
     */
    public void markGroup(int group) {
        if (group >= 0) {
            groups[group * 5 + 1] |= 0x04000000;
        }
    }

    // Enters the group at currentGroup; endGroup leaves it again.
    public void startGroup() {
        startedParents.push(parent);
        parent = currentGroup;
        seek(currentGroup + 1);
    }

    public void advanceBy(int amount) {
        seek(currentGroup + amount);
    }

    public void skipToGroupEnd() {
        seek(parent < 0 ? getSize() : parent + groupSize(parent));
    }

    public void endGroup() {
        skipToGroupEnd();
        parent = startedParents.pop();
    }

    private void seek(int group) {
        currentGroup = group;
        currentSlot = dataIndex(groups, group);
    }

    private void shiftData(int fromGroup, int delta) {
        for (int group = fromGroup; group < getSize(); group++) {
            groups[group * 5 + 4] += delta;
        }
    }

    private void shiftAnchors(int fromGroup, int delta) {
        for (Object anchor : anchors) {
            if (((Anchor) anchor).location >= fromGroup) {
                ((Anchor) anchor).location += delta;
            }
        }
    }
}
