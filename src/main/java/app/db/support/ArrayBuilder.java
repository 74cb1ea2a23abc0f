package app.db.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list factories under the names the tree calls. The array forms take the array as one
 * argument, because Kotlin callers pass {@code arrayOf(..)} without spreading it.
 */
public final class ArrayBuilder {
    private ArrayBuilder() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T first, T second) {
        return CollectionsKt.listOf(first, second);
    }

    public static <T> List<T> listOf(T first, T second, T third, T fourth) {
        return CollectionsKt.listOf(first, second, third, fourth);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> of(T first, T second) {
        return CollectionsKt.listOf(first, second);
    }

    public static <T> List<T> asList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> asList(T first, T second) {
        return CollectionsKt.listOf(first, second);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Despite the name, returns a read-only list of the elements. */
    public static <T> List<T> toArray(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> toArray(T first, T second) {
        return CollectionsKt.listOf(first, second);
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** A list to fill, later handed to {@link #build(List)}. */
    public static List<Object> newList() {
        return new ArrayList<>();
    }

    /** Read-only view of a list filled after {@link #newList()}. */
    public static <T> List<T> build(List<T> list) {
        return Collections.unmodifiableList(list);
    }

    public static <T> List<T> build(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
