/*
 * Holds every argument ExpandedTicketActionButtonsRecompose needs except the two call arguments,
 * and passes them on each time it is called with a Composer and an Integer. The list and pager
 * state come first, then six label and click-handler pairs, then a modifier and three int
 * settings. All eighteen fields are final, so repeated calls render with identical inputs.
 */
package pager;

import app.ticket.close.ExpandedTicketActionButtons;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
  public final List items;
  public final PagerState pagerState;
  public final String firstLabel;
  /**
   * Labels and handlers are stored as six label-then-handler pairs, and invoke passes them in that
   * same interleaved order, so reordering fields or constructor parameters changes which handler
   * goes with which label.
   */
  public final Function1 onFirstClick;
  public final String secondLabel;
  public final Function1 onSecondClick;
  public final String thirdLabel;
  public final Function1 onThirdClick;
  public final String fourthLabel;
  public final Function1 onFourthClick;
  public final String fifthLabel;
  public final Function1 onFifthClick;
  public final String sixthLabel;
  public final Function1 onSixthClick;
  public final Modifier modifier;
  /**
   * Three plain int settings passed after the modifier and before the two call arguments.
   */
  public final int initialPage;
  public final int pageSpacing;
  public final int paddingDp;

  public PagerContent(List items, PagerState pagerState, String firstLabel, Function1 onFirstClick, String secondLabel, Function1 onSecondClick, String thirdLabel, Function1 onThirdClick, String fourthLabel, Function1 onFourthClick, String fifthLabel, Function1 onFifthClick, String sixthLabel, Function1 onSixthClick, Modifier modifier, int initialPage, int pageSpacing, int paddingDp) {
    this.items = items;
    this.pagerState = pagerState;
    this.firstLabel = firstLabel;
    this.onFirstClick = onFirstClick;
    this.secondLabel = secondLabel;
    this.onSecondClick = onSecondClick;
    this.thirdLabel = thirdLabel;
    this.onThirdClick = onThirdClick;
    this.fourthLabel = fourthLabel;
    this.onFourthClick = onFourthClick;
    this.fifthLabel = fifthLabel;
    this.onFifthClick = onFifthClick;
    this.sixthLabel = sixthLabel;
    this.onSixthClick = onSixthClick;
    this.modifier = modifier;
    this.initialPage = initialPage;
    this.pageSpacing = pageSpacing;
    this.paddingDp = paddingDp;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 a non-null Integer, otherwise the cast or unboxing throws; the
    // callee's result is returned as-is.
    return ExpandedTicketActionButtons.ExpandedTicketActionButtonsRecompose(this.items, this.pagerState, this.firstLabel, this.onFirstClick, this.secondLabel, this.onSecondClick, this.thirdLabel, this.onThirdClick, this.fourthLabel, this.onFourthClick, this.fifthLabel, this.onFifthClick, this.sixthLabel, this.onSixthClick, this.modifier, this.initialPage, this.pageSpacing, this.paddingDp, (Composer) p1, ((Integer) p2).intValue());
  }
}
