package com.obvabex.dailytodonotes.ads
