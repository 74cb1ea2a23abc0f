/*
 * Lazily splits a character sequence into string tokens at characters the splitter's separator
 * matches. Matcher characters are trimmed from both ends of each token. hasNext computes the next
 * token, caches it in nextToken and marks the state as ready; next hands the token over and resets
 * the state, so the following hasNext computes again. offset walks forward through the sequence
 * and becomes -1 once the last token has been produced. When limit reaches 1, the rest of the
 * sequence becomes the final token.
 */
package app.util;

import split.SplitSpec;
import checks.Preconditions;
import enums.CodecStateMapper;

import com.bumptech.glide.Splitter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    public String nextToken;
    public int limit;
    public int offset;
    public final Splitter splitter;
    public final CharFilter matcher;
    public final CharSequence sequence;
    // 1 = ready, 2 = not ready, 3 = done, 4 = computing.
    public int state;

    public SplitIterator(Splitter splitter, SplitSpec splitSpec, CharSequence sequence) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        this.matcher = (CharFilter) splitSpec.matcher;
        this.limit = splitSpec.limit;
        this.sequence = sequence;
    }

    @Override
    public final boolean hasNext() {
        String token;
        // The state check rejects a reentrant call made while a token is still being computed.
        Preconditions.checkState(this.state != 4);
        // Ordinal 0 means a cached token is waiting and ordinal 2 means iteration has ended; any
        // other ordinal falls through to compute the next token.
        int ordinal = CodecStateMapper.mapStateToOrdinal(this.state);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        this.state = 4;
        int start = this.offset;
        while (true) {
            int end = this.offset;
            // An offset of -1 means the previous token reached the end of the sequence, so there
            // are no more tokens.
            if (end == -1) {
                this.state = 3;
                token = null;
                break;
            }
            CharFilter separator = (CharFilter) this.splitter.separator;
            CharSequence charSequence = this.sequence;
            int length = charSequence.length();
            Preconditions.checkPositionIndexes(end, length);
            // The loop scans forward from offset to the first separator character; if none is
            // found, end is set to -1.
            while (true) {
                if (end >= length) {
                    end = -1;
                    break;
                } else if (separator.matches(charSequence.charAt(end))) {
                    break;
                } else {
                    end++;
                }
            }
            // With no separator left, the token runs to the end of the sequence. An empty sequence
            // therefore still yields one empty token.
            if (end == -1) {
                end = this.sequence.length();
                this.offset = -1;
            } else {
                this.offset = end + 1;
            }
            int nextOffset = this.offset;
            if (nextOffset == start) {
                nextOffset++;
                this.offset = nextOffset;
                if (nextOffset > this.sequence.length()) {
                    this.offset = -1;
                }
            } else {
                // Matcher characters are trimmed from the front first, then from the back, and end
                // never moves below start.
                while (start < end && this.matcher.matches(this.sequence.charAt(start))) {
                    start++;
                }
                while (end > start && this.matcher.matches(this.sequence.charAt(end - 1))) {
                    end--;
                }
                int remaining = this.limit;
                // When limit is 1, the token extends to the end of the sequence, separators
                // included. With a '.' separator, splitting "a.b.c" at limit 2 yields "a" and then
                // "b.c".
                if (remaining == 1) {
                    end = this.sequence.length();
                    this.offset = -1;
                    while (end > start && this.matcher.matches(this.sequence.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    this.limit = remaining - 1;
                }
                token = this.sequence.subSequence(start, end).toString();
                break;
            }
        }
        this.nextToken = token;
        // State 3 means the end of the sequence was reached before any token was produced.
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Setting the state to 2 makes the next hasNext call compute a new token instead of
            // returning this one again.
            this.state = 2;
            String token = this.nextToken;
            this.nextToken = null;
            return token;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        // Removing elements is not supported, because tokens are produced from the sequence and
        // are not stored in a collection.
        throw new UnsupportedOperationException();
    }
}
