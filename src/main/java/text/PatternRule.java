package text;

import java.util.regex.Pattern;

/**
 * A compiled regular expression.
 */
public final class PatternRule {
    public final Pattern pattern;

    public PatternRule(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
