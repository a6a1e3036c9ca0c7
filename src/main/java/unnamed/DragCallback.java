/*
 * Declares six drag-gesture callbacks; onProgress carries a long dx and onFrame a per-frame
 * millisecond delta.
 */
package unnamed;

public interface DragCallback {
    void onStart();

    void onProgress(long dx);

    void onFinish();

    void onCancel();

    void onReset();

    void onFrame(long deltaMs);
}
