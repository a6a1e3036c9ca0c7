/*
 * Renders fixed text snippets for screen content by dispatching a composable lambda on a stored
 * case index: indices 0 through 11 each emit one fixed piece of content, and any other index falls
 * through to the application-logs label. Every branch starts with the same skip test on the
 * changed flags, so when the composer says the group may be skipped, it jumps to the group end and
 * emits nothing. Colors and text styles come from LocalColorScheme and LocalTypography through
 * composer.consume, so they follow whichever theme values are provided higher in the tree. Every
 * path returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AboutScreenLambda implements Function3 {
    /**
     * Set once in the constructor and read on every invoke to select the branch; values outside 0
     * to 11, negative ones included, all reach the default branch.
     */
    public final int caseIndex;

    /**
     * No range check is made on the index here; the choice of branch waits until invoke.
     */
    public AboutScreenLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The composer and changed arguments arrive as Object and are cast in every branch, so a
     * second argument that is not a Composer, or a third that is not an Integer, fails before any
     * content is emitted.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Content is left out only when bit 16 is set, bit 1 is clear and the composer
                // also reports skipping. For example, changed 16 gives 16 & 17 = 16 and may skip,
                // while changed 17 gives 17 and changed 0 gives 0, so both of those always render.
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // Plain label: every argument except the text, the composer and the trailing
                    // flags is left at a default such as null, 0L, 0 or false.
                    TextComposable.Text("Back", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // Emits four texts in sequence: the title in the typography's title style, the
                    // version line in the scheme's text color, a one-line description, and the
                    // license line in the caption style.
                    String title = "Social Thread Markdown";
                    // The style is read from the LocalTypography value, so it follows whatever theme is
                    // provided above this content.
                    TextStyle titleStyle = ((Typography) composer.consume(LocalTypography.key)).titleStyle;
                    TextComposable.Text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65534);
                    // The color comes from LocalColorScheme, a different composition local from
                    // the typography read just above.
                    long versionColor = ((ColorScheme) composer.consume(LocalColorScheme.key)).textColor;
                    TextComposable.Text("Version 1.1.0 (build 4)", androidx.compose.foundation.layout.b.g(Modifier.Companion, 8.0F, 1), versionColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                    TextComposable.Text("Turn websites and X/Twitter posts into readable, shareable Markdown.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    Typography typography = (Typography) composer.consume(LocalTypography.key);
                    Modifier.Companion modifier = Modifier.Companion;
                    TextStyle captionStyle = typography.captionStyle;
                    TextComposable.Text("MIT License", androidx.compose.foundation.layout.b.h(modifier, 0.0F, 8.0F, 0.0F, 13), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 54, 0, 65532);
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The divider and the heading are both emitted from this branch, so the
                    // divider always comes right before the changelog heading.
                    Dividers.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    TextStyle titleStyle = ((Typography) composer.consume(LocalTypography.key)).titleStyle;
                    TextComposable.Text("Changelog", androidx.compose.foundation.layout.b.h(Modifier.Companion, 0.0F, 16.0F, 0.0F, 13), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65532);
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The accent color sets this label apart from the default-colored labels; case
                    // 10 reads the same accent for its label.
                    long accentColor = ((ColorScheme) composer.consume(LocalColorScheme.key)).accentColor;
                    TextComposable.Text("Clear", null, accentColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("Convert another link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("Preview", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("Edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // Unlike the other labels, this call passes TextDefaults.shareFont as the font
                    // argument, and its trailing flag arguments differ from the plain-label calls.
                    TextComposable.Text("SHARE", null, 0L, 0L, TextDefaults.shareFont, 0L, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                    return Unit.INSTANCE;
                }
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("Convert to Markdown", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    long accentColor = ((ColorScheme) composer.consume(LocalColorScheme.key)).accentColor;
                    TextComposable.Text("Clear All", null, accentColor, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    // The version in this string is written separately from the version line in
                    // case 1, so the two must be edited together when the version changes.
                    TextComposable.Text("About & Changelog · 1.1.0", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
            // Reached for caseIndex 12 and for every value outside 0 to 11.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                } else {
                    TextComposable.Text("View Application Logs", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
