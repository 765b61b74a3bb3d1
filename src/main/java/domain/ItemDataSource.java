/*
 * Item lookup and save contract; both return Object and take a callback-typed last argument.
 */
package domain;

import app.data.PasswordLoginLambda;
import app.data.TokenLookupLambda;

public interface ItemDataSource {
  Object fetchItem(String id, TokenLookupLambda tokenLookup);

  Object saveItem(String id, String data, PasswordLoginLambda passwordLogin);
}
