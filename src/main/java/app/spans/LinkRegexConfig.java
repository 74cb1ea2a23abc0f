/*
 * Value object holding a pattern string and four boolean flags. Equality, hashing and toString all
 * cover the five fields, so configs with equal contents are interchangeable as map or set keys.
 */
package app.spans;

import hashing.FloatHashUtil;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderUtils;

public final class LinkRegexConfig {

    /**
     * Must be non-null: hashCode calls pattern.hashCode() directly, while equals accepts null
     * through Intrinsics.areEqual.
     */
    public final String pattern;

    public final boolean caseInsensitive;

    public final boolean dotAll;

    public final boolean isDisabled;

    public final boolean isDefault;

    public LinkRegexConfig(String pattern, boolean caseInsensitive, boolean dotAll, boolean isDisabled, boolean isDefault) {
        this.pattern = pattern;
        this.caseInsensitive = caseInsensitive;
        this.dotAll = dotAll;
        this.isDisabled = isDisabled;
        this.isDefault = isDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkRegexConfig)) {
            return false;
        }
        LinkRegexConfig linkRegexConfig = (LinkRegexConfig) obj;
        if (!Intrinsics.areEqual(this.pattern, linkRegexConfig.pattern)) {
            return false;
        }
        if (this.caseInsensitive != linkRegexConfig.caseInsensitive) {
            return false;
        }
        if (this.dotAll != linkRegexConfig.dotAll) {
            return false;
        }
        if (this.isDisabled != linkRegexConfig.isDisabled) {
            return false;
        }
        return this.isDefault == linkRegexConfig.isDefault;
    }

    @Override
    public final int hashCode() {
        // Folds caseInsensitive, dotAll and isDisabled, in that order, into pattern.hashCode() *
        // 31, passing 31 at each step; isDefault's hash is added last, so every field that equals
        // compares also feeds the hash.
        int hash = FloatHashUtil.hashWithBoolean(FloatHashUtil.hashWithBoolean(FloatHashUtil.hashWithBoolean(this.pattern.hashCode() * 31, 31, this.caseInsensitive), 31, this.dotAll), 31, this.isDisabled);
        return Boolean.hashCode(this.isDefault) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinkRegexConfig(pattern=");
        sb.append(this.pattern);
        sb.append(", caseInsensitive=");
        sb.append(this.caseInsensitive);
        sb.append(", dotAll=");
        // The remaining fields and their labels go to StringBuilderUtils, with the closing
        // parenthesis passed to finish.
        StringBuilderUtils.appendPair(sb, this.dotAll, ", isDisabled=", this.isDisabled, ", isDefault=");
        return StringBuilderUtils.finish(sb, this.isDefault, ")");
    }
}
