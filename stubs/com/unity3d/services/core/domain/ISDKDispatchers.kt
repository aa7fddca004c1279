// Stand-in for the Unity ad SDK's dispatcher set (the SDK is not available here): only the one
// UnityAdsModule's scopes use.
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

interface ISDKDispatchers {
    val default: CoroutineDispatcher
}
