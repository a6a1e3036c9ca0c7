/*
 * Runs each submitted task on a later frame of the given Choreographer by posting it, wrapped in a
 * RunnableWrapper, as a frame callback.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.choreographer.postFrameCallback(new RunnableWrapper(runnable, 1));
    }
}
