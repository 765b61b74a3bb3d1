/*
 * Tells whether an AuthState is authorized and holds a token needing no refresh.
 */
@file:JvmName("AuthStateUtilKt")

package com.cyralin.cityzens.common.authorization

import net.openid.appauth.AuthState

fun isAuthorized(authState: AuthState) = (authState.isAuthorized() && !authState.getNeedsTokenRefresh())
