/*
 * Orders entries by descending zOrder, because the arguments are swapped; for example zOrder 3
 * sorts before zOrder 1.
 */
package com.microsoft.clarity.comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseEntryComparator implements Comparator {
  // Reverse comparison, last Z first
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((ZOrderedEntry) b).zOrder, ((ZOrderedEntry) a).zOrder);
  }
}
