// Stand-in for Compose's runtime Composer (renderer internals used by the compiled lambdas; no engine).
package unnamed;

// Every call composes afresh: nothing is skipped, every argument counts as changed and no slot
// holds a remembered value yet.
public final class Composer {
    public boolean isSkipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public void startGroup(int key) {
    }

    public void startReplaceableGroup(int key) {
    }

    public void endGroup(boolean unused) {
    }

    public ComposeScope endGroup() {
        return null;
    }

    public void end(boolean unused) {
    }

    // Nothing is provided above the caller, so each local gives its default value.
    public Object consume(ThemeLocalKey key) {
        return key.defaultValue;
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public boolean changedLong(long value) {
        return true;
    }

    public Object rememberedValue() {
        return ComposerEmpty.EMPTY;
    }

    public void updateRememberedValue(Object value) {
    }
}
