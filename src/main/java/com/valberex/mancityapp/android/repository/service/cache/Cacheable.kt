/*
 * Runtime-visible marker for API functions whose responses may be cached.
 */
package com.valberex.mancityapp.android.repository.service.cache

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Cacheable
