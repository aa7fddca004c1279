// Stand-ins for the Unity ad SDK (not available here), as the ServiceProvider_initialize_1_* builders
// use them: services they only look up are empty classes; what they build holds its arguments.
package com.unity3d.ads.core.domain.om

class InitializeOMSDK
