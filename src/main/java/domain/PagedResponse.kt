/*
 * One page of items plus a nullable link for fetching the next page.
 */
package domain

data class PagedResponse<ResponseItems>(val list : List<ResponseItems>, val nextLink : String?)
