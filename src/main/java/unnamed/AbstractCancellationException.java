/*
 * Abstract subtype of java.util.concurrent.CancellationException that adds no members, leaving any
 * state to its subclasses.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class AbstractCancellationException extends CancellationException {}
