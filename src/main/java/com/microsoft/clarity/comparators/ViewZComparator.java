/*
 * Sorts views by ascending getZ(), lowest first; any argument that is not a View fails the cast
 * with ClassCastException.
 */
package com.microsoft.clarity.comparators;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ViewZComparator implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((View) a).getZ(), ((View) b).getZ());
  }
}
