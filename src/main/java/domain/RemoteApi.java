/*
 * Declares eight remote operations; each takes a client id and a token first, and each ends with a
 * continuation argument of its own type and returns a plain Object. Implementers must accept the
 * exact continuation type listed, which differs per method.
 */
package domain;

import app.config.FetchRemoteCaptionsContinuation;
import app.config.UpdateCaptionsContinuation2;
import app.devicebinding.LanguageServiceCultureContinuation;
import app.devicebinding.VerifyAndSaveDeviceIdContinuation;
import app.events3.EventType;
import app.events3.EventsRequestLambda;
import app.tickets2.FetchEmeaTicketsLambda;
import app.tickets2.FetchTicketContinuation;
import app.tickets2.GetEmeaTicketsContinuation;

public interface RemoteApi {
  /**
   * createOrder is the only operation that also takes an EventType, placed after the two device
   * ids.
   */
  Object createOrder(String clientId, String token, String deviceId, String deviceTicketId, EventType eventType, EventsRequestLambda continuation);

  Object updateOrder(String clientId, String token, String deviceId, String deviceTicketId, String orderId, FetchEmeaTicketsLambda continuation);

  /**
   * fetchTicket is the only operation with no string beyond client id and token.
   */
  Object fetchTicket(String clientId, String token, UpdateCaptionsContinuation2 continuation);

  Object transferTicket(String clientId, String token, String deviceId, String deviceTicketId, LanguageServiceCultureContinuation continuation);

  Object cancelOrder(String clientId, String token, String deviceId, String deviceTicketId, FetchTicketContinuation continuation);

  Object submitReview(String clientId, String token, String deviceId, String deviceTicketId, VerifyAndSaveDeviceIdContinuation continuation);

  /**
   * fetchSeats takes an order id then a ticket id, not device ids.
   */
  Object fetchSeats(String clientId, String token, String orderId, String ticketId, GetEmeaTicketsContinuation continuation);

  Object fetchRemoteCaptions(String clientId, String token, String captions, FetchRemoteCaptionsContinuation continuation);
}
