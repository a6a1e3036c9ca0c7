// Stand-in for androidx.activity.ComponentActivity, reduced to its activity-result registry.
package unnamed;

public final class ComponentActivity {
    public final ResultRegistry registry = new ResultRegistry();
}
