package com.ixvovo.user.engagement.data.config

// The intro configuration lives once, in engagement.sdk.core.app.config.intro.
typealias IntroConfigs = engagement.sdk.core.app.config.intro.IntroConfigs
