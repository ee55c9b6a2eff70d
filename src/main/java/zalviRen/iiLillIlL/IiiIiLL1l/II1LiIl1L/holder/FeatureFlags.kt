package zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder

// Represents different feature flag states.
interface FeatureFlags {
    fun isAllowed(): Boolean
    fun isEnabled(): Boolean
    fun isActive(): Boolean
    fun isReady(): Boolean

    // Implementation of FeatureFlags when the feature is disabled.
    class DisabledFlags : FeatureFlags {
        override fun isAllowed() = false
        override fun isEnabled() = false
        override fun isActive() = false
        override fun isReady() = false
    }

    // Implementation of FeatureFlags when the feature is enabled.
    class EnabledFlags : FeatureFlags {
        override fun isAllowed() = true
        override fun isEnabled() = true
        override fun isActive() = true
        override fun isReady() = true
    }

    companion object {
        /**
         * Returns an instance of `DisabledFlags` for representing a disabled feature.
         *
         * The instance is created lazily and shared.
         */
        val disabled: FeatureFlags get() = disabledLazy.value

        /**
         * Returns an instance of `EnabledFlags` for representing an enabled feature.
         *
         * The instance is created lazily and shared.
         */
        val enabled: FeatureFlags get() = enabledLazy.value
        private val disabledLazy = lazy { DisabledFlags() }
        private val enabledLazy = lazy { EnabledFlags() }
    }
}
