package com.ixvovo.user.engagement

// The engagement id holders live once, in engagement.sdk.core.app.
typealias LayoutIds = engagement.sdk.core.app.LayoutIds
typealias ViewIds = engagement.sdk.core.app.ViewIds
typealias StringIds = engagement.sdk.core.app.StringIds
typealias DrawableIds = engagement.sdk.core.app.DrawableIds
