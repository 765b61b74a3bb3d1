/*
 * Sorts windows by ascending Z of the root view reached from each window's decor view, so the
 * lowest window comes first.
 */
package com.microsoft.clarity.comparators;

import android.view.Window;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WindowZComparator implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return ComparisonsKt.compareValues(((Window) a).getDecorView().getRootView().getZ(),
        ((Window) b).getDecorView().getRootView().getZ());
  }
}
