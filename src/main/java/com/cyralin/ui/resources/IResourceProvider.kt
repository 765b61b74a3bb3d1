/*
 * Declares lookup of strings by resource id, plain or formatted.
 */
package com.cyralin.ui.resources

interface IResourceProvider {
    fun getString(resourceId: Int): String
    fun getString(resourceId: Int, vararg formatArgs: Any): String
}
