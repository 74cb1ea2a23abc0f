/*
 * Immutable value type for the text-selection menu. It holds two switches, one for copying as
 * Markdown and one for copying image URLs, together with the labels for the copy actions and a
 * list of plural templates for the image-URL label. Equality, hashing and toString all cover the
 * same seven fields, so two configs that match field by field are treated as interchangeable.
 */
package ui.selection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import textutil.HashUtil;

import hashing.FloatHashUtil;

import strings.StringBuilderAppender;

import strings.StringBuilderUtils;

import java.util.List;

public final class SelectionMenuConfig {
    public final boolean copyAsMarkdown;
    public final String copyAsMarkdownLabel;
    public final boolean copyImageUrl;
    public final List copyImageUrlPluralTemplates;
    public final String copyImageUrlLabel;
    public final String copyImageUrlsLabel;
    public final String copyLabel;

    public SelectionMenuConfig() {
        // The no-argument form turns both options on, sets every label to an empty string and uses
        // an empty template list.
        this(true, true, "", "", "", "", CollectionsKt.emptyList());
    }

    public SelectionMenuConfig(boolean copyAsMarkdown, boolean copyImageUrl, String copyLabel, String copyAsMarkdownLabel, String copyImageUrlLabel, String copyImageUrlsLabel, List copyImageUrlPluralTemplates) {
        this.copyAsMarkdown = copyAsMarkdown;
        this.copyImageUrl = copyImageUrl;
        this.copyLabel = copyLabel;
        this.copyAsMarkdownLabel = copyAsMarkdownLabel;
        this.copyImageUrlLabel = copyImageUrlLabel;
        this.copyImageUrlsLabel = copyImageUrlsLabel;
        this.copyImageUrlPluralTemplates = copyImageUrlPluralTemplates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionMenuConfig)) {
            return false;
        }
        SelectionMenuConfig selectionMenuConfig = (SelectionMenuConfig) obj;
        if (this.copyAsMarkdown != selectionMenuConfig.copyAsMarkdown) {
            return false;
        }
        if (this.copyImageUrl != selectionMenuConfig.copyImageUrl) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null labels
        // compare without throwing.
        if (!Intrinsics.areEqual(this.copyLabel, selectionMenuConfig.copyLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyAsMarkdownLabel, selectionMenuConfig.copyAsMarkdownLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyImageUrlLabel, selectionMenuConfig.copyImageUrlLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.copyImageUrlsLabel, selectionMenuConfig.copyImageUrlsLabel)) {
            return false;
        }
        // The templates are compared last with list equality, which means element by element and
        // in order.
        return Intrinsics.areEqual(this.copyImageUrlPluralTemplates, selectionMenuConfig.copyImageUrlPluralTemplates);
    }

    @Override
    public final int hashCode() {
        // The booleans and the four labels are folded together, each step scaled by 31, starting
        // from copyAsMarkdown times 31, and the templates' hash is added at the end. The template
        // list must not be null here, because its hashCode is called directly.
        return this.copyImageUrlPluralTemplates.hashCode() + HashUtil.hashAdd(HashUtil.hashAdd(HashUtil.hashAdd(HashUtil.hashAdd(FloatHashUtil.hashAdd(Boolean.hashCode(this.copyAsMarkdown) * 31, 31, this.copyImageUrl), 31, this.copyLabel), 31, this.copyAsMarkdownLabel), 31, this.copyImageUrlLabel), 31, this.copyImageUrlsLabel);
    }

    @Override
    public final String toString() {
        // Produces text of the form SelectionMenuConfig(copyAsMarkdown=…, copyImageUrl=…,
        // copyLabel=…, …), naming every field in declaration order and ending with a closing
        // parenthesis.
        StringBuilder builder = HashUtil.beginToString("SelectionMenuConfig(copyAsMarkdown=", this.copyAsMarkdown, ", copyImageUrl=", this.copyImageUrl, ", copyLabel=");
        StringBuilderAppender.appendPair(builder, this.copyLabel, ", copyAsMarkdownLabel=", this.copyAsMarkdownLabel, ", copyImageUrlLabel=");
        StringBuilderAppender.appendPair(builder, this.copyImageUrlLabel, ", copyImageUrlsLabel=", this.copyImageUrlsLabel, ", copyImageUrlPluralTemplates=");
        return StringBuilderUtils.finish(builder, this.copyImageUrlPluralTemplates, ")");
    }
}
