/*
 * Static helper that collects a Kotlin Sequence into a List.
 */
package app.util.sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public abstract class SequencesKt extends SequenceBase {

    /**
     * Consumes the iterator once and picks the result type by size: none gives a shared empty
     * list, one gives an immutable singleton, and more give an ArrayList. For example, with [a, b]
     * the first next is a; since more remain, a is added, then b is added, and the list is
     * returned when hasNext is false.
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            List listOf = Collections.singletonList(next);
            // Kotlin's null-check helper; it throws if the list is null and otherwise returns
            // normally.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listOf, "singletonList(...)");
            return listOf;
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            arrayList.add(next);
            if (!iterator.hasNext()) {
                return arrayList;
            }
            next = iterator.next();
        }
    }


}
