// Stand-in for the androidx frame-callback wrapper that runs a task when the next frame comes.
package unnamed;

import android.view.Choreographer;

public final class RunnableWrapper implements Choreographer.FrameCallback {
    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
