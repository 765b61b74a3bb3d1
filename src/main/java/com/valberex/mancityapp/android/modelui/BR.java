/*
 * Gives each bindable property name a fixed int id, so code can pass and compare properties as
 * ints rather than strings. The ids run from 0 to 70 with no gaps, in the names' sort order, with
 * _all at 0. The class holds no state or behavior, only static final constants. Each is
 * initialized from a literal, so it is a compile-time constant and code that uses it embeds the
 * number itself.
 */
package com.valberex.mancityapp.android.modelui;

public class BR {
  /**
   * Id 0 is _all, and each later name takes the next int in sort order: allowLocationClickListener
   * is 1, authorName is 3 and viewModel is 70, for 71 ids in all.
   */
  public static final int _all = 0;

  /**
   * These numbers hold only within this class. The news module's name table maps 1 to authorName
   * and 55 to viewModel, whereas here 1 is allowLocationClickListener and 55 is rightSegmentText.
   */
  public static final int allowLocationClickListener = 1;

  public static final int allowNotificationClickListener = 2;

  public static final int authorName = 3;

  public static final int awayTeamCrestUrl = 4;

  public static final int bindingModel = 5;

  public static final int broadcasterName = 6;

  public static final int buyTicketsText = 7;

  public static final int clickListener = 8;

  public static final int competitionCrestUrl = 9;

  public static final int competitionName = 10;

  public static final int continueClickListener = 11;

  public static final int dateString = 12;

  public static final int disallowLocationClickListener = 13;

  public static final int disallowNotificationClickListener = 14;

  public static final int fixture = 15;

  public static final int fixtureContent = 16;

  public static final int fixtureData = 17;

  public static final int footerVisible = 18;

  public static final int fullTableClickListener = 19;

  public static final int galleryClickListener = 20;

  public static final int gameOverview = 21;

  public static final int gameStatus = 22;

  public static final int hasPremiumContent = 23;

  public static final int headerTitle = 24;

  public static final int heading = 25;

  public static final int homeTeamCrestUrl = 26;

  public static final int imageUrl = 27;

  public static final int isBroadcasterNameVisible = 28;

  public static final int isBuyTicketsVisible = 29;

  public static final int isGallerySpecial = 30;

  public static final int isLive = 31;

  public static final int isLoading = 32;

  public static final int isMatchPreview = 33;

  public static final int isVenueVisible = 34;

  public static final int kickOffDate = 35;

  public static final int kickOffTime = 36;

  public static final int labelColor = 37;

  public static final int lastResultContent = 38;

  public static final int launchLoginListener = 39;

  public static final int launchSignUpListener = 40;

  public static final int leagueTableRow = 41;

  public static final int leftSegmentText = 42;

  public static final int liveChannelSponsorLogoUrl = 43;

  public static final int matchEventInfo = 44;

  public static final int matchEventInfoTime = 45;

  public static final int nameTextColor = 46;

  public static final int onAdClicked = 47;

  public static final int onAllFixtureClickListener = 48;

  public static final int onButtonClickListener = 49;

  public static final int onClickListener = 50;

  public static final int penaltiesInfo = 51;

  public static final int premiumIcon = 52;

  public static final int premiumLabelColor = 53;

  public static final int radioChannelName = 54;

  public static final int rightSegmentText = 55;

  public static final int scoresVisible = 56;

  public static final int selectedSegmentLiveData = 57;

  public static final int selectorBackground = 58;

  public static final int shouldBeVisibleOrGone = 59;

  public static final int text = 60;

  public static final int textColor = 61;

  public static final int textColorRes = 62;

  public static final int ticketNoticeText = 63;

  public static final int timeBoxColor = 64;

  public static final int timeDescriptionColor = 65;

  public static final int title = 66;

  public static final int value = 67;

  public static final int venueName = 68;

  public static final int videoPlaceholderContent = 69;

  public static final int viewModel = 70;
}
