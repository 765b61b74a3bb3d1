/*
 * Reporting contract for pull-to-refresh actions and page views, each sent with a page and
 * metadata, plus a setter for the handler; pull-to-refresh accepts only the empty metadata
 * variant.
 */
package analytics;

import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsHandler;
import com.galrotro.emea.sdk.analytics.GalroTroAnalyticsMetadata;
import com.galrotro.emea.sdk.analytics.GalroTroPage;
import com.galrotro.emea.sdk.analytics.GalroTroUserAction;

public interface AnalyticsTracker2 {
  void trackPullToRefresh(GalroTroUserAction.PullToRefresh action, GalroTroPage page, GalroTroAnalyticsMetadata.EmptyMetadata metadata);

  void trackPageView(GalroTroPage page, GalroTroAnalyticsMetadata metadata);

  void setHandler(GalroTroAnalyticsHandler handler);
}
