package lk;

import java.util.regex.Pattern;

/**
 * A regular expression and its compiled pattern x.
 */
public final class m_2 {
    public final Pattern x;

    public m_2(String regex) {
        this.x = Pattern.compile(regex);
    }
}
