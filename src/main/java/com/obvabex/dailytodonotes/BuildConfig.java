package com.obvabex.dailytodonotes;

public final class BuildConfig {
}
