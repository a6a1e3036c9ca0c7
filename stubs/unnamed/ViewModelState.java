// Stand-in for a Compose clickable node's state: its actions and whether it is enabled (renderer).
package unnamed;

public final class ViewModelState {
    public boolean enabled;
    public Callback0 onAction;
    public Callback0 onSecondaryAction;
}
