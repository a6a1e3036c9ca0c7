// Stand-in for jsoup's CharacterReader: holds the input that jsoup's parser reads.
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public final class CharacterReader {
    public final Reader input;
    public Object lineTracker;

    public CharacterReader(Reader input) {
        this.input = input;
    }

    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
