/*
 * Declares the reader type that the implementation satisfies; it lists no members.
 */
package com.cyralin.whatsnew.repository

interface WhatsNewDataReader
