// Stand-in for Compose's slot table helpers (anchor search and the node bits of a group's flags).
package unnamed;

import java.util.ArrayList;

public final class ComposeUtils {
    // anchors are sorted by location; gives the position of the first one at or after index. The
    // locations are plain indexes (the gap is at the end), so size changes nothing.
    public static int locateAnchor(ArrayList anchors, int index, int size) {
        int low = 0;
        int high = anchors.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (((Anchor) anchors.get(mid)).location < index) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    // Group flags (field 1): bit 30 marks a node, bits 26 and 27 are marks, the low 26 bits count nodes.
    public static boolean isNode(int[] groups, int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public static int nodeCount(int[] groups, int group) {
        return groups[group * 5 + 1] & 0x03FFFFFF;
    }
}
