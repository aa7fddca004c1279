// Stand-in for the Unity ad SDK's service registry (the SDK is not available here): only what the
// ServiceProvider_initialize_1_* builders and their test use.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

/** Names one service: its type and, where several of a type exist, a name such as "io_dispatcher". */
data class ServiceKey(val named: String, val instanceClass: KClass<*>)

/** Holds services by key; each is created on its first lookup. */
class ServicesRegistry {
    private val services = HashMap<ServiceKey, Lazy<Any>>()

    fun updateService(key: ServiceKey, instance: Lazy<Any>) {
        services[key] = instance
    }

    /** Throws IllegalStateException for a key that was never registered. */
    fun resolveService(key: ServiceKey): Any =
        checkNotNull(services[key]) { "No service registered for $key" }.value
}
